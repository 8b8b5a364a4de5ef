/*
 * Builds the menu in code. item() adds a centred, padded TextView for each entry to a vertical
 * layout and returns it. The share and download rows are kept in fields so showShareAndDownload
 * can hide or show them later. Every tap dismisses the dialog first, then reports the entry's
 * choice.
 */
package com.dormelin.weeye.view.pop;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.fenrofen.base.util.DisplayUtil;

/**
 * The more menu of an alarm's cloud clip: share (0), download (1) and, for the device's master,
 * delete (2); share and download show once the clip is downloaded.
 */
public class CloudShortVideoMoreDialog extends Dialog {
    public interface OnChoiceListener {
        void onChoice(int choice);
    }

    private final TextView shareTv;
    private final TextView downloadTv;

    public CloudShortVideoMoreDialog(Context context, boolean isMaster, OnChoiceListener listener) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        shareTv = item(content, R.string.tool_item_share, 0, listener);
        downloadTv = item(content, R.string.cloud_short_video_download, 1, listener);
        if (isMaster) {
            item(content, R.string.com_delete, 2, listener);
        }
        // Cancel's -1 fails the choice >= 0 check, so tapping it only dismisses the dialog and
        // never reaches the listener.
        item(content, R.string.com_cancel, -1, listener);
        setContentView(content);
    }

    private TextView item(LinearLayout content, int text, int choice, OnChoiceListener listener) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // 14dp is converted to pixels for the screen density and used on all four sides.
        int padding = DisplayUtil.dip2px(getContext(), 14);
        tv.setPadding(padding, padding, padding, padding);
        tv.setOnClickListener(v -> {
            dismiss();
            if (choice >= 0) {
                listener.onChoice(choice);
            }
        });
        content.addView(tv);
        return tv;
    }

    /**
     * GONE removes the two rows from the layout, so the menu shrinks; delete and cancel stay as
     * they are.
     */
    public void showShareAndDownload(boolean show) {
        shareTv.setVisibility(show ? View.VISIBLE : View.GONE);
        downloadTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
