package com.alteza.pricetool;

/**
 * ID constants for the resources in {@code R.drawable}.
 */
public final class DrawableRes {
    /** {@code @drawable/all_btn_red1_pr} */
    public static final int all_btn_red1_pr = 2130837504;
    /** {@code @drawable/all_btn_red1_un} */
    public static final int all_btn_red1_un = 2130837505;
    /** {@code @drawable/all_img_shadow} */
    public static final int all_img_shadow = 2130837506;
    /** {@code @drawable/back_btn} */
    public static final int back_btn = 2130837507;
    /** {@code @drawable/bg_number_tip} */
    public static final int bg_number_tip = 2130837508;
    /** {@code @drawable/blank_img_blank} */
    public static final int blank_img_blank = 2130837509;
    /** {@code @drawable/blank_img_failed} */
    public static final int blank_img_failed = 2130837510;
    /** {@code @drawable/body_icon_nowifi} */
    public static final int body_icon_nowifi = 2130837511;
    /** {@code @drawable/body_icon_wifi} */
    public static final int body_icon_wifi = 2130837512;
    /** {@code @drawable/btn_bg_black_selector} */
    public static final int btn_bg_black_selector = 2130837513;
    /** {@code @drawable/btn_bg_orange_selector} */
    public static final int btn_bg_orange_selector = 2130837514;
    /** {@code @drawable/btn_selctor_pr} */
    public static final int btn_selctor_pr = 2130837515;
    /** {@code @drawable/btn_selctor_un} */
    public static final int btn_selctor_un = 2130837516;
    /** {@code @drawable/content_bg} */
    public static final int content_bg = 2130837517;
    /** {@code @drawable/dialog_bg} */
    public static final int dialog_bg = 2130837518;
    /** {@code @drawable/dialog_btn_orange} */
    public static final int dialog_btn_orange = 2130837519;
    /** {@code @drawable/dialog_btn_orange_press} */
    public static final int dialog_btn_orange_press = 2130837520;
    /** {@code @drawable/dialog_btn_white} */
    public static final int dialog_btn_white = 2130837521;
    /** {@code @drawable/dialog_btn_white_press} */
    public static final int dialog_btn_white_press = 2130837522;
    /** {@code @drawable/dynamic_img_textbg} */
    public static final int dynamic_img_textbg = 2130837523;
    /** {@code @drawable/edit_bg_shape} */
    public static final int edit_bg_shape = 2130837524;
    /** {@code @drawable/gray_color_shape} */
    public static final int gray_color_shape = 2130837525;
    /** {@code @drawable/ic_launcher} */
    public static final int ic_launcher = 2130837526;
    /** {@code @drawable/icon_notify_download} */
    public static final int icon_notify_download = 2130837527;
    /** {@code @drawable/icon_spinner_bg2} */
    public static final int icon_spinner_bg2 = 2130837528;
    /** {@code @drawable/indicator_bg_bottom} */
    public static final int indicator_bg_bottom = 2130837529;
    /** {@code @drawable/indicator_bg_top} */
    public static final int indicator_bg_top = 2130837530;
    /** {@code @drawable/list_item_middle_pressed_bg} */
    public static final int list_item_middle_pressed_bg = 2130837531;
    /** {@code @drawable/list_item_middle_unpress_bg} */
    public static final int list_item_middle_unpress_bg = 2130837532;
    /** {@code @drawable/list_item_top_bg} */
    public static final int list_item_top_bg = 2130837533;
    /** {@code @drawable/load_img_loading} */
    public static final int load_img_loading = 2130837534;
    /** {@code @drawable/login_icon_delete_pr} */
    public static final int login_icon_delete_pr = 2130837535;
    /** {@code @drawable/login_icon_delete_un} */
    public static final int login_icon_delete_un = 2130837536;
    /** {@code @drawable/personal_item} */
    public static final int personal_item = 2130837537;
    /** {@code @drawable/plan_img_go_pr} */
    public static final int plan_img_go_pr = 2130837538;
    /** {@code @drawable/plan_img_list1} */
    public static final int plan_img_list1 = 2130837539;
    /** {@code @drawable/pop_bg_black75} */
    public static final int pop_bg_black75 = 2130837540;
    /** {@code @drawable/progress_bar_style_orange} */
    public static final int progress_bar_style_orange = 2130837541;
    /** {@code @drawable/progress_img_popbg} */
    public static final int progress_img_popbg = 2130837542;
    /** {@code @drawable/progress_oringe_bg} */
    public static final int progress_oringe_bg = 2130837543;
    /** {@code @drawable/progress_oringe_light} */
    public static final int progress_oringe_light = 2130837544;
    /** {@code @drawable/progressbar_loading} */
    public static final int progressbar_loading = 2130837545;
    /** {@code @drawable/progressbar_mini} */
    public static final int progressbar_mini = 2130837546;
    /** {@code @drawable/ptr_head_pull_ic} */
    public static final int ptr_head_pull_ic = 2130837547;
    /** {@code @drawable/ptr_head_release_ic} */
    public static final int ptr_head_release_ic = 2130837548;
    /** {@code @drawable/select_item_bg} */
    public static final int select_item_bg = 2130837549;
    /** {@code @drawable/selector_all_btn_red_one} */
    public static final int selector_all_btn_red_one = 2130837550;
    /** {@code @drawable/selector_bigphoto_back} */
    public static final int selector_bigphoto_back = 2130837551;
    /** {@code @drawable/selector_bigphoto_design} */
    public static final int selector_bigphoto_design = 2130837552;
    /** {@code @drawable/selector_bottom_btn} */
    public static final int selector_bottom_btn = 2130837553;
    /** {@code @drawable/selector_bottom_toolbar} */
    public static final int selector_bottom_toolbar = 2130837554;
    /** {@code @drawable/selector_btn_bg} */
    public static final int selector_btn_bg = 2130837555;
    /** {@code @drawable/selector_dialog_single_item} */
    public static final int selector_dialog_single_item = 2130837556;
    /** {@code @drawable/selector_list_middle_item} */
    public static final int selector_list_middle_item = 2130837557;
    /** {@code @drawable/selector_login_icon_close} */
    public static final int selector_login_icon_close = 2130837558;
    /** {@code @drawable/selector_tab_feed} */
    public static final int selector_tab_feed = 2130837559;
    /** {@code @drawable/selector_tab_index} */
    public static final int selector_tab_index = 2130837560;
    /** {@code @drawable/spinner_bg} */
    public static final int spinner_bg = 2130837561;
    /** {@code @drawable/spinner_bg_list} */
    public static final int spinner_bg_list = 2130837562;
    /** {@code @drawable/toast_bg} */
    public static final int toast_bg = 2130837563;
    /** {@code @drawable/trans} */
    public static final int trans = 2130837565;
    /** {@code @drawable/transparent} */
    public static final int transparent = 2130837566;
    /** {@code @drawable/upgrade_dialog_scroll} */
    public static final int upgrade_dialog_scroll = 2130837564;
}
