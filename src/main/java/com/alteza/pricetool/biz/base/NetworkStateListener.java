/*
 * Tracks network changes for a fragment, reporting a loss only when the previously stored state
 * was not UNAVAILABLE.
 */
package com.alteza.pricetool.biz.base;

import com.alteza.common.lib.network.NetworkInfo;
import com.alteza.common.lib.network.NetworkMonitor;

class NetworkStateListener {
  final BaseNetworkFragment fragment;

  NetworkStateListener(BaseNetworkFragment fragment){
    this.fragment = fragment;
  }

  public void onEventMainThread(NetworkInfo info){
    if(fragment.networkState.ordinal() != NetworkInfo.UNAVAILABLE.ordinal()){
      if(!NetworkMonitor.isConnected(info)){
        // network connection lost
        fragment.onNetworkLost();
        if(!fragment.suppressErrorPage && fragment.viewAttached) {
          fragment.showErrorState(3);
        }
      }
    }
    // Stored on every event, so the next event is compared against this one.
    fragment.networkState = info;
  }
}
