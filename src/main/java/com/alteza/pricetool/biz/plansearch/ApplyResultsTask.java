/*
 * Runs on the UI thread when a search returns items. It refills the fragment's full result list
 * with the response items and empties the shown list. It then stores the full list for the photo
 * viewer and shows the first page.
 */
package com.alteza.pricetool.biz.plansearch;

class ApplyResultsTask implements Runnable {
    final SearchResponseTask task;

    ApplyResultsTask(SearchResponseTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // A detached fragment gets no changes, because its views are gone.
        if (task.fragment.getActivity() != null) {
            if (task.fragment.searchResults != null)
                task.fragment.searchResults.clear();

            task.fragment.searchResults.addAll(((PlanSearchResult) task.param.body).items);

            task.fragment.planListAdapter.replaceData(null);

            task.fragment.planListAdapter.setSourceData(task.fragment.searchResults);

            task.fragment.loadNextPage();
        }
    }
}
