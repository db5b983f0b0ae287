/*
 * A manual launcher, not an assertion test. It starts local plan-search, backend and upload
 * servers on free ports and puts their addresses in a system property and the app preferences. It
 * then opens the activity named by the manifest's launcher intent. follow advances the main looper
 * clock, runs started services by hand and opens each newly started activity until one stays for 5
 * s. print lists what is shown. With the login property set, it enters a password on the login
 * screen and follows again.
 */
package com.alteza.pricetool;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.alteza.common.app.App;
import com.alteza.pricetool.biz.login.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import plansearch.FloorPlanServer;
import stubserver.BackendServer;
import stubserver.UploadServer;

/**
 * Starts the stand-ins on loopback and points the app's settings at them, then starts the app as
 * Android would on a fresh install (the manifest's launcher intent), runs the services it starts, lets the
 * splash time pass, follows the activities started, and prints the one shown with its texts and
 * controls. With -Dlogin=true it then signs in with the default account.
 *
 *     mvn -B test -Dtest=StartApp [-Dlogin=true]
 *
 * Not in the normal test run: its name does not end in Test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The default account's password (README); R.string.d6 holds it encrypted. */
    static final String DEFAULT_PASSWORD = "price123";

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the stand-ins on loopback, reached through the settings the app reads
        HttpServer plans = FloorPlanServer.start(0);
        // The backend serves the config found in the app's raw resources.
        BackendServer backend = new BackendServer(0, new File("src/main/res/raw/app_config.pb"));
        UploadServer upload = new UploadServer(0, Files.createTempDirectory("uploads").toFile());
        System.setProperty("pricetool.openapi.url", "http://127.0.0.1:" + plans.getAddress().getPort() + "/p/openapi/");
        // commit writes synchronously, so the addresses are stored before the launcher activity
        // starts and reads them.
        App.getInstance().getPreferences().edit()
                .putString("pref_key_server_ip", "127.0.0.1").putInt("pref_key_server_port", backend.getPort())
                .putString("pref_key_server_ip_upload", "127.0.0.1").putInt("pref_key_server_port_upload", upload.getPort())
                .commit();
        System.out.println("stand-ins: plan search :" + plans.getAddress().getPort() + ", backend :" + backend.getPort()
                + ", upload :" + upload.getPort());
        // Uses the same intent a home screen would use, so the launch goes through the manifest's
        // launcher entry instead of a hard-coded class.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher intent: " + launch);
        Activity shown = follow(open(launch));
        print(shown);
        // Boolean.getBoolean reads the system property "login". Signing in is only tried when the
        // screen reached is a LoginActivity; otherwise the run just ends.
        if (Boolean.getBoolean("login") && shown instanceof LoginActivity) {
            ((EditText) shown.findViewById(R.id.an)).setText(DEFAULT_PASSWORD);
            System.out.println("signing in as \"" + app.getString(R.string.d7) + "\" with \"" + DEFAULT_PASSWORD + "\"");
            shown.findViewById(R.id.ao).performClick();
            print(follow(shown));
        }
        System.out.println("backend clients connected: " + backend.getClientCount());
    }

    /**
     * Loads the class named by the intent's component and drives it through setup to resume. An
     * intent with no component would throw here.
     */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> clz = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(clz, intent).setup().get();
    }

    /** Lets up to 5 s pass in 100 ms steps, opening each activity started, until one stays. */
    static Activity follow(Activity current) throws Exception {
        // 50 steps of 100 ms of looper time give 5 s. step is reset to 0 whenever a new activity
        // opens, so each one gets its own full 5 s. The method returns the first activity that
        // starts nothing for 50 steps in a row.
        for (int step = 0; step < 50; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the splash waits on a background thread, which looks at the clock every 100 ms
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            // Drains every service start recorded on the application, because Robolectric does not
            // run them on its own.
            for (Intent service; (service = shadowOf(current.getApplication()).getNextStartedService()) != null; ) {
                // the services the app started (its config request, the push service) run as Android would
                String name = service.getComponent() != null ? service.getComponent().getClassName()
                        : current.getPackageManager().resolveService(service, 0).serviceInfo.name;
                Robolectric.buildService(Class.forName(name).asSubclass(Service.class), service).create().startCommand(0, 1);
            }
            // Only activities started by the current activity are picked up; the previous activity
            // is dropped once the next one opens.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                System.out.println(current.getClass().getSimpleName() + " started " + next.getComponent().getShortClassName()
                        + (current.isFinishing() ? " and finished" : ""));
                current = open(next);
                step = 0;
            }
        }
        return current;
    }

    /**
     * Prints the activity's class and its visible support fragments, then its view tree, then the
     * latest toast if one was shown.
     */
    static void print(Activity activity) {
        System.out.println("== shown: " + activity.getClass().getName());
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    System.out.println("   page: " + f.getClass().getName());
                }
            }
        }
        print(activity.findViewById(android.R.id.content), "   ");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    static void print(View view, String indent) {
        // A hidden view is skipped together with its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Only positive ids have a resource entry name; views without an id print no name.
        String id = view.getId() > 0 ? " @" + view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            StringBuilder sb = new StringBuilder(indent).append(view.getClass().getSimpleName()).append(id)
                    .append(" \"").append(text.getText()).append('"');
            if (view instanceof EditText) {
                sb.append(" hint \"").append(text.getHint()).append('"');
            }
            if (view instanceof CompoundButton) {
                sb.append(((CompoundButton) view).isChecked() ? " checked" : " unchecked");
            }
            System.out.println(sb);
        } else if (view.isClickable() || view.hasOnClickListeners()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + " (tap)");
        }
        // Children are printed with the same indent, so the output is a flat list rather than a
        // nested one.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
