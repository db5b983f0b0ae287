/*
 * Main screen with two tabs, plan search and price table, each shown as a fragment when its radio
 * button is checked. onCreate picks the starting tab from saved state or the launching intent,
 * registers a receiver that turns three broadcast actions into toasts, and publishes itself
 * through a static instance. Tapping the title asks the current fragment to refresh, and Back
 * needs two presses within two seconds to exit the app.
 */
package com.alteza.pricetool.biz.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alteza.common.app.App;
import com.alteza.pricetool.async.MainThreadHandler;
import com.alteza.pricetool.R;
import com.alteza.pricetool.app.PriceToolApp;
import com.alteza.pricetool.biz.base.BaseFragment;
import com.alteza.pricetool.biz.base.BaseMainActivity;
import com.alteza.pricetool.biz.plansearch.PlanSearchData;
import com.alteza.pricetool.biz.plansearch.PlanSearchMainFragment;
import com.alteza.pricetool.biz.quote.PriceFragment;
import com.alteza.pricetool.biz.widget.NestRadioGroup;

public class MainActivity extends BaseMainActivity {

	private static final String TAB_ID_KEY = "tabId";

	/**
	 * Returns the activity set in onCreate, or null before that and after onDestroy.
	 */
	public static MainActivity getInstance() {
		return instance;
	}

	@InjectView(R.id.aj) RelativeLayout mTitleBar;
	@InjectView(R.id.au) NestRadioGroup mRadioGroup;
	@InjectView(R.id.aq) TextView mTitleTV;

	@InjectView(R.id.ar) ImageView mNewsBtn;
	@InjectView(R.id.as) TextView mNewsCountTV;
	@InjectView(R.id.aw) RadioButton mGdp;
	@InjectView(R.id.ay) RadioButton mPrice_table;
	@InjectView(R.id.ap) TextView mBackTv;

