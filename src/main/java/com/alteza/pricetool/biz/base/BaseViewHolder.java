/*
 * RecyclerView view holder that keeps a reference to the adapter that created it, alongside its
 * item view.
 */
package com.alteza.pricetool.biz.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
  final BaseRecyclerViewAdapter adapter;

  /**
   * @param view item view
   */
  public BaseViewHolder(BaseRecyclerViewAdapter adapter, View view){
    super(view);
    this.adapter = adapter;
  }
}
