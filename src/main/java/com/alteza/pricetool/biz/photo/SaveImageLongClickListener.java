/*
 * Long-press handler that PhotoLoadCallback sets on a loaded photo. It opens an action dialog,
 * closable by touching outside, whose action saves this view's image. It returns false, so the
 * long press is not reported as consumed.
 */
package com.alteza.pricetool.biz.photo;

import android.view.View;

import com.alteza.common.biz.widget.ActionDialog;
import com.alteza.pricetool.R;

import in.srain.cube.image.CubeImageView;

class SaveImageLongClickListener implements View.OnLongClickListener {
  final PhotoLoadCallback loadCallback;
  final CubeImageView imageView;
  SaveImageLongClickListener(PhotoLoadCallback loadCallback,CubeImageView imageView) {
    super();
    this.loadCallback = loadCallback;
    this.imageView = imageView;
  }

  @Override
  public boolean onLongClick(View view) {
    ActionDialog dialog = new ActionDialog(view.getContext(),
        R.style.bf);
    dialog.setActionClickListener(new SaveImageClickListener(this,dialog));
    dialog.setCanceledOnTouchOutside(true);
    dialog.show();
    dialog.setActionText(R.string.c6);
    return false;
  }
}
