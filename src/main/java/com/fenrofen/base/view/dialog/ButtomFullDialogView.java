package com.fenrofen.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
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
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
