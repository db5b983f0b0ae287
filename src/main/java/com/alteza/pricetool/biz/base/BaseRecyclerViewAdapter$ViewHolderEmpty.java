package com.alteza.pricetool.biz.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;

public class BaseRecyclerViewAdapter$ViewHolderEmpty extends RecyclerView.ViewHolder {
    @InjectView(R.id.line)
    View line;

    public BaseRecyclerViewAdapter$ViewHolderEmpty(BaseRecyclerViewAdapter adapter, View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        // showDivider is read only when the holder is created, so later changes reach only new
        // holders. INVISIBLE keeps the line's space.
        if (adapter.showDivider) {
            line.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.INVISIBLE);
        }
    }
}
