/*
 * Checks LoginActivity under Robolectric. Each test builds a fresh activity and reads the
 * "price_user_info" preferences. A successful sign-in writes a timestamp there, sets the login
 * status to 1 and starts MainActivity. Other tests cover the wrong and empty password toasts, the
 * panel that hides while the window is shorter, and the clear icon that works only on a focused
 * field.
 */
package com.alteza.pricetool.biz.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alteza.pricetool.R;
import com.alteza.common.app.App;
import com.alteza.pricetool.biz.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Signing in with the default account that PriceToolApp stores on first start. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** The password d6 holds encrypted (README). */
    static final String DEFAULT_PASSWORD = "price123";

    LoginActivity activity;
    SharedPreferences prefs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("price_user_info", Context.MODE_PRIVATE);
    }

    /**
     * Types the password into an, clicks ao, and idles the looper so posted work such as toasts
     * and activity starts completes before the caller checks.
     */
    void login(String password) {
        ((EditText) activity.findViewById(R.id.an)).setText(password);
        activity.findViewById(R.id.ao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void defaultAccountWithItsPasswordOpensMain() {
        // The account field am starts filled with the d7 string.
        assertEquals(activity.getString(R.string.d7), ((EditText) activity.findViewById(R.id.am)).getText().toString());

        // A space on each side of the password still signs in, so the input is trimmed before the
        // comparison.
        login(" " + DEFAULT_PASSWORD + " ");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(prefs.getString("price_user_time", null));
        assertEquals(1, App.getInstance().getLoginStatus());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheToastAndStays() {
        login("wrong");

        assertEquals(activity.getString(R.string.b8), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(prefs.getString("price_user_time", null));
        assertEquals(0, App.getInstance().getLoginStatus());
    }

    @Test
    public void emptyPasswordShowsTheToast() {
        // A single space trims to empty, so the ak toast appears instead of the wrong-password b8
        // toast.
        login(" ");

        assertEquals(activity.getString(R.string.ak), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** The window as the soft keyboard resizes it: measured and laid out at height. */
    static void resize(View window, int height) {
        // Both specs are EXACTLY, so the decor view takes the given height whatever its children
        // request, just as a resized window would.
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), height);
    }

    @Test
    public void panelMakesRoomWhileTheKeyboardShows() {
        View window = activity.getWindow().getDecorView();
        View close = activity.findViewById(R.id.ai);
        int height = window.getHeight();
        // 400 px shorter than the full height acts as a shown keyboard; the ai view must become
        // INVISIBLE, then VISIBLE again at full height.
        resize(window, height - 400);
        assertEquals(View.INVISIBLE, close.getVisibility());
        resize(window, height);
        assertEquals(View.VISIBLE, close.getVisibility());
    }

    /**
     * Builds a DOWN and an UP event one pixel inside the right edge, at the vertical centre, in
     * screen coordinates. offsetLocation then converts them to the view's own coordinates; for
     * example, bounds from x 20 to 220 give x 219, which becomes 199.
     */
    static void tapRightEdge(View field) {
        Rect bounds = new Rect();
        field.getGlobalVisibleRect(bounds);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(t, t, action, bounds.right - 1, bounds.centerY(), 0);
            event.offsetLocation(-bounds.left, -bounds.top);
            field.dispatchTouchEvent(event);
        }
    }

    @Test
    public void rightEdgeTapClearsOnlyWhileTheClearIconShows() {
        EditText pwd = (EditText) activity.findViewById(R.id.an);
        // a right padding, as a device's field background has
        pwd.setPadding(0, 0, 10, 0);
        pwd.setText("secret");
        // The first tap reaches an unfocused field, so the text is kept.
        tapRightEdge(pwd);
        assertEquals("secret", pwd.getText().toString());
        // the tap focused the field, which shows the icon
        tapRightEdge(pwd);
        assertEquals("", pwd.getText().toString());
    }
}
