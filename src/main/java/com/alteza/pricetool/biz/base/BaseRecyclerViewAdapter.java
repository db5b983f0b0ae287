/*
 * Base RecyclerView adapter whose row kinds come from the count field of each model.
 * getItemViewType returns that number, and onCreateViewHolder maps the negative retry, empty and
 * footer types to their own layouts. Binding does nothing here. setItems swaps the backing list
 * and redraws everything, while showDivider decides whether the empty row shows its line.
 */
package com.alteza.pricetool.biz.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;

import java.util.List;

public class BaseRecyclerViewAdapter<T extends BaseModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row types are below zero, while a null model or a null list gives type 0; of these
     * constants, only RETRY, EMPTY and FOOTER get a holder in onCreateViewHolder.
     */
    public static final int TYPE_ERROR = -1;
    public static final int TYPE_LOADING = -2;
    public static final int TYPE_EMPTY = -3;
    public static final int TYPE_RETRY = -4;
    public static final int TYPE_FOOTER = -5;
    public static final int TYPE_HEADER = -6;

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items = null;
    protected boolean showDivider = false;

    public BaseRecyclerViewAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }


    @Override
    public int getItemViewType(int position) {
        int itemType = 0;
        if (items != null) {
            // A model whose count is -3, for example, is shown as the empty row.
            BaseModel baseModel = items.get(position);
            if (baseModel != null) {
                itemType = baseModel.count;
            }
        }
        return itemType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items == null ? null : items.get(position);
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * When a different list is passed, the old list object is cleared, so any holder of that
     * reference sees it emptied; passing the same list only triggers the refresh.
     */
    public void setItems(List<T> items) {
        // empty the old list before switching to the new one
        if (items != this.items) {
            if (this.items != null) {
                this.items.clear();
            }
            this.items = items;
        }
        // notify data set changed
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        // Any other view type, including 0, matches no case and null is returned.
        switch (viewType) {
            case TYPE_RETRY:
                viewHolder = new BaseViewHolder(this, inflater
                        .inflate(R.layout.item_failed, viewGroup, false));
                break;
            case TYPE_EMPTY:
                viewHolder = new ViewHolderEmpty(this, inflater
                        .inflate(R.layout.item_empty, viewGroup, false));
                break;
            case TYPE_FOOTER:
                viewHolder = new ThemedViewHolder(this, inflater
                        .inflate(R.layout.item_loading, viewGroup, false));
                break;
        }
        return viewHolder;

    }

    public static class ViewHolderEmpty extends RecyclerView.ViewHolder {
        @InjectView(R.id.line)
        View line;

        public ViewHolderEmpty(BaseRecyclerViewAdapter adapter, View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The line is shown, or kept invisible but still taking its space, according to the
            // adapter's showDivider at the moment the holder is built.
            if (adapter.showDivider) {
                line.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.INVISIBLE);
            }
        }
    }
}
