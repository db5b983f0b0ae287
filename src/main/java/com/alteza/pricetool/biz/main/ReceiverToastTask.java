/*
 * Shows a short toast on the UI thread for the action that SDKReceiver received, with a fixed
 * message for each of the three registered actions.
 */
package com.alteza.pricetool.biz.main;

import android.widget.Toast;

class ReceiverToastTask implements Runnable {
    final MainActivity.SDKReceiver receiver;
    final String action;

    ReceiverToastTask(MainActivity.SDKReceiver receiver, String action) {
        this.receiver = receiver;
        this.action = action;
    }

    @Override
    public void run() {
        // No toast is shown once the activity is finishing, since this task can run after closing
        // has begun.
        if (!receiver.activity.isFinishing()) {
            // An action other than these three shows nothing.
            if (action.equals("permission check error")) {
                Toast.makeText(receiver.activity,
                        "key 验证出错! 请在 AndroidManifest.xml 文件中检查 key 设置",
                        Toast.LENGTH_SHORT).show();
            } else if (action.equals("permission check ok")) {
                Toast.makeText(receiver.activity, "key 验证成功! 功能可以正常使用",
                        Toast.LENGTH_SHORT).show();
            } else if (action.equals("network error")) {
                Toast.makeText(receiver.activity, "网络出错", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
