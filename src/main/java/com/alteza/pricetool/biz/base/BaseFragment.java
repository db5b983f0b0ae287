/*
 * Base page that ties its lifecycle to event registration and request callbacks: registerEvents
 * runs in onCreate, while unregisterEvents and an UnregisterTask on the pool run in onDestroy.
 * Subclasses override the empty hooks; by default onBackPressed lets the host pop the page and the
 * request callbacks ignore results.
 */
package com.alteza.pricetool.biz.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alteza.common.lib.datadroid.request.DataDroidRequest;
import com.alteza.common.lib.datadroid.request.NetworkListener;
import com.alteza.pricetool.async.BackgroundThreadPool;

/**
 * Base of every page. A page inflates its layout into {@link #rootView} in onCreateView and returns
 * super.onCreateView(...), which hands rootView to the fragment manager. Events are registered
 * from onCreate to onDestroy; the page is the listener of the requests it sends.
 */
public class BaseFragment extends Fragment implements NetworkListener {

    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registerEvents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns whatever the subclass put in rootView before calling super; if it set nothing,
        // null is returned and the page has no view.
        return rootView;
    }

    @Override
    public void onDestroy() {
        unregisterEvents();
        // requests still running stop reporting to this page
        BackgroundThreadPool.execute(new UnregisterTask(this));
        super.onDestroy();
    }

    /**
     * Reloads the page's data (MainActivity calls it when its title is tapped).
     */
    public void refresh() {
    }

    /**
     * @param sendCancelEvent whether the page should cancel what it is waiting for
     * @return true when the page consumed the Back press, false to let the host pop it
     */
    public boolean onBackPressed(boolean sendCancelEvent) {
        return false;
    }

    protected void registerEvents() {
    }

    protected void unregisterEvents() {
    }

    /**
     * The page's loading dialog was cancelled.
     */
    public void onLoadingCanceled() {
    }

    /**
     * Runs r on the UI thread; dropped once the page is no longer attached to an activity.
     */
    public void runOnUiThread(Runnable r) {
        // Activity.runOnUiThread runs r immediately when already on the UI thread, and otherwise
        // posts it to the main queue.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(r);
        }
    }

    @Override
    public void onRequestFinished(DataDroidRequest request, Bundle resultData) {
    }

    @Override
    public void onRequestError(DataDroidRequest request, Bundle resultData, int statusCode, int errorType) {
    }
}
