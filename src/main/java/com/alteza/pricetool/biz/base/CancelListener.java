/*
 * Dialog cancel callback that tells the owning network fragment its loading was cancelled, for
 * example when the loading dialog is dismissed.
 */
package com.alteza.pricetool.biz.base;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {

    final BaseNetworkFragment fragment;

    CancelListener(BaseNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.onLoadingCanceled();
    }
}
