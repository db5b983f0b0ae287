/*
 * TextView that draws a filled usage graph behind its text. Percentage samples are plotted as a
 * polyline starting at the bottom-left corner, across evenly spaced x positions, and closed back
 * down to the bottom edge. updateUsage replaces both the text and the sample list. The x positions
 * are set in the constructor and recomputed in onSizeChanged.
 */
package com.alteza.common.module.test;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alteza.R;

import java.util.LinkedList;
import java.util.List;

public class FloatView extends TextView {

    private int viewWidth;
    private int viewHeight;

    private Paint paint;
    private List<Float> usage = new LinkedList<>();
    private static final int POINT_COUNT = 21;
    private List<Float> xPositions = new LinkedList<>();
    private Path path;

    public FloatView(Context context) {
        this(context, null);
    }

    public FloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        setBackgroundColor(res.getColor(R.color.secondary_gray));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(res.getColor(R.color.orange));
        path = new Path();

        for (int i = 0; i < POINT_COUNT; i++) {
            // Starts with 21 samples of 1 percent, so the first draw shows a near-flat line along
            // the bottom.
            usage.add(1f);
        }

        viewWidth = getWidth();
        viewHeight = getHeight();

        float step = viewWidth / (float) (POINT_COUNT - 1);
        // The first x stays at 0; onSizeChanged recomputes only indices 1 to 20.
        xPositions.add(0f);
        for (int i = 1; i < POINT_COUNT; i++) {
            xPositions.add(step * i);
        }
    }

    /**
     * Both sizes are 0 in the constructor, before layout; the laid-out size places the x positions.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        for (int i = 1; i < POINT_COUNT; i++) {
            xPositions.set(i, w / (float) (POINT_COUNT - 1) * i);
        }
    }

    public final void updateUsage(float value, List<Float> usage) {
        setText("内存使用率:" + Math.round(value));
        // Stored by reference; no copy is made.
        this.usage = usage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = viewHeight;
        path.reset();
        path.moveTo(0, h);
        List<Float> list = usage;
        final int count = list.size();
        int i;
        // With fewer than two samples, nothing is drawn over the text.
        if (count > 1) {
            List<Float> xl = xPositions;
            for (i = 0; i < count; i++) {
                // Maps a percentage to a pixel row from the bottom; with h = 200 and a value of
                // 25, y = 200 - 25*200/100 = 150.
                path.lineTo(xl.get(i), h - (list.get(i) * h) / 100);
            }
            path.lineTo(viewWidth, h);
            path.moveTo(0, h);
            canvas.drawPath(path, paint);
        }
    }


}
