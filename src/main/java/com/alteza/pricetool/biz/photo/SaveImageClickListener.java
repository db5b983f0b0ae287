/*
 * Action of the save dialog. On click it dismisses the dialog and saves, asynchronously, the
 * drawable that the long-pressed image view shows at that moment.
 */
package com.alteza.pricetool.biz.photo;

import android.view.View;

import com.alteza.common.biz.widget.ActionDialog;
import com.alteza.common.module.gallery.ImageSaver;

class SaveImageClickListener implements View.OnClickListener {
  final SaveImageLongClickListener owner;
  final ActionDialog dialog;

  SaveImageClickListener(SaveImageLongClickListener owner,ActionDialog dialog) {
    super();
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    ImageSaver.saveDrawableAsync(view.getContext(),
        owner.imageView.getDrawable());
  }
}
