package com.alteza.pricetool.biz.quote;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;

/**
 * Caches a row's two views so a recycled row skips the lookup by id.
 */
class RoomListAdapter$ViewHolder {
    @InjectView(R.id.dz)
    TextView roomName; //房间名称

    @InjectView(R.id.e0)
    TextView roomDelete; //删除按钮

    RoomListAdapter$ViewHolder(View view) {
        ButterKnife.inject(this, view);
    }
}
