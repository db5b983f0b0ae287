/*
 * Chains the top-right deputy text animation after another animation finishes and releases the
 * view's layer when the chain ends, reading and updating state held on the activity.
 */
package com.alteza.pricetool.biz.base;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

/**
 * Description: 动画播放完毕回调
 */
class DeputyAnimationListener implements Animation.AnimationListener {
  final TopNavSubActivity activity;

  DeputyAnimationListener(TopNavSubActivity activity){
    this.activity = activity;
  }

  @Override
  public void onAnimationStart(Animation animation) {
    // DO NOTHING
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
    // DO NOTHING
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    // The first end starts the deputy animation once and sets the flag; the deputy's own end then
    // reaches the else branch.
    if(!activity.deputyAnimStarted && activity.deputyAnimation != null){
      activity.mTopRightDeputyTV.startAnimation(activity.deputyAnimation);
      activity.deputyAnimStarted = true;
    }else {
      // setLayerType exists only from Honeycomb, hence the version check.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
        activity.mTopRightDeputyTV.setLayerType(View.LAYER_TYPE_NONE, null);
      }
    }
  }
}
