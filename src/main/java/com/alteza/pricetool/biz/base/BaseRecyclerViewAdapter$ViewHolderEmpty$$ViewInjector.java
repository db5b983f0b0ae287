/*
 * Binds the required view with id line from a ViewHolderEmpty's layout into its line field, with
 * the finder failing when that view is absent; reset sets the field back to null.
 */
package com.alteza.pricetool.biz.base;

import android.view.View;

import butterknife.ButterKnife;

import com.alteza.pricetool.R;

public class BaseRecyclerViewAdapter$ViewHolderEmpty$$ViewInjector<T extends BaseRecyclerViewAdapter.ViewHolderEmpty> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.line = (View) finder.findRequiredView(source, R.id.line, "field 'line'");
    }

    @Override
    public void reset(T target) {
        target.line = null;
    }
}
