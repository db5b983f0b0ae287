/*
 * Full-screen pager of plan photos. onCreate sets the layout, and initViews builds the photos from
 * the plan list held in PlanSearchDataHolder. Every converted photo is kept in allPhotos, but only
 * the first listSize go into photoList, which backs the pager adapter. Page callbacks update the
 * page counter and captions, and reaching the last loaded page appends up to LOAD_BATCH_SIZE more
 * photos from allPhotos. One of two bottom bars is used, chosen once by the showGoFreeDesign
 * extra; taps on a photo toggle the bars. Leaving by the back button or the system back key posts
 * the number of loaded photos on the event bus.
 */
package com.alteza.pricetool.biz.photo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alteza.common.lib.event.EventBus;
import com.alteza.common.module.log.Logger;
import com.alteza.common.module.stat.StatReporter;
import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.base.BaseFragmentActivity;
import com.alteza.pricetool.biz.event.ListSizeEvent;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;
import com.alteza.pricetool.biz.quote.PriceSumActivity;

import java.util.ArrayList;

/**
 * 显示大图的Activity
 */
public class BigPhotoViewActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener {

    /*
     * 每次追加载入的图片数量
     */
    private static final int LOAD_BATCH_SIZE = 10;

    /**
     * These fields are filled by ButterKnife.inject in initViews. They must not be private so the
     * view injector can assign them, and each id must match the one the injector uses.
     */
    @InjectView(R.id.a1)
    HackyViewPager mViewPager;

    @InjectView(R.id.a7)
    TextView mPageInfoTV;

    @InjectView(R.id.a8)
    TextView mPageInfoTVSumTV;

    @InjectView(R.id.a9)
    TextView mImageDescriptionTV;

    @InjectView(R.id.ab)
    TextView mDesignImageDescriptionTV;

    @InjectView(R.id.a6)
    TextView mImageDescriptionTitleTV;

    @InjectView(R.id.a2)
    RelativeLayout bigphoto_topbar;

    @InjectView(R.id.a3)
    ImageView bigphoto_topbar_back;

    @InjectView(R.id.a4)
    RelativeLayout bigphoto_bottombar;

    @InjectView(R.id.af)
    TextView bigphoto_free_design_layout;

    @InjectView(R.id.a_)
    RelativeLayout bigphoto_design_bottombar;

    @InjectView(R.id.ac)
    TextView bigphoto_design_title;

    @InjectView(R.id.ad)
    TextView bigphoto_design_pageinfo;

    @InjectView(R.id.ae)
    TextView bigphoto_design_pageinfoSum;

    private PhotoPagerAdapter photoAdapter;

    /**
     * Photos handed to the adapter: a separate list holding a prefix of allPhotos that grows in
     * batches. Its size is the page count shown and the count posted on leaving.
     */
    private ArrayList<PhotoData> photoList;

    /**
     * Page on screen. It starts from the index extra, changes on each page selection, and picks
     * the plan that freeDesign opens.
     */
    private int currentIndex;

    /**
     * One PhotoData per held plan, in the same order, so a page index is also an index into
     * planSearchData.
     */
    private ArrayList<PhotoData> allPhotos;

    /**
     * The plan list read from PlanSearchDataHolder at start. If it is null, the screen finishes at
     * once.
     */
    private ArrayList<PlanSearchData> planSearchData;

    private boolean needViewResult;
    /**
     * Starts false because initViews leaves the top bar and the chosen bottom bar visible.
     */
    private boolean barsHidden = false;

    /**
     * Read once from the intent, then consulted by toggleBars, onPageSelected and loadMorePhotos
     * so they act on the bottom bar that initViews made visible.
     */
    private boolean showFreeDesign = false;

    /**
     * Flips the top bar and whichever bottom bar showFreeDesign selects. INVISIBLE hides the bars
     * but keeps their layout space. Called from the adapter's tap callbacks.
     */
    public void toggleBars() {
        if (!barsHidden) {
            bigphoto_topbar.setVisibility(View.INVISIBLE);
            if (showFreeDesign) {
                bigphoto_design_bottombar.setVisibility(View.INVISIBLE);
            } else {
                bigphoto_bottombar.setVisibility(View.INVISIBLE);
            }
            barsHidden = true;
        } else {
            bigphoto_topbar.setVisibility(View.VISIBLE);
            if (showFreeDesign) {
                bigphoto_design_bottombar.setVisibility(View.VISIBLE);
            } else {
                bigphoto_bottombar.setVisibility(View.VISIBLE);
            }
            barsHidden = false;
        }
    }

