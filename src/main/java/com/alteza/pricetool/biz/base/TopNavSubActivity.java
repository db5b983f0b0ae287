/*
 * Activity with a top bar above the page container: loadInitialPage sets the layout and binds the
 * bar's views, onPageReady fills them from the page's arguments, and taps on the bar go to back,
 * titleBtnClick and rightBtnClick. A non-empty deputy title fades in, stays about two seconds and
 * then fades out.
 */
package com.alteza.pricetool.biz.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;

/**
 * Hosts the pages ActivityNavigator opens, under a top bar that shows the titles the top page was
 * opened with (back_title, back_res, top_title, bottom_title, top_right_title,
 * top_title_right_drawable, top_right_deputy_title in its arguments).
 */
public class TopNavSubActivity extends BaseSubActivity {

    @InjectView(R.id.b4) TextView mTopBackTV;
    @InjectView(R.id.b6) TextView mTopTitleTV;
    @InjectView(R.id.b7) TextView mBottomTitleTV;
    @InjectView(R.id.b9) TextView mTopRightTV;
    @InjectView(R.id.b_) TextView mTopRightDeputyTV;

    /** Fades the deputy title out once it has been shown. */
    Animation deputyAnimation;
    boolean deputyAnimStarted;

    @Override
    protected void loadInitialPage(Bundle savedInstanceState) {
        // the container must exist before the first page is added
        setContentView(R.layout.e);
        ButterKnife.inject(this);
        // Calling super after inject means the bar's views are bound before any page can be shown.
        super.loadInitialPage(savedInstanceState);
    }

    @Override
    protected void onPageReady(Bundle args) {
        if (args == null) {
            // With Bundle.EMPTY every getString returns null and every getInt returns 0, so the
            // bar shows no titles and no icons.
            args = Bundle.EMPTY;
        }
        mTopBackTV.setText(args.getString("back_title"));
        // A resource id of 0 means no left drawable.
        mTopBackTV.setCompoundDrawablesWithIntrinsicBounds(args.getInt("back_res"), 0, 0, 0);
        mTopTitleTV.setText(args.getString("top_title"));
        showText(mBottomTitleTV, args.getString("bottom_title"));
        showText(mTopRightTV, args.getString("top_right_title"));
        int rightDrawable = args.getInt("top_title_right_drawable");
        mTopRightTV.setCompoundDrawablesWithIntrinsicBounds(0, 0, rightDrawable, 0);
        // showText may have hidden the right button for an empty title; an icon alone turns it
        // back on, e.g. no top_right_title but a nonzero drawable id still shows the button.
        if (rightDrawable != 0) {
            mTopRightTV.setVisibility(View.VISIBLE);
        }
        showDeputy(args.getString("top_right_deputy_title"));
    }

    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * The deputy title fades in; when that ends, DeputyAnimationListener starts deputyAnimation.
     */
    private void showDeputy(String text) {
        // Stops any animation still running from an earlier title, so two runs never overlap on
        // the view.
        mTopRightDeputyTV.clearAnimation();
        showText(mTopRightDeputyTV, text);
        if (TextUtils.isEmpty(text)) {
            return;
        }
        DeputyAnimationListener listener = new DeputyAnimationListener(this);
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        fadeIn.setAnimationListener(listener);
        deputyAnimation = new AlphaAnimation(1f, 0f);
        // Waits 2000 ms after it starts, then fades over 300 ms; fillAfter keeps the view
        // transparent afterwards instead of snapping back.
        deputyAnimation.setStartOffset(2000);
        deputyAnimation.setDuration(300);
        deputyAnimation.setFillAfter(true);
        deputyAnimation.setAnimationListener(listener);
        deputyAnimStarted = false;
        // A hardware layer lets the alpha change be drawn without redrawing the text on each
        // frame.
        mTopRightDeputyTV.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mTopRightDeputyTV.startAnimation(fadeIn);
    }

    /** The top bar's back button: like the Back key. */
    public void back() {
        popFragment(true);
    }

    /** The top bar's right button; the pages shown here set no right button to act on. */
    public void rightBtnClick() {
    }

    /** Tapping the title refreshes the top page. */
    public void titleBtnClick() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Only BaseFragment pages have refresh; any other page, or no page, ignores the tap.
        if (fragment instanceof BaseFragment) {
            ((BaseFragment) fragment).refresh();
        }
    }
}
