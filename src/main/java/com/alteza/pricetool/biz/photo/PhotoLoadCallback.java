/*
 * Handles image loader events for pager pages. It shows the page's progress bar while loading and
 * hides it on finish or error. It shows the thumbnail centred and then the full bitmap fitted to
 * the view. Long-press saving is enabled only once the full image is in place. The progress bar is
 * found through the image view's tag, which PhotoPagerAdapter sets.
 */
package com.alteza.pricetool.biz.photo;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alteza.pricetool.R;
import com.alteza.pricetool.app.PriceToolApp;

import in.srain.cube.image.CubeImageView;
import in.srain.cube.image.ImageTask;
import in.srain.cube.image.iface.ImageLoadHandler;

class PhotoLoadCallback implements ImageLoadHandler {
  final PhotoPagerAdapter adapter;
  PhotoLoadCallback(PhotoPagerAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onLoading(final ImageTask task, final CubeImageView imageView) {
    if(imageView != null){
      ((ProgressBar)imageView.getTag()).setVisibility(View.VISIBLE);
      // Clearing the long-press listener during a load stops a reused view from offering to save
      // the previous page's image.
      imageView.setOnLongClickListener(null);
    }
  }

  @Override
  public void onLoadFinish(final ImageTask task, final CubeImageView imageView, final BitmapDrawable drawable) {
    if(imageView != null && drawable != null){
      ((ProgressBar)imageView.getTag()).setVisibility(View.GONE);
      imageView.setImageBitmap(drawable.getBitmap());
      imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      // The save-on-long-press handler is attached only here, after the full bitmap is set.
      imageView.setOnLongClickListener(new SaveImageLongClickListener(this, imageView));
    }
  }

  @Override
  public void onThumbnailLoaded(final ImageTask task, final CubeImageView imageView, final BitmapDrawable drawable) {
    if(imageView != null){
      imageView.setImageBitmap(drawable.getBitmap());
      imageView.setScaleType(ImageView.ScaleType.CENTER);
    }
  }

  @Override
  public void onLoadError(final ImageTask task, final CubeImageView view, final int error) {
    if(view != null){
      ((ProgressBar)view.getTag()).setVisibility(View.GONE);
      // The spinner is hidden and a short toast reports the failure.
      PriceToolApp.showToast(R.string.b2, R.mipmap.y, 300);
    }
  }

  @Override
  public void onLoadFinishAfterReuse(final ImageTask task, final CubeImageView imageView, final BitmapDrawable drawable) {
  }
}