    /**
     * Bound to the back button by this annotation and by the injector's listener. Like
     * onBackPressed, it posts the photo count before closing.
     */
    @OnClick(R.id.a3)
    void back() {
        sendPhotoCountEvent();
        finish();
    }

    /**
     * Posts photoList's size, i.e. the loaded photos, not allPhotos. For example, 10 at start plus
     * one batch gives 20 even if 25 plans exist.
     */
    private void sendPhotoCountEvent() {
        ListSizeEvent event = new ListSizeEvent();
        event.size = photoList.size();
        EventBus.getInstance().post(event);
    }

    /**
     * Opens the price-sum screen for the plan at currentIndex. This relies on photoList being a
     * prefix of allPhotos, which shares indices with planSearchData. With no plan data, the screen
     * opens without the planData extra.
     */
    @OnClick(R.id.af)
    void freeDesign() {
        Intent intent = new Intent(this, PriceSumActivity.class);
        if (planSearchData != null) {
            intent.putExtra("planData", planSearchData.get(currentIndex));
        }
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a);
        initViews();
        StatReporter.getInstance().addClickReport(701);
    }

    /**
     * 初始化所有控件
     */
    private void initViews() {
        // Views are bound before anything below touches them.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // Lets PhotoData Parcelable extras be unpacked from this intent's bundle.
        intent.setExtrasClassLoader(PhotoData.class.getClassLoader());
        // Number of photos shown at first. A missing extra gives 0, which yields an empty list,
        // not null, when plan data exists.
        int listSize = intent.getIntExtra("listSize", 0);
        int index = intent.getIntExtra("index", 0);

        ArrayList<PhotoData> photoList = loadPhotoList(listSize, index);

        // Null means there was no held plan data, or it had fewer than listSize plans; the screen
        // then closes without setting up the pager.
        if (photoList == null) {
            finish();
            Logger.d("photoDataList should not be null");
        } else {
            this.photoList = photoList;
            needViewResult = intent.getBooleanExtra("NeedViewResult", false);
            showFreeDesign = intent.getBooleanExtra("showGoFreeDesign", false);
            currentIndex = index;
            // 初始化viewpager
            photoAdapter = new PhotoPagerAdapter(this, this, photoList);
            mViewPager.setAdapter(photoAdapter);
            // The current item is set before the listener is attached, so this initial jump does
            // not call onPageSelected; the labels for it are filled below instead.
            mViewPager.setCurrentItem(index);
            mViewPager.setOnPageChangeListener(this);
            int countPhotos = photoList.size();

            if (showFreeDesign) {
                bigphoto_bottombar.setVisibility(View.GONE);
                bigphoto_design_bottombar.setVisibility(View.VISIBLE);
                // Pages are shown 1-based: index 0 shows "1", and ten photos give the sum label
                // "/10".
                bigphoto_design_pageinfo.setText(String.valueOf(index + 1));
                bigphoto_design_pageinfoSum.setText("/" + countPhotos);
                mDesignImageDescriptionTV.setMovementMethod(new ScrollingMovementMethod());
                // Skips the caption when the list is empty; otherwise index must be below
                // countPhotos or get() throws.
                if (countPhotos > 0) {
                    PhotoData photoData = photoList.get(index);
                    setTextOrHide(mDesignImageDescriptionTV, photoData.name);
                }

            } else {
                bigphoto_bottombar.setVisibility(View.VISIBLE);
                bigphoto_design_bottombar.setVisibility(View.GONE);

                mPageInfoTV.setText(String.valueOf(index + 1));
                mPageInfoTVSumTV.setText("/" + countPhotos);

                mImageDescriptionTV.setMovementMethod(new ScrollingMovementMethod());
                if (countPhotos > 0) {
                    PhotoData photoData = photoList.get(index);
                    // With no title, the name goes into the title view and the description view is
                    // hidden. With a title, the name goes to the description and the title to the
                    // title view. onPageSelected repeats this rule.
                    if (photoData.title == null) {
                        setTextOrHide(mImageDescriptionTitleTV, photoData.name);
                        setTextOrHide(mImageDescriptionTV, null);
                    } else {
                        setTextOrHide(mImageDescriptionTV, photoData.name);
                        setTextOrHide(mImageDescriptionTitleTV, photoData.title);
                    }
                }
            }
            if (needViewResult) {
            }
        }
    }

    /**
     * Converts each held plan into a PhotoData carrying its name and both picture URL fields and
     * stores all of them in allPhotos. It then returns the first listSize. For example, 25 plans
     * and a listSize of 10 give allPhotos of 25 and a returned list of 10. It returns null when no
     * plan list is held or the list is shorter than listSize.
     */
    private ArrayList<PhotoData> loadPhotoList(int listSize, int index) {
        planSearchData = PlanSearchDataHolder.getPlanSearchData();
        if (planSearchData != null) {
            ArrayList<PhotoData> copyList = new ArrayList<PhotoData>();
            allPhotos = new ArrayList<PhotoData>();
            for (PlanSearchData item : planSearchData) {
                PhotoData data = new PhotoData();
                data.name = item.name;
                data.smallPics = item.smallPics;
                data.pics = item.pics;
                allPhotos.add(data);
            }
            if (allPhotos.size() >= listSize) {
                // The prefix is copied into a new list so that later appends to photoList don't go
                // through a subList view of allPhotos.
                copyList.addAll(allPhotos.subList(0, listSize));
                return copyList;
            }
        }
        return null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Called repeatedly while dragging. Loading more requires allPhotos to have a page after
     * position and position to be the last loaded page. For example, with 10 of 25 loaded,
     * position 9 appends ten more, after which position 9 no longer matches.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 滚动到已载入的最后一页时载入更多图片
        if (allPhotos.size() > position + 1) {
            int photoListSize = photoList.size();
            if (position == photoListSize - 1) {
                loadMorePhotos(position);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Kept so freeDesign opens the plan of the selected page.
        currentIndex = position;
        PhotoData photoData = photoList.get(position);
        String showIndex = String.valueOf(position + 1);
        if (showFreeDesign) {
            bigphoto_design_pageinfo.setText(showIndex);
            setTextOrHide(mDesignImageDescriptionTV, photoData.name);
        } else {
            mPageInfoTV.setText(showIndex);
            if (photoData.title == null) {
                setTextOrHide(mImageDescriptionTitleTV, photoData.name);
                setTextOrHide(mImageDescriptionTV, null);
            } else {
                setTextOrHide(mImageDescriptionTV, photoData.name);
                setTextOrHide(mImageDescriptionTitleTV, photoData.title);
            }
        }
        // Stores the selected page in this activity's own intent, so a later getIntent() sees the
        // last page viewed rather than the starting one.
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra("index", position);
        }
    }

    /**
     * Appends the next batch from allPhotos: LOAD_BATCH_SIZE photos if that many remain, otherwise
     * the rest. For example, with 20 of 25 loaded it appends indices 20 to 24. It then updates the
     * sum label and notifies the adapter so the pager reads the new count.
     */
    private void loadMorePhotos(int position) {
        int loadedCount = photoList.size();
        if (loadedCount + LOAD_BATCH_SIZE <= allPhotos.size()) {
            photoList.addAll(allPhotos.subList(loadedCount, loadedCount + LOAD_BATCH_SIZE));
        } else {
            photoList.addAll(allPhotos.subList(loadedCount, allPhotos.size()));
        }
        // photoList is the same object the adapter already holds, so this only reassigns it;
        // notifyDataSetChanged below makes the pager re-read getCount.
        photoAdapter.updatePhotos(photoList);
        if (showFreeDesign) {
            bigphoto_design_pageinfoSum.setText("/" + photoList.size());
        } else {
            mPageInfoTVSumTV.setText("/" + photoList.size());
        }
        photoAdapter.notifyDataSetChanged();
    }

    /**
     * A non-empty string shows the view with that text. Null or empty sets GONE, so the view takes
     * no space, and leaves its old text in place.
     */
    private void setTextOrHide(TextView tv, String str) {
        if (!TextUtils.isEmpty(str)) {
            tv.setVisibility(View.VISIBLE);
            tv.setText(str);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * back() and the early exit in initViews both close through here, so they use this exit
     * transition.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.a, R.anim.l);
    }

    @Override
    public void onBackPressed() {
        sendPhotoCountEvent();
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
