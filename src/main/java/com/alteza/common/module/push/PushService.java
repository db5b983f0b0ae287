/*
 * Sticky service that keeps the push connection going. Each start command first checks for a
 * password-guarded debug-switch extra and rebroadcasts the switch as a DebugSwitchEvent. It then
 * asks RequestRegistry to connect, but only when the network is up and no requests are pending.
 * Binding returns null.
 */
package com.alteza.common.module.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.alteza.common.app.App;
import com.alteza.common.event.DebugSwitchEvent;
import com.alteza.common.lib.network.NetworkMonitor;
import com.alteza.common.lib.request.RequestRegistry;
import com.alteza.common.module.log.Logger;

import java.util.concurrent.atomic.AtomicInteger;

public class PushService extends Service {

    public static final String ACTION_PUSH_SERVICE = "com.alteza.common.push.PushService";

    /* 定义一个debug开关 */
    public static String debugSwitchAction = App.getAppPackageName() + ".action.debug_switcher";
    private static String DEBUG_EXTRA_KEY = "debug_switcher";
    private static String PASSWORD_EXTRA_KEY = "psw";
    protected static AtomicInteger idCounter = new AtomicInteger(1);
    private NotificationManager notificationManager;
    private RequestRegistry pushController;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Logger.log("PushService onCreate");
        super.onCreate();
        // On API 17 and below, the service runs in the foreground with an empty notification whose
        // id is the class's hash code.
        if (Build.VERSION.SDK_INT <= 17) {
            startForeground(PushService.class.hashCode(), new Notification());
        }
        pushController = RequestRegistry.getInstance();
    }

    public static void startPushService(Context context) {
        Intent intent = new Intent(PushService.ACTION_PUSH_SERVICE);
        // Restricting the action intent to this package makes it explicit, which Android 5.0 and
        // later require for startService.
        intent.setPackage(context.getPackageName());
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("PushService onStartCommand action: %s", intent == null ? null : intent.getAction());

        // Both extras must be present, and the password must equal the fixed literal before the
        // switch is forwarded.
        if (intent != null && intent.hasExtra(DEBUG_EXTRA_KEY) && intent.hasExtra(PASSWORD_EXTRA_KEY)) {
            String pwd = intent.getStringExtra(PASSWORD_EXTRA_KEY);
            if (pwd.equals("DEBUG_PASSWORD")) {
                boolean debugSwitch = intent.getBooleanExtra(DEBUG_EXTRA_KEY, false);

                Intent cmdIntent = new Intent(debugSwitchAction);
                cmdIntent.putExtra(DebugSwitchEvent.class.getName(), new DebugSwitchEvent(debugSwitch));

                getApplicationContext().sendBroadcast(cmdIntent);
            }
        }

        // Connects only when online and idle; for example, with requests pending it does nothing
        // on this start.
        if (NetworkMonitor.getInstance().isConnected() && !RequestRegistry.getInstance().hasPendingRequests()) {
            pushController.connect(false, false);
        }
        // A sticky service is recreated after being killed, possibly with a null intent, which the
        // checks above allow for.
        return START_STICKY;
    }

    protected NotificationManager getNotificationManager() {
        // Fetched lazily from the application context on the first call and cached afterwards.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) App.getInstance().getContext()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
