package com.fenrofen.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import com.fenrofen.base.R;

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
    }
}
