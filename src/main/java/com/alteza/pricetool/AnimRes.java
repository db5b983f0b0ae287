package com.alteza.pricetool;

/**
 * ID constants for the resources in {@code R.anim}.
 */
public final class AnimRes {
    /** {@code @anim/base_stay_orig} */
    public static final int base_stay_orig = 2131034112;
    /** {@code @anim/bottom_side_in} */
    public static final int bottom_side_in = 2131034113;
    /** {@code @anim/bottom_side_out} */
    public static final int bottom_side_out = 2131034114;
    /** {@code @anim/effect_bg_show} */
    public static final int effect_bg_show = 2131034115;
    /** {@code @anim/fade_in} */
    public static final int fade_in = 2131034116;
    /** {@code @anim/fade_out} */
    public static final int fade_out = 2131034117;
    /** {@code @anim/loading} */
    public static final int loading = 2131034118;
    /** {@code @anim/popup_window_dismiss} */
    public static final int popup_window_dismiss = 2131034119;
    /** {@code @anim/popup_window_down_show} */
    public static final int popup_window_down_show = 2131034120;
    /** {@code @anim/popup_window_show} */
    public static final int popup_window_show = 2131034121;
    /** {@code @anim/right_side_in} */
    public static final int right_side_in = 2131034122;
    /** {@code @anim/right_side_out} */
    public static final int right_side_out = 2131034123;
    /** {@code @anim/slide_in_from_bottom} */
    public static final int slide_in_from_bottom = 2131034124;
    /** {@code @anim/slide_in_from_top} */
    public static final int slide_in_from_top = 2131034125;
    /** {@code @anim/slide_out_to_bottom} */
    public static final int slide_out_to_bottom = 2131034126;
    /** {@code @anim/slide_out_to_top} */
    public static final int slide_out_to_top = 2131034127;
}
