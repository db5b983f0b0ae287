package com.alteza.pricetool;

/**
 * ID constants for the resources in {@code R.dimen}.
 */
public final class DimenRes {
    /** {@code @dimen/activity_horizontal_margin} */
    public static final int activity_horizontal_margin = 2131165184;
    /** {@code @dimen/activity_vertical_margin} */
    public static final int activity_vertical_margin = 2131165185;
    /** {@code @dimen/button_width} */
    public static final int button_width = 2131165186;
    /** {@code @dimen/center_marginTop} */
    public static final int center_marginTop = 2131165187;
    /** {@code @dimen/center_textsize} */
    public static final int center_textsize = 2131165188;
    /** {@code @dimen/cube_mints_content_view_padding} */
    public static final int cube_mints_content_view_padding = 2131165189;
    /** {@code @dimen/cube_mints_header_height} */
    public static final int cube_mints_header_height = 2131165190;
    /** {@code @dimen/dialog_line_height} */
    public static final int dialog_line_height = 2131165191;
    /** {@code @dimen/double_btn_width_420px} */
    public static final int double_btn_width_420px = 2131165192;
    /** {@code @dimen/double_line_height_210px} */
    public static final int double_line_height_210px = 2131165193;
    /** {@code @dimen/feedback_height} */
    public static final int feedback_height = 2131165194;
    /** {@code @dimen/feedback_max_height} */
    public static final int feedback_max_height = 2131165195;
    /** {@code @dimen/header_footer_left_right_padding} */
    public static final int header_footer_left_right_padding = 2131165196;
    /** {@code @dimen/header_footer_top_bottom_padding} */
    public static final int header_footer_top_bottom_padding = 2131165197;
    /** {@code @dimen/indicator_corner_radius} */
    public static final int indicator_corner_radius = 2131165198;
    /** {@code @dimen/indicator_internal_padding} */
    public static final int indicator_internal_padding = 2131165199;
    /** {@code @dimen/indicator_right_padding} */
    public static final int indicator_right_padding = 2131165200;
    /** {@code @dimen/line_height} */
    public static final int line_height = 2131165201;
    /** {@code @dimen/line_width} */
    public static final int line_width = 2131165202;
    /** {@code @dimen/list_bottom_shadow_height} */
    public static final int list_bottom_shadow_height = 2131165203;
    /** {@code @dimen/list_img_height} */
    public static final int list_img_height = 2131165204;
    /** {@code @dimen/margin_100p} */
    public static final int margin_100p = 2131165205;
    /** {@code @dimen/margin_10p} */
    public static final int margin_10p = 2131165206;
    /** {@code @dimen/margin_120p} */
    public static final int margin_120p = 2131165207;
    /** {@code @dimen/margin_120px} */
    public static final int margin_120px = 2131165208;
    /** {@code @dimen/margin_12px} */
    public static final int margin_12px = 2131165209;
    /** {@code @dimen/margin_14p} */
    public static final int margin_14p = 2131165210;
    /** {@code @dimen/margin_15p} */
    public static final int margin_15p = 2131165211;
    /** {@code @dimen/margin_18p} */
    public static final int margin_18p = 2131165212;
    /** {@code @dimen/margin_18px} */
    public static final int margin_18px = 2131165213;
    /** {@code @dimen/margin_190px} */
    public static final int margin_190px = 2131165214;
    /** {@code @dimen/margin_20p} */
    public static final int margin_20p = 2131165215;
    /** {@code @dimen/margin_22p} */
    public static final int margin_22p = 2131165216;
    /** {@code @dimen/margin_24px} */
    public static final int margin_24px = 2131165217;
    /** {@code @dimen/margin_25p} */
    public static final int margin_25p = 2131165218;
    /** {@code @dimen/margin_28p} */
    public static final int margin_28p = 2131165219;
    /** {@code @dimen/margin_30p} */
    public static final int margin_30p = 2131165220;
    /** {@code @dimen/margin_30px} */
    public static final int margin_30px = 2131165221;
    /** {@code @dimen/margin_36px} */
    public static final int margin_36px = 2131165222;
    /** {@code @dimen/margin_40p} */
    public static final int margin_40p = 2131165223;
    /** {@code @dimen/margin_45px} */
    public static final int margin_45px = 2131165224;
    /** {@code @dimen/margin_48px} */
    public static final int margin_48px = 2131165225;
    /** {@code @dimen/margin_50p} */
    public static final int margin_50p = 2131165226;
    /** {@code @dimen/margin_58p} */
    public static final int margin_58p = 2131165227;
    /** {@code @dimen/margin_60p} */
    public static final int margin_60p = 2131165228;
    /** {@code @dimen/margin_60px} */
    public static final int margin_60px = 2131165229;
    /** {@code @dimen/margin_6p} */
    public static final int margin_6p = 2131165230;
    /** {@code @dimen/margin_70p} */
    public static final int margin_70p = 2131165231;
    /** {@code @dimen/margin_72p} */
    public static final int margin_72p = 2131165232;
    /** {@code @dimen/margin_72px} */
    public static final int margin_72px = 2131165233;
    /** {@code @dimen/margin_80p} */
    public static final int margin_80p = 2131165234;
    /** {@code @dimen/margin_80px} */
    public static final int margin_80px = 2131165235;
    /** {@code @dimen/margin_88p} */
    public static final int margin_88p = 2131165236;
    /** {@code @dimen/margin_90px} */
    public static final int margin_90px = 2131165237;
    /** {@code @dimen/personal_head_height} */
    public static final int personal_head_height = 2131165238;
    /** {@code @dimen/personal_small_height} */
    public static final int personal_small_height = 2131165239;
    /** {@code @dimen/project_popt_width} */
    public static final int project_popt_width = 2131165240;
    /** {@code @dimen/single_line_height_132px} */
    public static final int single_line_height_132px = 2131165241;
    /** {@code @dimen/slide_view_icon_width_height} */
    public static final int slide_view_icon_width_height = 2131165242;
    /** {@code @dimen/tab_margin} */
    public static final int tab_margin = 2131165243;
    /** {@code @dimen/textsize_10sp} */
    public static final int textsize_10sp = 2131165244;
    /** {@code @dimen/textsize_11sp} */
    public static final int textsize_11sp = 2131165245;
    /** {@code @dimen/textsize_12sp} */
    public static final int textsize_12sp = 2131165246;
    /** {@code @dimen/textsize_14sp} */
    public static final int textsize_14sp = 2131165247;
    /** {@code @dimen/textsize_15sp} */
    public static final int textsize_15sp = 2131165248;
    /** {@code @dimen/textsize_16sp} */
    public static final int textsize_16sp = 2131165249;
    /** {@code @dimen/textsize_18sp} */
    public static final int textsize_18sp = 2131165250;
    /** {@code @dimen/textsize_24sp} */
    public static final int textsize_24sp = 2131165251;
    /** {@code @dimen/textsize_32sp} */
    public static final int textsize_32sp = 2131165252;
    /** {@code @dimen/textsize_36sp} */
    public static final int textsize_36sp = 2131165253;
    /** {@code @dimen/title_bar_height} */
    public static final int title_bar_height = 2131165254;
    /** {@code @dimen/title_line_height_120px} */
    public static final int title_line_height_120px = 2131165255;
    /** {@code @dimen/top_nav_scroll_line_height} */
    public static final int top_nav_scroll_line_height = 2131165256;
    /** {@code @dimen/top_nav_scroll_line_height_negative} */
    public static final int top_nav_scroll_line_height_negative = 2131165257;
    /** {@code @dimen/upgrade_dialog_width} */
    public static final int upgrade_dialog_width = 2131165258;
    /** {@code @dimen/warring_bottom_height} */
    public static final int warring_bottom_height = 2131165259;
    /** {@code @dimen/warring_text_size} */
    public static final int warring_text_size = 2131165260;
    /** {@code @dimen/warring_title_height_size} */
    public static final int warring_title_height_size = 2131165261;
    /** {@code @dimen/warring_title_text_size} */
    public static final int warring_title_text_size = 2131165262;
    /** {@code @dimen/warring_window_height} */
    public static final int warring_window_height = 2131165263;
    /** {@code @dimen/warring_window_width} */
    public static final int warring_window_width = 2131165264;
}
