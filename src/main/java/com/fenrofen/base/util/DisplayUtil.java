/*
 * Converts dp and sp to pixels from the display metrics, reads screen size and orientation, and
 * sets window modes. setFullScreenWithStatusBar replaces the decor view's system UI flags while
 * statusBarLightMode adds to them, so for dark icons on a full-screen page statusBarLightMode must
 * come after fullScreen. hideInputWhenTouchOtherView is meant to be fed each touch event of an
 * activity and acts only on touch downs.
 */
package com.fenrofen.base.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen measures and window modes.
 */
public class DisplayUtil {

    /**
     * Rounds by adding 0.5 before truncating: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
     * Negative values truncate toward zero after the shift.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Lays the content out under a transparent status bar; lightStatusBar draws its icons dark.
     */
    public static void setFullScreenWithStatusBar(Window window, boolean lightStatusBar) {
        // Cleared because a translucent status flag makes the system ignore setStatusBarColor; the
        // next flag is what lets the window paint its own status bar colour.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (lightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Replaces the current flags rather than adding to them, so a light-status flag set
        // earlier is dropped when lightStatusBar is false.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Lays the activity out under a transparent status bar. */
    public static void fullScreen(android.app.Activity activity) {
        setFullScreenWithStatusBar(activity.getWindow(), false);
    }

    /** Draws the status bar's icons dark, for a light page. */
    public static void statusBarLightMode(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // ORs onto the current flags so the full-screen layout flags already set stay.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static boolean isScreenPortrait(android.app.Activity activity) {
        return activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_PORTRAIT;
    }
    public static int dpToPx(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayPxWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayPxHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so text sizes follow it.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
    public static int dpToPx(Context context, int dpValue) {
        // The cast picks the float overload; without it this call would resolve to itself.
        return dpToPx(context, (float) dpValue);
    }
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * On a touch down outside the focused text field and outside the excluded views, hides the
     * keyboard and clears the field's focus.
     */
    public static void hideInputWhenTouchOtherView(android.app.Activity activity, android.view.MotionEvent ev,
                                                   java.util.List<View> excludeViews) {
        if (ev.getAction() != android.view.MotionEvent.ACTION_DOWN) return;
        if (excludeViews != null) {
            for (View view : excludeViews) {
                int[] at = new int[2];
                view.getLocationOnScreen(at);
                // Raw coordinates are screen based, matching getLocationOnScreen; edges count as
                // inside, and a touch on any excluded view leaves the keyboard alone.
                if (ev.getRawX() >= at[0] && ev.getRawX() <= at[0] + view.getWidth()
                        && ev.getRawY() >= at[1] && ev.getRawY() <= at[1] + view.getHeight()) return;
            }
        }
        View focused = activity.getCurrentFocus();
        // Nothing happens unless the focused view is a text field; a touch inside that field keeps
        // the keyboard up.
        if (focused instanceof android.widget.EditText) {
            int[] loc = new int[2];
            focused.getLocationOnScreen(loc);
            if (ev.getRawX() >= loc[0] && ev.getRawX() <= loc[0] + focused.getWidth()
                    && ev.getRawY() >= loc[1] && ev.getRawY() <= loc[1] + focused.getHeight()) return;
            CommonUtils.hideKeyBoard(activity, focused);
            focused.clearFocus();
        }
    }
}
