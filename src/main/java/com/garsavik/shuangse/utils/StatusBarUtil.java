/*
 * Colours or clears the window's status bar. setColor sets the bar colour.
 * setTransparentForImageView makes the bar transparent, lets the layout draw under it, and pushes
 * one given view down by the bar's height so the bar does not cover it. The fragment variant does
 * the same.
 */
package com.garsavik.shuangse.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colouring and transparency.
 */
public class StatusBarUtil {

    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // setStatusBarColor only has an effect while the window draws system bar backgrounds, so
        // this flag is set first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setColor(activity, Color.TRANSPARENT);
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        if (needOffsetView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            // The bar height is added to the existing margin, not assigned. A view with a 20px top
            // margin and a 63px bar ends at 83px, and a second call on the same view adds the
            // height again.
            lp.topMargin += activity.getResources().getDimensionPixelSize(id);
            needOffsetView.setLayoutParams(lp);
        }
    }

    public static void setTransparentForImageViewInFragment(Activity activity, View needOffsetView) {
        setTransparentForImageView(activity, needOffsetView);
    }
}
