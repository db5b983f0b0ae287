/*
 * A CubeImageView that always takes its measured width as its height and crops the picture to the
 * centre; both constructors set CENTER_CROP, so XML and code creation behave alike.
 */
package com.alteza.common.biz.widget;

import android.content.Context;
import android.util.AttributeSet;

import in.srain.cube.image.CubeImageView;

/**
 * A square picture as wide as it is laid out, filled from the picture's centre.
 */
public class SquareCenterImageView extends CubeImageView {

    public SquareCenterImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public SquareCenterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the parent's height constraint play no
        // part, e.g. exactly 300px wide gives 300px high.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Sets the height to the measured width once more, so the view is square even if super
        // chose another height.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    /**
     * Loads url's picture through loader, whose load handler shows the loading and error pictures.
     */
    public void displayImage(in.srain.cube.image.ImageLoader loader, String url) {
        loadImage(loader, url);
    }
}
