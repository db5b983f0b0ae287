package com.alteza.pricetool;

/**
 * ID constants for the resources in {@code attr}.
 */
public final class AttrRes {
    /** {@code ?attr/dot_radius} */
    public static final int dot_radius = 2130771968;
    /** {@code ?attr/dot_selected_color} */
    public static final int dot_selected_color = 2130771971;
    /** {@code ?attr/dot_span} */
    public static final int dot_span = 2130771969;
    /** {@code ?attr/dot_unselected_color} */
    public static final int dot_unselected_color = 2130771970;
    /** {@code ?attr/max} */
    public static final int max = 2130771976;
    /** {@code ?attr/min_width} */
    public static final int min_width = 2130771977;
    /** {@code ?attr/more_action_dot_color} */
    public static final int more_action_dot_color = 2130771974;
    /** {@code ?attr/more_action_dot_radius} */
    public static final int more_action_dot_radius = 2130771972;
    /** {@code ?attr/more_action_dot_span} */
    public static final int more_action_dot_span = 2130771973;
    /** {@code ?attr/numberProgressBarStyle} */
    public static final int numberProgressBarStyle = 2130772021;
    /** {@code ?attr/progress} */
    public static final int progress = 2130771975;
    /** {@code ?attr/progress_reached_bar_height} */
    public static final int progress_reached_bar_height = 2130771980;
    /** {@code ?attr/progress_reached_color} */
    public static final int progress_reached_color = 2130771979;
    /** {@code ?attr/progress_text_color} */
    public static final int progress_text_color = 2130771983;
    /** {@code ?attr/progress_text_offset} */
    public static final int progress_text_offset = 2130771984;
    /** {@code ?attr/progress_text_size} */
    public static final int progress_text_size = 2130771982;
    /** {@code ?attr/progress_text_visibility} */
    public static final int progress_text_visibility = 2130771985;
    /** {@code ?attr/progress_unreached_bar_height} */
    public static final int progress_unreached_bar_height = 2130771981;
    /** {@code ?attr/progress_unreached_color} */
    public static final int progress_unreached_color = 2130771978;
    /** {@code ?attr/ptrAdapterViewBackground} */
    public static final int ptrAdapterViewBackground = 2130772010;
    /** {@code ?attr/ptrAnimationStyle} */
    public static final int ptrAnimationStyle = 2130772006;
    /** {@code ?attr/ptrDrawable} */
    public static final int ptrDrawable = 2130771998;
    /** {@code ?attr/ptrDrawableBottom} */
    public static final int ptrDrawableBottom = 2130772012;
    /** {@code ?attr/ptrDrawableEnd} */
    public static final int ptrDrawableEnd = 2130772002;
    /** {@code ?attr/ptrDrawableLoading} */
    public static final int ptrDrawableLoading = 2130772000;
    /** {@code ?attr/ptrDrawableRelease} */
    public static final int ptrDrawableRelease = 2130771999;
    /** {@code ?attr/ptrDrawableStart} */
    public static final int ptrDrawableStart = 2130772001;
    /** {@code ?attr/ptrDrawableTop} */
    public static final int ptrDrawableTop = 2130772011;
    /** {@code ?attr/ptrFooterPaddingBottom} */
    public static final int ptrFooterPaddingBottom = 2130771995;
    /** {@code ?attr/ptrFooterPaddingTop} */
    public static final int ptrFooterPaddingTop = 2130771994;
    /** {@code ?attr/ptrHeaderBackground} */
    public static final int ptrHeaderBackground = 2130771987;
    /** {@code ?attr/ptrHeaderPaddingBottom} */
    public static final int ptrHeaderPaddingBottom = 2130771993;
    /** {@code ?attr/ptrHeaderPaddingTop} */
    public static final int ptrHeaderPaddingTop = 2130771992;
    /** {@code ?attr/ptrHeaderSubTextColor} */
    public static final int ptrHeaderSubTextColor = 2130771989;
    /** {@code ?attr/ptrHeaderTextAppearance} */
    public static final int ptrHeaderTextAppearance = 2130772004;
    /** {@code ?attr/ptrHeaderTextColor} */
    public static final int ptrHeaderTextColor = 2130771988;
    /** {@code ?attr/ptrListViewExtrasEnabled} */
    public static final int ptrListViewExtrasEnabled = 2130772008;
    /** {@code ?attr/ptrLoadingAnimation} */
    public static final int ptrLoadingAnimation = 2130771991;
    /** {@code ?attr/ptrMode} */
    public static final int ptrMode = 2130771996;
    /** {@code ?attr/ptrOverScroll} */
    public static final int ptrOverScroll = 2130772003;
    /** {@code ?attr/ptrRefreshableViewBackground} */
    public static final int ptrRefreshableViewBackground = 2130771986;
    /** {@code ?attr/ptrRotateDrawableWhilePulling} */
    public static final int ptrRotateDrawableWhilePulling = 2130772009;
    /** {@code ?attr/ptrScrollingWhileRefreshingEnabled} */
    public static final int ptrScrollingWhileRefreshingEnabled = 2130772007;
    /** {@code ?attr/ptrShowIndicator} */
    public static final int ptrShowIndicator = 2130771997;
    /** {@code ?attr/ptrSubHeaderTextAppearance} */
    public static final int ptrSubHeaderTextAppearance = 2130772005;
    /** {@code ?attr/ptrShowText} */
    public static final int ptrShowText = 2130771990;
    /** {@code ?attr/ptrViewGroupId} */
    public static final int ptrViewGroupId = 2130772013;
    /** {@code ?attr/scrollheaderframe_conent_container} */
    public static final int scrollheaderframe_conent_container = 2130772015;
    /** {@code ?attr/scrollheaderframe_disable} */
    public static final int scrollheaderframe_disable = 2130772017;
    /** {@code ?attr/scrollheaderframe_footer} */
    public static final int scrollheaderframe_footer = 2130772016;
    /** {@code ?attr/scrollheaderframe_header} */
    public static final int scrollheaderframe_header = 2130772014;
    /** {@code ?attr/slider_banner_indicator} */
    public static final int slider_banner_indicator = 2130772018;
    /** {@code ?attr/slider_banner_pager} */
    public static final int slider_banner_pager = 2130772019;
    /** {@code ?attr/slider_banner_time_interval} */
    public static final int slider_banner_time_interval = 2130772020;
}