	@OnClick(R.id.ap)
	void onClickBack(){

	}
	/**
	 * Only a BaseFragment in the R.id.at container is refreshed; instanceof is false for null, so
	 * an absent or other fragment is ignored.
	 */
	@OnClick(R.id.aq)void clickTitleTV() {
		Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.at);// 获取当前显示的界面，
		if ((fragment != null) && (fragment instanceof BaseFragment)) {
			((BaseFragment) fragment).refresh();
		}
	}
	/**
	 * Set by a first Back press and cleared after two seconds by ExitResetTask; a second press
	 * while it is set exits.
	 */
	boolean exitPending = false;
	private boolean newsHidden;
	private PopupWindow popupWindow;
	private Animation hideAnimation;
	private Animation showAnimation;
	/**
	 * Read from the launching intent in onCreate and passed to the price tab's fragment as
	 * planData when present.
	 */
	private PlanSearchData planSearchData;
	private static final int EXIT_DELAY = 500;
    private static MainActivity instance;
    private boolean exiting = false;
    private SDKReceiver sdkReceiver;
    public boolean isExiting() {
		return exiting;
	}

	/**
	 * Both tab methods hide the back text and news count and show the title bar before swapping
	 * the fragment, so each tab switch restores the plain title state.
	 */
	void showPlanSearchTab() {
		mBackTv.setVisibility(View.INVISIBLE);
		mTitleBar.setVisibility(View.VISIBLE);
		hideView(mNewsCountTV);
		showFragment(PlanSearchMainFragment.class);
		mTitleTV.setText(R.string.c9);
		mTitleTV.setBackgroundResource(0);
		mNewsBtn.setVisibility(View.GONE);
	}

	void showPriceTab() {
		mBackTv.setVisibility(View.INVISIBLE);
		mTitleBar.setVisibility(View.VISIBLE);
		hideView(mNewsCountTV);
		// A new bundle on every switch; without plan data the fragment receives an empty bundle.
		Bundle extras = new Bundle();
		if(planSearchData!=null){
			extras.putParcelable("planData", planSearchData);
		}
		showFragment(PriceFragment.class,extras);
		mTitleTV.setText(R.string.bs);
		mTitleTV.setBackgroundResource(0);
		mNewsBtn.setVisibility(View.GONE);
	}


	public void setBackVisible(boolean back){
		if(back){
			mBackTv.setVisibility(View.VISIBLE);
		}else{
			mBackTv.setVisibility(View.INVISIBLE);
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// none was registered when onCreate returned early for a finishing activity
		if (sdkReceiver != null) {
			unregisterReceiver(sdkReceiver);
		}
		// Clears the static reference so getInstance does not return a destroyed activity.
		instance = null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the finishing check, so even an activity that returns early is reachable
		// through getInstance until onDestroy.
		MainActivity.instance = this;

		if (isFinishing()) {
			return;
		}

		setContentView(R.layout.c);
		ButterKnife.inject(this);
		mRadioGroup
				.setOnCheckedChangeListener(new TabCheckedListener(this));

		// A saved tab id is used first, the intent's index extra overrides it when present, and 0
		// is used when neither exists.
		int selectedTabId = 0;
		if (savedInstanceState != null) {
			selectedTabId = savedInstanceState.getInt(TAB_ID_KEY);
		}

		Intent intent = getIntent();
		selectedTabId = intent.getIntExtra("index",selectedTabId);
		planSearchData = intent.getParcelableExtra("planData");

		// default comes before the aw case, so any id other than ay, including 0, selects the aw
		// tab.
		switch (selectedTabId) {
		default:
		case R.id.aw:
			mRadioGroup.check(R.id.aw);
			break;
		case R.id.ay:
			mRadioGroup.check(R.id.ay);
			break;
		}

		// Each of these three actions becomes a toast through ReceiverToastTask.
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("permission check ok");
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		sdkReceiver = new SDKReceiver(this);
		registerReceiver(sdkReceiver, iFilter);
		// The soft keyboard starts hidden, and the window pans instead of resizing when the
		// keyboard appears.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the checked button id so onCreate can restore the same tab after recreation.
		outState.putInt(TAB_ID_KEY, mRadioGroup.getCheckedRadioButtonId());
	}

	@Override
	public void onBackPressed() {
		// The first Back shows a toast and sets exitPending for 2000 ms; a second press inside
		// that window finishes the screen and calls exitApp.
		if (exitPending) {
			exitPending = false;
			finish();
			App.getInstance().exitApp();
		} else {
			Toast.makeText(this, R.string.c4, Toast.LENGTH_SHORT).show();
			exitPending = true;
			MainThreadHandler.postDelayed(2000L,
					new ExitResetTask(this));
		}
	}

	/**
	 * Hides the view, cancels and drops both stored animations, and cancels and clears any
	 * animation attached to the view itself.
	 */
	private void hideView(View view) {
		view.setVisibility(View.GONE);
		if (showAnimation != null) {
			showAnimation.cancel();
			showAnimation = null;
		}
		if (hideAnimation != null) {
			hideAnimation.cancel();
			hideAnimation = null;
		}
		if (view.getAnimation() != null) {
			view.getAnimation().cancel();
			view.clearAnimation();
		}
	}

	private void updateNewsCount(int count) {
		if (count > 0) {
			mNewsCountTV.setText(String.valueOf(count));
			if (mNewsBtn.getVisibility() == View.VISIBLE) {
				mNewsCountTV.setVisibility(View.VISIBLE);
				newsHidden = false;
			}
		} else {
			mNewsCountTV.setText("");
			mNewsCountTV.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	/**
	 * Registered in onCreate and unregistered in onDestroy; onReceive hands the action to the UI
	 * thread, where ReceiverToastTask shows the message.
	 */
	public static class SDKReceiver extends BroadcastReceiver {
		final MainActivity activity;

		public SDKReceiver(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			activity.runOnUiThread(new ReceiverToastTask(this, action));
		}
	}
}
