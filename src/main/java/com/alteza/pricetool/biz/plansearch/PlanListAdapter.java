/*
 * Shows plan search results as rows in a RecyclerView and opens the big-photo screen on tap. It
 * holds two lists. data is the prefix shown so far, grown by appendData page by page or swapped by
 * replaceData. sourceData is the full result list handed to the photo viewer. Each row's position
 * is stored in its view tag at bind time, and the shared click handler reads it back.
 */
package com.alteza.pricetool.biz.plansearch;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.common.biz.widget.SquareCenterImageView;
import com.alteza.pricetool.R;
import com.alteza.pricetool.app.PriceToolApp;
import com.alteza.pricetool.biz.photo.BigPhotoViewActivity;
import com.alteza.pricetool.biz.photo.PlanSearchDataHolder;

import java.util.ArrayList;

import in.srain.cube.app.lifecycle.ComponentContainer;
import in.srain.cube.image.ImageLoader;

public class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private Context context;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private ArrayList<PlanSearchData> data;   //用于显示的数据）；
    private ArrayList<PlanSearchData> sourceData; //大图预览要设置的数据 ；

    public PlanListAdapter(Context context, ArrayList<PlanSearchData> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
        // The context must also be a ComponentContainer, or this cast throws. Rows without a
        // loaded image show the given drawable.
        imageLoader = PriceToolApp.getInstance().createImageLoader((ComponentContainer) context, R.drawable.a9);

    }

    public void replaceData(ArrayList<PlanSearchData> data) {

        // Passing the current list object back empties it first. A different list, or null,
        // replaces the old one without touching it. With null, getItemCount returns 0.
        if (this.data != null && data == this.data) this.data.clear();

        this.data = data;
        notifyDataSetChanged();

    }

    public void setSourceData(ArrayList<PlanSearchData> sourceData) {

        this.sourceData = sourceData;

    }

    public void appendData(ArrayList<PlanSearchData> data) {

        // With no list yet, the given list itself becomes the shown list, so later appends go into
        // that same object.
        if (this.data == null) this.data = data;
        else this.data.addAll(data);

        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.v, parent, false);

        ViewHolder holder = new ViewHolder(view);
        // This one adapter listens on every row. Which row was tapped comes from the tag set in
        // onBindViewHolder.
        holder.plan_item_layout.setOnClickListener(this);


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        PlanSearchData planSearchData = data.get(position);

        viewHolder.mPlanPhoto.displayImage(imageLoader, planSearchData.smallPics);

        // A null or empty name sets blank text, which also clears the caption left over from a
        // recycled row.
        if (planSearchData.name != null && !"".equals(planSearchData.name))
            viewHolder.mPlanDescribe.setText(planSearchData.name);
        else
            viewHolder.mPlanDescribe.setText("");

        // The tag is refreshed on every bind, so a recycled row reports its current position.
        viewHolder.plan_item_layout.setTag(position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.c9)
        SquareCenterImageView mPlanPhoto;

        @InjectView(R.id.c_)
        TextView mPlanDescribe;

        @InjectView(R.id.c8)
        LinearLayout plan_item_layout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // No list counts as zero rows.
        return data != null ? data.size() : 0;
    }

    @Override
    public void onClick(View v) {

        // The Integer cast relies on the row having been bound before it can be clicked.
        int position = (Integer) v.getTag();

        if (data != null && data.size() > 0) {


            Intent intent = new Intent(context, BigPhotoViewActivity.class);

            // 列表通过 PlanSearchDataHolder 交给大图页 ；
            ArrayList<PlanSearchData> sendDataTemp = new ArrayList<PlanSearchData>();
            // A fresh list is handed over, so later clearing of the fragment's result list does
            // not empty what the viewer received.
            sendDataTemp.addAll(sourceData);
            PlanSearchDataHolder.setPlanSearchData(sendDataTemp);

            // listSize is the count of rows shown, not of the full list. For example, with 20 rows
            // shown of 35 fetched, 20 is sent while the holder gets 35.
            intent.putExtra("listSize", data.size());
            intent.putExtra("index", position);
            intent.putExtra("showGoFreeDesign", true);// 显示 自由设计按钮 ；
            context.startActivity(intent);
        }

    }

}
