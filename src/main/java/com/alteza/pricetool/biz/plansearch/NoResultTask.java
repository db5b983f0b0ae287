/*
 * Runs on the UI thread when a search returns no items. Unless the fragment is detached, it clears
 * the stored results, empties the shown list and shows a toast.
 */
package com.alteza.pricetool.biz.plansearch;

import com.alteza.common.app.App;

class NoResultTask implements Runnable {
    final SearchResponseTask task;

    NoResultTask(SearchResponseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fragment.getActivity() != null) {
            if (task.fragment.searchResults != null)
                task.fragment.searchResults.clear();

            task.fragment.planListAdapter.replaceData(null);
            App.showToast("未搜索到户型图！");
        }
    }
}
