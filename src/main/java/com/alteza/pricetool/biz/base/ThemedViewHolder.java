/*
 * View holder that keeps its creating adapter and paints the item view with the theme colour once
 * at construction.
 */
package com.alteza.pricetool.biz.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alteza.pricetool.R;
import com.alteza.pricetool.app.PriceToolApp;

/**
 * Description: 基类ViewHolder, 其中包括基类Adapter, 用于注入资源主题色以及基类Adapter持有
 */
public class ThemedViewHolder extends RecyclerView.ViewHolder {

  final BaseRecyclerViewAdapter adapter;

  public ThemedViewHolder(BaseRecyclerViewAdapter adapter, View view){
    super(view);
    this.adapter = adapter;
    // apply theme
    view.setBackgroundColor(PriceToolApp.getInstance().getResources().getColor(R.color.ax));
  }
}
