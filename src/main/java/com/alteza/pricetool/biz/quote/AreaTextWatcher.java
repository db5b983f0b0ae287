/*
 * Recomputes the valuation area after every edit of the area field, through
 * fragment.calcValuation, and writes the result into the fragment's valuation TextView.
 */
package com.alteza.pricetool.biz.quote;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows the valuation area (area / 0.75) while the area is typed; "Next" reads it back from the
 * valuation view.
 */
class AreaTextWatcher implements TextWatcher {
	final PriceFragment fragment;

	AreaTextWatcher(PriceFragment target) {
		this.fragment = target;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		try {
			// Double.toString always prints a decimal point, so with area / 0.75, typing 75 shows
			// "100.0".
			fragment.mValuationAreaTv.setText(Double.toString(fragment.calcValuation(s.toString())));
		} catch (NumberFormatException e) {
			// Empty or partial input such as "." has no valuation yet.
			fragment.mValuationAreaTv.setText("");
		}
	}
}
