/*
 * Per-page holder that PhotoPagerAdapter stores as a layout's tag, so a reused layout returns its
 * photo view and progress bar.
 */
package com.alteza.pricetool.biz.photo;

import android.widget.ProgressBar;

import uk.co.senab.photoview.ReusablePhotoView;

class PhotoViewHolder {
  final PhotoPagerAdapter adapter;
  ReusablePhotoView photoView;
  ProgressBar progressBar;
  PhotoViewHolder(PhotoPagerAdapter adapter) {
    this.adapter = adapter;
  }
  
}
