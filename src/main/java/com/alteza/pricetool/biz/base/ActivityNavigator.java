package com.alteza.pricetool.biz.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alteza.pricetool.R;
import com.alteza.pricetool.app.PriceToolApp;
import com.alteza.pricetool.biz.login.LoginActivity;
import com.alteza.pricetool.biz.main.MainActivity;

/**
 * Description: 活动界面跳转工具类
 */
public class ActivityNavigator {
    /**
     * @param activity    The parent activity
     * @param topTitle    The top title;
     * @param topRightStr The top Right title name;
     */
    public static void startPage(Activity activity, Class<? extends Fragment> clz, Bundle args, String backTitle,
                                 String topTitle, String topRightStr) {
        // Uses the default back icon R.drawable.a, no bottom title, 0 for the right drawable
        // (meaning none) and no deputy title.
        startPageFull(activity, clz, args, backTitle, R.drawable.a, topTitle, null, topRightStr, 0, null);
    }

    /**
     * @param activity       The parent activity
     * @param topTitle       The top title;
     * @param topRightStr    The top Right title name;
     */
    public static void startPageWithBackRes(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                            String backTitle, int backRes, String topTitle, String topRightStr) {
        // Same as startPage, but the caller chooses the back icon.
        startPageFull(activity, clz, args, backTitle, backRes, topTitle, null, topRightStr, 0, null);
    }

    /**
     * @param activity  The parent activity
     * @param topTitle  The top title res id;
     * @param topRight  The top Right title res id;
     */
    public static void startPageWithTitleRes(Activity activity, Class<? extends Fragment> clz, Bundle args, int backTitle,
                                             int topTitle, int topRight) {
        PriceToolApp application = PriceToolApp.getInstance();
        // A resource id of 0 becomes a null string instead of being passed to getString, which
        // would throw for id 0.
        startPageFull(activity, clz, args, backTitle == 0 ? null : application.getString(backTitle), R.drawable.a,
                topTitle == 0 ? null : application.getString(topTitle), null,
                topRight == 0 ? null : application.getString(topRight), 0, null);
    }

    /**
     * @param activity  The parent activity
     * @param topTitle  The top title res id;
     * @param topRight  The top Right title res id;
     */
    public static void startPageWithTitleAndBackRes(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                                    int backTitle, int backRes, int topTitle, int topRight) {
        PriceToolApp application = PriceToolApp.getInstance();
        // Same 0-to-null mapping as above, with a caller-chosen back icon.
        startPageFull(activity, clz, args, backTitle == 0 ? null : application.getString(backTitle), backRes,
                topTitle == 0 ? null : application.getString(topTitle), null,
                topRight == 0 ? null : application.getString(topRight), 0, null);
    }

    /**
     * @param activity       The parent activity
     * @param topTitle       The top title;
     * @param bottomStr      The bottom name;
     * @param topRightStr    The top Right title name;
     */
    public static void startPageWithRightTitle(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                               String backTitle, String topTitle, String bottomStr, String topRightStr) {
        // Adds a bottom title to the startPage defaults.
        startPageFull(activity, clz, args, backTitle, R.drawable.a, topTitle, bottomStr, topRightStr, 0, null);
    }

    /**
     * @param activity       The parent activity
     * @param topTitle       The top title;
     * @param topTitleBack   The top back title res id;
     * @param bottomStr      The bottom name;
     * @param  topRightStr   The top Right title name;
     */
    public static void startPageWithBackAndRightTitle(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                                      String backTitle, int topTitleBack, String topTitle, String bottomStr, String topRightStr) {
        // The int argument is passed through as the back icon resource.
        startPageFull(activity, clz, args, backTitle, topTitleBack, topTitle, bottomStr, topRightStr, 0, null);
    }

    /**
     * @param activity                 The parent activity
     * @param topTitle                 The top title;
     * @param topRightStr              The top Right title name;
     * @param topTitleRightDrawableRes The top title Right Drawable Resource id;
     */
    public static void startPageWithRightTitleRes(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                                  String backTitle, String topTitle, String topRightStr,
                                                  int topTitleRightDrawableRes) {
        // Default back icon plus a drawable beside the right title.
        startPageFull(activity, clz, args, backTitle, R.drawable.a, topTitle, null, topRightStr, topTitleRightDrawableRes, null);
    }

    /**
     * @param activity          The parent activity
     * @param topTitle          The top title;
     * @param topRightStr       The top Right title name;
     * @param topTitleRightDrawableRes The top title Right Back Drawable Resource id;
     */
    public static void startPageWithRightDrawable(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                                  String backTitle, int backRes, String topTitle, String topRightStr,
                                                  int topTitleRightDrawableRes) {
        startPageFull(activity, clz, args, backTitle, backRes, topTitle, null, topRightStr, topTitleRightDrawableRes, null);
    }


    /**
     * @param activity          The parent activity
     * @param topTitle          The top title;
     * @param topRightStr       The top Right title name;
     * @param topRightDeputyStr The top Right deputy title name;
     */
    public static void startPageWithRightDeputy(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                                String backTitle, int backRes, String topTitle, String topRightStr,
                                                int topTitleRightDrawableRes, String topRightDeputyStr) {
        // This is the only overload combining a custom back icon, right drawable and deputy title.
        startPageFull(activity, clz, args, backTitle, backRes, topTitle, null, topRightStr, topTitleRightDrawableRes,
                topRightDeputyStr);
    }

