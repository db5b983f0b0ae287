/*
 * Launch screen that chooses the next screen, main if the app has a stored login time and login
 * otherwise, and copies the starting intent's extras onto it. If MainActivity already has an
 * instance it leaves at once without showing anything. Otherwise it shows the splash layout, binds
 * views and hands a SplashLaunchTask to ForegroundThreadPool, which waits out a minimum display
 * time, navigates on the UI thread and later clears the splash images.
 */
package com.alteza.pricetool.biz.splash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alteza.pricetool.R;
import com.alteza.pricetool.async.ForegroundThreadPool;
import com.alteza.pricetool.app.PriceToolApp;
import com.alteza.pricetool.biz.login.LoginActivity;
import com.alteza.pricetool.biz.main.MainActivity;

/**
 * <strong>Purpose:</strong>
 * 启动屏Activity（引导屏）<br/>
 */
public class SplashActivity extends Activity {

  @InjectView(R.id.az)
  RelativeLayout mRootView;

  @InjectView(R.id.b0)
  ImageView mSplashLogo;

  @InjectView(R.id.b1)
  ImageView mCompanyIV;

  private boolean started = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PriceToolApp app = PriceToolApp.getInstance();
    Intent intent = getIntent();

    SplashActivity.Param param = buildLaunchParam(app);

    // 主界面已存在时不再展示启动屏，直接跳转
    if (MainActivity.getInstance() != null) {
      // Both branches of buildLaunchParam set nextActivityFullScreen to false, so the status bar
      // is always restored before leaving.
      if (!param.nextActivityFullScreen) {
        showStatusBar();
      }
      startActivity(param.goIntent);
      finish();
    } else {
      setContentView(R.layout.d);
      ButterKnife.inject(this);

      // elapsedRealtime counts from boot and ignores wall-clock changes, so the wait measured from
      // here cannot be skewed by them.
      long startTime = SystemClock.elapsedRealtime();
      ForegroundThreadPool.execute(new SplashLaunchTask(this, startTime, param));
    }
  }

  private SplashActivity.Param buildLaunchParam(PriceToolApp app) {

    SplashActivity.Param param = new SplashActivity.Param(this);

    if (app.hasLoginTime()) {
      param.goIntent = new Intent(app, MainActivity.class);
      param.nextActivityFullScreen = false;
    } else {
      param.goIntent = new Intent(app, LoginActivity.class);
      param.nextActivityFullScreen = false;
    }
    if (getIntent() != null) {
      param.goIntent.putExtras(getIntent());
    }
    return param;
  }

  @SuppressLint("InlinedApi")
  final void showStatusBar() {
    Window win = getWindow();
    WindowManager.LayoutParams winParams = win.getAttributes();
    // Clearing FLAG_FULLSCREEN brings the status bar back before the next screen starts; from
    // Lollipop on the window also draws the system bar backgrounds, and clearing
    // FLAG_LAYOUT_NO_LIMITS stops content being laid out under the bars.
    winParams.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      winParams.flags |= WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS;
    }
    win.setAttributes(winParams);
    win.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // 启动屏期间屏蔽所有按键
    return true;
  }

  static class Param {
    final SplashActivity activity;
    Intent goIntent;
    boolean nextActivityFullScreen;

    Param(SplashActivity activity) {
      this.activity = activity;
    }
  }

}
