/*
 * Maps animation time onto a piecewise-linear curve through evenly spaced samples, which
 * subclasses pass to the constructor.
 */
package com.alteza.pricetool.biz.widget.interpolator;

import android.view.animation.Interpolator;

abstract class FloatArrayInterpolator implements Interpolator {
    private final float[] values;
    private final float step;

    public FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1f / (this.values.length - 1);
    }

    @Override
    public float getInterpolation(float normalizedInterpolationTime) {
        // Outside (0,1) the result is pinned to 0 and 1, not to the first and last samples.
        if (normalizedInterpolationTime >= 1f) return 1f;
        if (normalizedInterpolationTime <= 0f) return 0f;

        // With 5 values the step is 0.25, so time 0.6 gives position 2 and fraction (0.6 - 0.5) /
        // 0.25 = 0.4, and the result is values[2] + 0.4 * (values[3] - values[2]).
        int position = Math.min((int) (normalizedInterpolationTime * (values.length - 1)), values.length - 2);

        float positionInCurrentInterval = (normalizedInterpolationTime - position * step) / step;

        float start = values[position];
        float end = values[position + 1];

        return start + (end - start) * positionInCurrentInterval;
    }
}