    /**
     * @param activity                 The parent activity
     * @param topTitle                 The top title;
     * @param topRightStr              The top Right title name;
     * @param topTitleRightDrawableRes The top title Right Back Drawable Resource id;
     * @param topRightDeputyStr        The top Right deputy title name;
     */
    public static void startPageWithRightDrawableDeputy(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                                        String backTitle, String topTitle, String topRightStr,
                                                        int topTitleRightDrawableRes, String topRightDeputyStr) {
        startPageFull(activity, clz, args, backTitle, R.drawable.a, topTitle, null, topRightStr, topTitleRightDrawableRes,
                topRightDeputyStr);
    }

    /**
     * @param activity                 The parent activity
     * @param topTitle                 The top title;
     * @param bottomStr                The bottom name;
     * @param topRightStr              The top Right title name;
     * @param topTitleRightDrawableRes The top title Right Back Drawable Resource id;
     */
    public static void startPageWithRightTitleDeputy(Activity activity, Class<? extends Fragment> clz, Bundle args,
                                                      String backTitle, String topTitle, String bottomStr,
                                                      String topRightStr, int topTitleRightDrawableRes, String topRightDeputyStr) {
        // Default back icon with every other option supplied.
        startPageFull(activity, clz, args, backTitle, R.drawable.a, topTitle, bottomStr, topRightStr,
                topTitleRightDrawableRes, topRightDeputyStr);
    }

    /**
     * @param activity                 The parent activity 若参数有对应资源id,但此值为0，则代表免资源
     * @param topTitle                 The top title;
     * @param backTitle                The back title;
     * @param bottomStr                The bottom name;
     * @param topRightStr              The top Right title name;
     * @param topTitleRightDrawableRes The top title Right Back Drawable Resource id;
     * @param topRightDeputyStr        The top Right deputy title name;
     */
    public static void startPageFull(Activity activity, Class<? extends Fragment> clz, Bundle args, String backTitle,
                                     int backRes, String topTitle, String bottomStr, String topRightStr,
                                     int topTitleRightDrawableRes, String topRightDeputyStr) {
        // A null Bundle is allowed. A non-null one belongs to the caller and is modified in place,
        // so existing values under these keys are overwritten.
        if (args == null) {
            args = new Bundle();
        }

        // Null strings are still stored, so every key is always present. These names are the
        // contract with the page host; renaming one on only one side loses that value.
        args.putString("back_title", backTitle);
        args.putInt("back_res", backRes);
        args.putString("top_title", topTitle);
        args.putString("bottom_title", bottomStr);
        args.putString("top_right_title", topRightStr);
        args.putInt("top_title_right_drawable", topTitleRightDrawableRes);
        args.putString("top_right_deputy_title", topRightDeputyStr);

        openPage(activity, clz, args);
    }

    /**
     * Adds a page inside TopNavSubActivity; the fragment travels by class name, not as an
     * instance.
     */
    public static void openPage(Activity activity, Class<? extends Fragment> fragment, Bundle args) {
        PriceToolApp app = PriceToolApp.getInstance();
        Intent intent = new Intent(app, TopNavSubActivity.class);
        intent.putExtra("action_add_page", 1);
        intent.putExtra("class_name", fragment.getName());
        intent.putExtra("args", args);
        // If a TopNavSubActivity is already in the task, activities above it are finished before
        // it handles this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent(activity, intent);
    }

    /**
     * containsClazz is sent as class_include and decides whether the named class itself is popped.
     */
    public static void popPageToClass(Activity activity, Class<? extends Fragment> fragment, boolean containsClazz) {
        PriceToolApp app = PriceToolApp.getInstance();
        Intent intent = new Intent(app, TopNavSubActivity.class);
        intent.putExtra("action_pop_page", 1);
        intent.putExtra("class_name", fragment.getName());
        intent.putExtra("class_include", containsClazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent(activity, intent);
    }

    /**
     * Pops by count rather than by class, so no class_name extra is set.
     */
    public static void popPages(Activity activity, int count) {
        PriceToolApp app = PriceToolApp.getInstance();
        Intent intent = new Intent(app, TopNavSubActivity.class);
        intent.putExtra("action_pop_page", 1);
        intent.putExtra("pop_page_count", count);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent(activity, intent);
    }

    private static void launchIntent(Activity parent, Intent intent) {
        if (parent == null) {
            // Fallback order: the given activity, then the MainActivity instance, then the
            // application context.
            Activity mainActivity = MainActivity.getInstance();
            if (mainActivity == null) {
                PriceToolApp app = PriceToolApp.getInstance();
                // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, otherwise
                // startActivity throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                app.startActivity(intent);
            } else {
                mainActivity.startActivity(intent);
            }
        } else {
            parent.startActivity(intent);
        }
    }

    /**
     * 第二次顶部导航
     */
    public static void openSecondPage(Activity activity, Class<? extends Fragment> fragment, Bundle args) {
        // Same as openPage but targets SecondTopNavSubActivity. args is not null-checked here, and
        // no title keys are added.
        PriceToolApp app = PriceToolApp.getInstance();
        Intent intent = new Intent(app, SecondTopNavSubActivity.class);
        intent.putExtra("action_add_page", 1);
        intent.putExtra("class_name", fragment.getName());
        intent.putExtra("args", args);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launchIntent(activity, intent);
    }

    public static void openLogin(Activity activity){
        PriceToolApp application = PriceToolApp.getInstance();
        // Sets no flags itself; only the application-context fallback in launchIntent adds
        // NEW_TASK.
        launchIntent(activity, new Intent(application, LoginActivity.class));
    }
}
