/*
 * Radio group listener on the main screen that shows the plan search tab or the price tab,
 * depending on which button is checked.
 */
package com.alteza.pricetool.biz.main;

import com.alteza.pricetool.R;
import com.alteza.pricetool.biz.widget.NestRadioGroup;
import com.alteza.pricetool.biz.widget.NestRadioGroupListener;

class TabCheckedListener implements NestRadioGroupListener {
    final MainActivity activity;

    TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        // Switches on the group's current checked id rather than the checkedId argument; any id
        // other than aw and ay is ignored.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.aw:
                activity.showPlanSearchTab();
                break;
            case R.id.ay:
                activity.showPriceTab();
                break;
        }
    }
}
