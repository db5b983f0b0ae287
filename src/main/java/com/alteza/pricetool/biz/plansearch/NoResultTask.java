package com.alteza.pricetool.biz.plansearch;

import com.alteza.pricetool.app.PriceToolApp;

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
            PriceToolApp.logTag("未搜索到户型图！");
        }
    }
}
