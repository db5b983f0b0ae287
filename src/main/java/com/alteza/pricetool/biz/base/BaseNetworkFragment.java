/*
 * Page base that follows network changes: the constructor records the monitor's current state and
 * makes one NetworkStateListener, registerEvents and unregisterEvents add and remove it on the
 * EventBus, and viewAttached tracks whether a view exists between onViewCreated and onDestroyView.
 * It also owns one reusable loading dialog.
 */
package com.alteza.pricetool.biz.base;

import android.os.Bundle;
import android.view.View;

import com.alteza.pricetool.biz.widget.LoadingDialog;
import com.alteza.common.lib.event.EventBus;
import com.alteza.common.lib.network.NetworkInfo;
import com.alteza.common.lib.network.NetworkMonitor;

/**
 * Description: 支持网络连接状态监听的Fragment
 */
public class BaseNetworkFragment extends BaseFragment {
  /**
   * Last network state seen by this fragment. It starts from the monitor's state at construction,
   * so the first event is compared against a real value.
   */
  NetworkInfo networkState;

  /**
   * Created lazily by showLoadingDialog and then reused for the fragment's lifetime.
   */
  private LoadingDialog loadingDialog;

  /**
   * 事件监听, 在 {@link #registerEvents()} 里注册, 在 {@link #unregisterEvents()} 里注销
   */
  private Object busListener;
  /**
   * 当前是否已经attach的View
   */
  boolean viewAttached;

  protected boolean suppressErrorPage = false;

  public BaseNetworkFragment() {
    // getNetworkState runs once per instance, at construction, not at each attach.
    networkState = NetworkMonitor.getInstance().getNetworkState();
    // One listener instance is kept so that unregisterEvents removes the same object that
    // registerEvents added.
    busListener = new NetworkStateListener(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so network callbacks skip showErrorState while no view exists.
    viewAttached = false;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Set once the view exists; it gates the error page in NetworkStateListener.
    viewAttached = true;
  }

  /**
   * @param state 当前网络状态
   */
  public void showErrorState(int state){
  }

  @Override
  protected void registerEvents() {
    super.registerEvents();
    // The listener stays on the bus from onCreate to onDestroy, so it can fire while no view
    // exists; viewAttached is what tells those times apart.
    EventBus.getInstance().register(busListener);
  }

  @Override
  protected void unregisterEvents() {
    super.unregisterEvents();
    EventBus.getInstance().unregister(busListener);
  }

  /**
   * 网络连接断开时回调
   */
  public void onNetworkLost() {
    // DO NOTHING
  }

  /**
   * strRes and cancelable take effect only on the first call. Later calls show the existing dialog with
   * its original message and cancelability.
   */
  protected void showLoadingDialog(int strRes, boolean cancelable) {
    if (loadingDialog == null) {
      // Built with the activity the page is attached to at the first call, so that call must come
      // while the page is attached.
      loadingDialog = new LoadingDialog(getActivity());
      loadingDialog.setMessage(strRes);
      loadingDialog.setCancelable(cancelable);
      // Touching outside never cancels; only back, and only when cancelable was true.
      loadingDialog.setCanceledOnTouchOutside(false);
      loadingDialog.setOnCancelListener(new CancelListener(this));
    }
    // A second call while the dialog is showing adds no second dialog.
    loadingDialog.show();
  }

  /**
   * Does nothing if the dialog was never created or is already hidden. The dialog is kept for
   * reuse, not released.
   */
  protected void dismissLoadingDialog() {
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }
}
