/*
 * Receives ListSizeEvent on the main thread through EventBus and cuts the shown list back to the
 * first size results. The fragment registers it in onCreateView and unregisters it in
 * onDestroyView.
 */
package com.alteza.pricetool.biz.plansearch;

import com.alteza.pricetool.biz.event.ListSizeEvent;

import java.util.ArrayList;

class SearchEventSubscriber {
    final PlanSearchMainFragment fragment;

    SearchEventSubscriber(PlanSearchMainFragment fragment) {
        this.fragment = fragment;
    }

    public void onEventMainThread(ListSizeEvent listSizeEvent) {

        if (fragment.getActivity() != null && listSizeEvent != null) {
            int size = listSizeEvent.size;
            if (size > 0) {

                // Trimming happens only when enough results exist. With 23 results, size 5 shows
                // rows 0 to 4, while size 30 changes nothing.
                if (fragment.searchResults.size() >= size) {

                    ArrayList<PlanSearchData> donePlans = new ArrayList<>();

                    // The copy gives the adapter its own list, so later appends go into it and not
                    // into searchResults.
                    donePlans.addAll(fragment.searchResults.subList(0, size));

                    fragment.planListAdapter.replaceData(donePlans);
                }
            }
        }
    }
}
