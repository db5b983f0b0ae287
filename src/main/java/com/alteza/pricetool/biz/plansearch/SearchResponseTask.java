package com.alteza.pricetool.biz.plansearch;

import com.alteza.pricetool.okhttp.ResponseParam;

/**
 * Runs on a background thread. It fills the search results there and posts the view changes to the
 * UI thread.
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

                // Cleared first so hits from an earlier search don't mix in.
                if (fragment.searchResults != null)
                    fragment.searchResults.clear();

                fragment.searchResults.addAll(planSearchResult.items);
                fragment.runOnUiThread(new ApplyResultsTask(this));

            } else {

                if (fragment.searchResults != null)
                    fragment.searchResults.clear();

                fragment.runOnUiThread(new NoResultTask(this));

            }
        }
    }
}
