package com.alteza.pricetool.biz.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;

/**
 * Caches the row's TextView so a recycled row skips the lookup by id.
 */
class SpinnerAdapter$ViewHolder {
    @InjectView(R.id.e6)
    TextView spinnerItemTv;

    SpinnerAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
