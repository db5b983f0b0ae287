/*
 * Passes a cancel of the loading dialog on to the fragment's onLoadingCanceled. showLoading
 * attaches it once, when the dialog is first built.
 */
package com.alteza.pricetool.biz.plansearch;

import android.content.DialogInterface;

class SearchCancelListener implements DialogInterface.OnCancelListener {
    final PlanSearchMainFragment fragment;

    SearchCancelListener(PlanSearchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.onLoadingCanceled();
    }
}
