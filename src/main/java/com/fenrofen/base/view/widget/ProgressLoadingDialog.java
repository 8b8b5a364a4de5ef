/*
 * Dialog fragment that shows a wait message, taken from the "msg" argument when it is present and
 * from a string resource otherwise. An "is_cancel" argument decides whether back cancels the
 * dialog, and a touch outside it never dismisses it.
 */
package com.fenrofen.base.view.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.fenrofen.base.R;

public class ProgressLoadingDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run here, before the dialog is created, for the no-title style and theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, R.style.PPSDialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.fragment_dialog, container);

        String content = getString(R.string.toast_wait);
        TextView tv_content_msg = rootView.findViewById(R.id.tv_content_msg);
        tv_content_msg.setText(content);
        if (args != null) {
            if (args.containsKey("msg")) {
                tv_content_msg.setText(args.getString("msg"));
            }
            if (args.containsKey("is_cancel")) {
                getDialog().setCancelable(args.getBoolean("is_cancel", true));
            }
        }
        // Set after the arguments are read, so even a cancelable dialog ignores touches outside
        // it.
        getDialog().setCanceledOnTouchOutside(false);

        return rootView;
    }

}
