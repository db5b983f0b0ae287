package com.alteza.pricetool.biz.plansearch;

import com.alteza.pricetool.okhttp.ResponseParam;

/**
 * Runs on a background thread. It posts the filling of the search results and the view changes to
 * the UI thread, which reads the results.
 */
class SearchResponseTask implements Runnable {
    final PlanSearchMainFragment fragment;
    final ResponseParam param;

    SearchResponseTask(PlanSearchMainFragment fragment, ResponseParam param) {
        this.fragment = fragment;
        this.param = param;
    }

    @Override
    public void run() {

        // A null response posts nothing, so the list and results stay as they were.
        if (param != null) {

            // The body is a PlanSearchResult because that class was given to the request.
            PlanSearchResult planSearchResult = (PlanSearchResult) param.body;
            if (planSearchResult != null
                    && planSearchResult.items != null
                    && planSearchResult.items.size() > 0) {

                fragment.runOnUiThread(new ApplyResultsTask(this));

            } else {

                fragment.runOnUiThread(new NoResultTask(this));

            }
        }
    }
}
