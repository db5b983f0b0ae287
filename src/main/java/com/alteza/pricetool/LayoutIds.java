/*
 * Maps layout names to fixed int identifiers as public static final int constants in a final class
 * with no methods or state. Because each is a compile-time constant, Java copies the number into
 * every class that uses it, so a changed value reaches callers only after they are recompiled; the
 * names also work as switch case labels.
 */
package com.alteza.pricetool;

/**
 * layout检索
 */

public final class LayoutIds {
  
  /**
   * First of 37 values that run without gaps from 2130968576 to upgrade_dialog's 2130968612, one
   * per name in character-code order, so each value belongs to exactly one name.
   */
  public static final int activity_bigphotoview = 2130968576;
  
  public static final int activity_login = 2130968577;
  
  public static final int activity_main = 2130968578;
  
  public static final int activity_splash = 2130968579;
  
  public static final int activity_top_nav = 2130968580;
  
  public static final int common_top_nav = 2130968581;
  
  /**
   * The wrapped line only splits the declaration; its value, 2130968582, still follows
   * common_top_nav's 2130968581.
   */
  public static final int cube_views_load_more_default_footer =
      2130968582;
  
  public static final int dialog_confirm = 2130968583;
  
  public static final int dialog_edit = 2130968584;
  
  public static final int dialog_edit_item = 2130968585;
  
  public static final int dialog_progress = 2130968586;
  
  public static final int dialog_single_btn = 2130968587;
  
  public static final int dialog_toast = 2130968588;
  
  public static final int download_notification = 2130968589;
  
  public static final int float_layout = 2130968590;
  
  public static final int list_bottom_shadow_view =
      2130968591;
  
  public static final int list_margin_empty_view = 2130968592;
  
  public static final int list_top_empty_view = 2130968593;
  
  public static final int load_error_view = 2130968594;
  
  public static final int loading_view = 2130968595;
  
  public static final int plan_search_fragment = 2130968596;
  
  public static final int planlist_item_layout = 2130968597;
  
  public static final int price_change_room_layout =
      2130968598;
  
  /**
   * price_main_layout at 2130968599 sits between price_change_room_layout (2130968598) and
   * price_result_layout (2130968600), matching the name order.
   */
  public static final int price_main_layout = 2130968599;
  
  public static final int price_result_layout = 2130968600;
  
  public static final int price_routeplan_layout =
      2130968601;
  
  public static final int price_sum_layout = 2130968602;
  
  public static final int ptr_header = 2130968603;
  
  public static final int pull_to_refresh_header_horizontal =
      2130968604;
  
  public static final int pull_to_refresh_header_vertical =
      2130968605;
  
  public static final int room_list_item = 2130968606;
  
  public static final int setting_window_layout =
      2130968607;
  
  public static final int single_select_dialog = 2130968608;
  
  public static final int spinner_item = 2130968609;
  
  public static final int spinning_dialog = 2130968610;
  
  public static final int text_bubble = 2130968611;
  
  public static final int upgrade_dialog = 2130968612;
}
