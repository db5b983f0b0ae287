/*
 * Checks FxService and FloatView under Robolectric. The first test starts the service with a
 * ProcessInfo for the current process. It then finds the single view added to the window manager,
 * polls until the overlay text carries that process's figures, and checks that destroy removes the
 * view again. The second test lays out a FloatView and compares the paths recorded on two redraws.
 */
package com.alteza.common.module.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowLegacyPath;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** The performance monitor: its overlay and the figures it shows each second. */
@RunWith(RobolectricTestRunner.class)
public class FxServiceTest {

    @Test
    public void startedServiceAddsItsOverlayAndShowsTheFigures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProcessInfo ui = new ProcessInfo();
        ui.pid = Process.myPid();
        ui.name = "ui";
        // The "ProcessData" extra key has to match the key the service reads its ProcessInfo from.
        Intent intent = new Intent(app, FxService.class).putExtra("ProcessData", ui);
        ServiceController<FxService> controller = Robolectric.buildService(FxService.class, intent).create()
                .startCommand(0, 1);

        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews();
        assertEquals(1, views.size());
        TextView overlay = (TextView) views.get(0);
        // started from outside the app (README)
        assertTrue(app.getPackageManager().getServiceInfo(new ComponentName(app, FxService.class), 0).exported);

        // At most 300 rounds of 10 ms, about 3 s, idling the main looper each time so posted text
        // updates run; the loop stops once the "ui:" line appears.
        for (int i = 0; i < 300 && !overlay.getText().toString().contains("ui:"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String text = overlay.getText().toString();
        assertTrue(text, text.contains("ui:" + ui.pid + " 内存使用："));
        assertTrue(text, text.contains("流量使用量："));

        // Destroying the service has to take its overlay off the window manager, leaving zero
        // views.
        controller.destroy();
        assertEquals(0, ((ShadowWindowManagerImpl) shadowOf(windowManager)).getViews().size());
    }

    @Test
    public void floatViewDrawsOneLineAcrossItsLaidOutWidthOnEachRedraw() {
        FloatView view = new FloatView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        Canvas canvas = new Canvas();
        // The legacy canvas shadow records every path drawn, indexed by draw order, so the two
        // draw calls below can be compared.
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);

        view.draw(canvas);
        // Number of points in the path from the first draw.
        int points = ((ShadowLegacyPath) Shadow.extract(drawn.getDrawnPath(0))).getPoints().size();
        view.draw(canvas);
        Path path = drawn.getDrawnPath(1);

        RectF bounds = new RectF();
        path.computeBounds(bounds, true);
        // layout(0, 0, 200, 100) gives a width of 200, so the line must span exactly 200. An
        // unchanged point count shows the second draw builds a new path rather than extending the
        // first one.
        assertEquals(200f, bounds.width(), 0.01f);
        assertEquals(points, ((ShadowLegacyPath) Shadow.extract(path)).getPoints().size());
    }
}
