package com.fenrofen.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/** A dialog of the full screen width, sitting at the bottom, holding the given view. */
public class ButtomFullDialogView extends Dialog {
    public ButtomFullDialogView(Context context, View view, boolean cancelable) {
        super(context);
        setContentView(view);
        setCancelable(cancelable);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
import com.fenrofen.base.R;

/** A dialog across the bottom of the screen showing the given view; cancelable on outside taps. */
import android.view.Window;
import android.view.WindowManager;

import com.fenrofen.base.R;

/**
 * A dialog of the given view across the whole width at the bottom of the screen.
 */
public class ButtomFullDialogView extends Dialog {

    public ButtomFullDialogView(Context context, View view, boolean cancelable) {
        super(context, R.style.PPSDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
