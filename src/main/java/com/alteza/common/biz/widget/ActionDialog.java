/*
 * Builds a dialog whose only content is one TextView, centred, with 16dp padding on all sides and
 * 16sp text. The setters pass a text resource and a click listener straight to that view.
 */
package com.alteza.common.biz.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A dialog holding one action, e.g. "save photo": its text and click listener are set by the
 * caller, which also dismisses it.
 */
public class ActionDialog extends Dialog {

    private final TextView actionView;

    public ActionDialog(Context context, int theme) {
        super(context, theme);
        actionView = new TextView(getContext());
        // 16dp is converted to pixels with the screen density, e.g. 32px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                context.getResources().getDisplayMetrics());
        actionView.setPadding(padding, padding, padding, padding);
        actionView.setGravity(Gravity.CENTER);
        // Given in sp so the text follows the user's font scale.
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setContentView(actionView);
    }

    public void setActionText(int textRes) {
        actionView.setText(textRes);
    }

    public void setActionClickListener(View.OnClickListener listener) {
        actionView.setOnClickListener(listener);
    }
}
