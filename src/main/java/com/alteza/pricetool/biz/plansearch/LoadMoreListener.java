/*
 * Turns the pull-up gesture on the result list into showing the next page of results already
 * fetched, or a toast when none are left; pull-down does nothing.
 */
package com.alteza.pricetool.biz.plansearch;

import android.support.v7.widget.RecyclerView;

import com.alteza.common.app.App;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnRefreshListener2<RecyclerView> {
    final PlanSearchMainFragment fragment;

    LoadMoreListener(PlanSearchMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {

        // Every fetched result is already shown, for example 23 rows of 23, so only the refresh
        // spinner is stopped.
        if (fragment.planListAdapter.getItemCount() == fragment.searchResults.size()) {
            App.showToast("没有更多了！");
            fragment.mRecyclerview.onRefreshComplete();
        } else {

            fragment.loadNextPage();
            // After appending, the list is scrolled down by 200 pixels.
            fragment.mRecyclerview.getRefreshableView().smoothScrollBy(0, 200);
        }

    }
}
