package com.alteza.pricetool.biz.plansearch;

import com.alteza.common.app.App;

/**
 * Empties the list when a search finds nothing.
 */
class NoResultTask implements Runnable {
    final SearchResponseTask task;

    NoResultTask(SearchResponseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (task.fragment.getActivity() != null) {
            task.fragment.planListAdapter.replaceData(null);
            App.showToast("未搜索到户型图！");
        }
    }
}
