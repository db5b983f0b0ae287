/*
 * Shows the fragment's mOtherSpnner while the watched button is checked and hides it when
 * unchecked; INVISIBLE rather than GONE keeps its layout space, so neighbouring views do not
 * shift.
 */
package com.alteza.pricetool.biz.quote;

import android.view.View;
import android.widget.CompoundButton;

class OtherSpinnerToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PriceFragment fragment;

    OtherSpinnerToggleListener(PriceFragment target) {
        super();
        this.fragment = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            this.fragment.mOtherSpnner.setVisibility(View.VISIBLE);
        } else {
            this.fragment.mOtherSpnner.setVisibility(View.INVISIBLE);
        }
    }
}
