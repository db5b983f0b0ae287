/*
 * Supplies pager pages from a list of PhotoData, reusing VIEW_CACHE_COUNT page layouts in rotation
 * instead of one per page. Each page is a FrameLayout holding a zoomable photo view and a centred
 * progress bar. The progress bar is stored as the photo view's tag, which is how PhotoLoadCallback
 * finds it. All images load through one image loader whose handler is a PhotoLoadCallback. Taps on
 * a photo or its view call the activity's toggleBars.
 */
package com.alteza.pricetool.biz.photo;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alteza.pricetool.R;
import com.alteza.pricetool.app.PriceToolApp;

import java.util.ArrayList;

import uk.co.senab.photoview.ReusablePhotoView;
import uk.co.senab.photoview.OnPhotoTapListener;
import uk.co.senab.photoview.OnViewTapListener;

import in.srain.cube.app.lifecycle.ComponentContainer;
import in.srain.cube.image.ImageLoader;

public class PhotoPagerAdapter extends PagerAdapter implements OnPhotoTapListener, OnViewTapListener {
    /**
     * 循环复用的页面布局数量
     */
    private static final int VIEW_CACHE_COUNT = 4;

    private Activity activity;
    private ArrayList<PhotoData> photos = null;

    /**
     * Indexed by position modulo VIEW_CACHE_COUNT. A slot is filled on first use and kept for the
     * adapter's lifetime.
     */
    private FrameLayout[] layoutCache;

    private ImageLoader imageLoader;

    public PhotoPagerAdapter(Activity activity, ComponentContainer container,
            ArrayList<PhotoData> photoList) {
        this.activity = activity;
        photos = photoList;
        layoutCache = new FrameLayout[VIEW_CACHE_COUNT];
        imageLoader = PriceToolApp.getInstance().createImageLoader(container,
                R.drawable.i);
        imageLoader.setImageLoadHandler(new PhotoLoadCallback(this));
    }

    /**
     * Replaces only the list reference; the caller must then call notifyDataSetChanged, as the
     * activity does, for the pager to see the new count.
     */
    public void updatePhotos(ArrayList<PhotoData> items) {
        photos = items;
    }

    @Override
    public int getCount() {
        return photos != null ? photos.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is its layout, as returned by instantiateItem.
        return view == object;
    }

    /**
     * Layouts stay in layoutCache. instantiateItem detaches and re-adds a layout when its slot is
     * reused.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Positions four apart share one slot: positions 1 and 5 both use slot 1. At most four
        // distinct pages can exist at once, and the pager's default offscreen limit of one per
        // side keeps three alive.
        int index = position % VIEW_CACHE_COUNT;
        FrameLayout layout = layoutCache[index];
        PhotoViewHolder viewHolder;
        // First use of a slot builds the views and stores a holder as the layout's tag for later
        // reuse.
        if (layout == null) {
            layout = new FrameLayout(activity);
            viewHolder = new PhotoViewHolder(this);
            layout.setTag(viewHolder);

            // 支持缩放的大图控件
            ReusablePhotoView photoView = new ReusablePhotoView(activity);
            viewHolder.photoView = photoView;
            photoView.setOnPhotoTapListener(this);
            photoView.setOnViewTapListener(this);
            photoView.setScaleType(ImageView.ScaleType.CENTER);
            FrameLayout.LayoutParams imageLp;
            imageLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            imageLp.gravity = Gravity.CENTER;
            photoView.setLayoutParams(imageLp);

            ProgressBar progressBar = new ProgressBar(activity);
            viewHolder.progressBar = progressBar;
            FrameLayout.LayoutParams pb_Lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            pb_Lp.gravity = Gravity.CENTER;
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setLayoutParams(pb_Lp);

            // PhotoLoadCallback casts this tag to ProgressBar, so the tag must stay the progress
            // bar.
            photoView.setTag(progressBar);

            layout.addView(photoView);
            layout.addView(progressBar);
            layoutCache[index] = layout;
        } else {
            viewHolder = (PhotoViewHolder) layout.getTag();
        }
        // 加载图片
        PhotoData photoData = photos.get(position);
        // Loads the full picture with the small one as thumbnail; on a reused layout this replaces
        // the previous page's image.
        viewHolder.photoView.loadImage(imageLoader, photoData.pics, photoData.smallPics);

        // Detaching first means addView doesn't fail when the pager still holds this layout from
        // an earlier position.
        container.removeView(layout);
        container.addView(layout);

        return layout;
    }

    /**
     * Both tap callbacks cast the activity to BigPhotoViewActivity, so this adapter works only
     * with that screen.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((BigPhotoViewActivity) activity).toggleBars();
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        ((BigPhotoViewActivity) activity).toggleBars();
    }

}
