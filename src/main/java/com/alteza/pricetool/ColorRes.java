package com.alteza.pricetool;

/**
 * ID constants for the resources in {@code R.color}.
 */
public final class ColorRes {
    /** {@code @color/activity_bg_gray} */
    public static final int activity_bg_gray = 2131361792;
    /** {@code @color/bigphoto_bottom_bg} */
    public static final int bigphoto_bottom_bg = 2131361793;
    /** {@code @color/bigphoto_bottom_bg_un} */
    public static final int bigphoto_bottom_bg_un = 2131361794;
    /** {@code @color/black} */
    public static final int black = 2131361795;
    /** {@code @color/black2} */
    public static final int black2 = 2131361796;
    /** {@code @color/blue} */
    public static final int blue = 2131361797;
    /** {@code @color/button_enable_color_selector} */
    public static final int button_enable_color_selector = 2131361856;
    /** {@code @color/button_text_color_selector} */
    public static final int button_text_color_selector = 2131361857;
    /** {@code @color/colorAccent} */
    public static final int colorAccent = 2131361798;
    /** {@code @color/colorPrimary} */
    public static final int colorPrimary = 2131361799;
    /** {@code @color/colorPrimaryDark} */
    public static final int colorPrimaryDark = 2131361800;
    /** {@code @color/color_404040} */
    public static final int color_404040 = 2131361801;
    /** {@code @color/color_606066} */
    public static final int color_606066 = 2131361802;
    /** {@code @color/color_b18351} */
    public static final int color_b18351 = 2131361803;
    /** {@code @color/color_fffefe} */
    public static final int color_fffefe = 2131361804;
    /** {@code @color/cube_holo_blue_bright} */
    public static final int cube_holo_blue_bright = 2131361805;
    /** {@code @color/cube_holo_blue_dark} */
    public static final int cube_holo_blue_dark = 2131361806;
    /** {@code @color/cube_holo_blue_light} */
    public static final int cube_holo_blue_light = 2131361807;
    /** {@code @color/cube_holo_green_dark} */
    public static final int cube_holo_green_dark = 2131361808;
    /** {@code @color/cube_holo_green_light} */
    public static final int cube_holo_green_light = 2131361809;
    /** {@code @color/cube_holo_orange_dark} */
    public static final int cube_holo_orange_dark = 2131361810;
    /** {@code @color/cube_holo_orange_light} */
    public static final int cube_holo_orange_light = 2131361811;
    /** {@code @color/cube_holo_purple} */
    public static final int cube_holo_purple = 2131361812;
    /** {@code @color/cube_holo_red_dark} */
    public static final int cube_holo_red_dark = 2131361813;
    /** {@code @color/cube_holo_red_light} */
    public static final int cube_holo_red_light = 2131361814;
    /** {@code @color/cube_mints_333333} */
    public static final int cube_mints_333333 = 2131361815;
    /** {@code @color/cube_mints_4d90fe} */
    public static final int cube_mints_4d90fe = 2131361816;
    /** {@code @color/cube_mints_666666} */
    public static final int cube_mints_666666 = 2131361817;
    /** {@code @color/cube_mints_999999} */
    public static final int cube_mints_999999 = 2131361818;
    /** {@code @color/cube_mints_app_base_background} */
    public static final int cube_mints_app_base_background = 2131361819;
    /** {@code @color/cube_mints_base_font_color} */
    public static final int cube_mints_base_font_color = 2131361820;
    /** {@code @color/cube_mints_black} */
    public static final int cube_mints_black = 2131361821;
    /** {@code @color/cube_mints_cccccc} */
    public static final int cube_mints_cccccc = 2131361822;
    /** {@code @color/cube_mints_f1f1f1} */
    public static final int cube_mints_f1f1f1 = 2131361823;
    /** {@code @color/cube_mints_main_color} */
    public static final int cube_mints_main_color = 2131361824;
    /** {@code @color/cube_mints_white} */
    public static final int cube_mints_white = 2131361825;
    /** {@code @color/dark_gray_image_bg} */
    public static final int dark_gray_image_bg = 2131361826;
    /** {@code @color/default_image_bg} */
    public static final int default_image_bg = 2131361827;
    /** {@code @color/dialog_bg} */
    public static final int dialog_bg = 2131361828;
    /** {@code @color/dialog_cancel_btn_color_selector} */
    public static final int dialog_cancel_btn_color_selector = 2131361858;
    /** {@code @color/dialog_confirm_btn_color_selector} */
    public static final int dialog_confirm_btn_color_selector = 2131361859;
    /** {@code @color/disable_gray} */
    public static final int disable_gray = 2131361829;
    /** {@code @color/edit_text_add_member} */
    public static final int edit_text_add_member = 2131361830;
    /** {@code @color/edit_text_black} */
    public static final int edit_text_black = 2131361831;
    /** {@code @color/edit_text_hint_add_member} */
    public static final int edit_text_hint_add_member = 2131361832;
    /** {@code @color/edit_text_hint_gray} */
    public static final int edit_text_hint_gray = 2131361833;
    /** {@code @color/effect_text_color_selector} */
    public static final int effect_text_color_selector = 2131361860;
    /** {@code @color/gesture_background} */
    public static final int gesture_background = 2131361834;
    /** {@code @color/gray_line} */
    public static final int gray_line = 2131361835;
    /** {@code @color/gray_line2} */
    public static final int gray_line2 = 2131361836;
    /** {@code @color/green} */
    public static final int green = 2131361837;
    /** {@code @color/holo_blue_bright} */
    public static final int holo_blue_bright = 2131361838;
    /** {@code @color/holo_green_light} */
    public static final int holo_green_light = 2131361839;
    /** {@code @color/holo_orange_light} */
    public static final int holo_orange_light = 2131361840;
    /** {@code @color/holo_red_light} */
    public static final int holo_red_light = 2131361841;
    /** {@code @color/light_white} */
    public static final int light_white = 2131361842;
    /** {@code @color/line_color_gray} */
    public static final int line_color_gray = 2131361843;
    /** {@code @color/main_text_color} */
    public static final int main_text_color = 2131361844;
    /** {@code @color/main_text_color_selector} */
    public static final int main_text_color_selector = 2131361861;
    /** {@code @color/orange} */
    public static final int orange = 2131361845;
    /** {@code @color/personal_item_click_color} */
    public static final int personal_item_click_color = 2131361846;
    /** {@code @color/progress_bar_not_reach_gray} */
    public static final int progress_bar_not_reach_gray = 2131361847;
    /** {@code @color/radio_btn_textcolor_selector} */
    public static final int radio_btn_textcolor_selector = 2131361862;
    /** {@code @color/red} */
    public static final int red = 2131361848;
    /** {@code @color/secondary_gray} */
    public static final int secondary_gray = 2131361849;
    /** {@code @color/third_gray} */
    public static final int third_gray = 2131361850;
    /** {@code @color/time_line_color} */
    public static final int time_line_color = 2131361851;
    /** {@code @color/transparent} */
    public static final int transparent = 2131361852;
    /** {@code @color/white} */
    public static final int white = 2131361853;
    /** {@code @color/whitle} */
    public static final int whitle = 2131361854;
    /** {@code @color/whitle_2} */
    public static final int whitle_2 = 2131361855;
}
