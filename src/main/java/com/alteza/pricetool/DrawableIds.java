/*
 * Maps drawable names to fixed int identifiers, one public static final int per name, with no
 * methods or mutable state. Each is a compile-time constant, so Java copies its value into every
 * class that reads it: a changed number here reaches callers only after they are recompiled, and
 * any name can serve as a switch case label.
 */
package com.alteza.pricetool;

/**
 * drawable检索
 */

public final class DrawableIds {
  
  /**
   * The 35 values run without gaps from this 2130903040 to tab_index_un's 2130903074, rising by
   * one per name in character-code order, so no two names share a value.
   */
  public static final int all_icon_back_pr = 2130903040;
  
  public static final int all_icon_back_un = 2130903041;
  
  public static final int ic_launcher = 2130903042;
  
  public static final int icon_en = 2130903043;
  
  public static final int icon_geo = 2130903044;
  
  public static final int icon_st = 2130903045;
  
  public static final int load_img_loading = 2130903046;
  
  public static final int login_icon_close_pr = 2130903047;
  
  public static final int login_icon_close_un = 2130903048;
  
  public static final int login_icon_delete_pr = 2130903049;
  
  public static final int login_icon_delete_un = 2130903050;
  
  public static final int login_icon_password = 2130903051;
  
  public static final int login_icon_user = 2130903052;
  
  public static final int login_img_logo = 2130903053;
  
  public static final int login_img_pic = 2130903054;
  
  public static final int pic_icon_back_pr = 2130903055;
  
  public static final int pic_icon_back_un = 2130903056;
  
  public static final int pic_icon_design_pr = 2130903057;
  
  public static final int pic_icon_design_un = 2130903058;
  
  public static final int pic_img_shadow = 2130903059;
  
  public static final int plan_img_go_pr = 2130903060;
  
  public static final int plan_img_go_un = 2130903061;
  
  public static final int plan_img_list1 = 2130903062;
  
  public static final int plan_img_list2 = 2130903063;
  
  public static final int pop_img_failed = 2130903064;
  
  public static final int project_img_doing = 2130903065;
  
  public static final int project_img_done = 2130903066;
  
  public static final int project_img_todo = 2130903067;
  
  public static final int start_img_bg = 2130903068;
  
  public static final int start_img_info = 2130903069;
  
  public static final int start_img_logo = 2130903070;
  
  /**
   * Like every _pr/_un pair here, the two tab_feed names take adjacent values, 2130903071 and
   * 2130903072.
   */
  public static final int tab_feed_pr = 2130903071;
  
  public static final int tab_feed_un = 2130903072;
  
  public static final int tab_index_pr = 2130903073;
  
  public static final int tab_index_un = 2130903074;
}
