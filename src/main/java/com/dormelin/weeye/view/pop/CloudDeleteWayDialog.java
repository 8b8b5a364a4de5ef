package com.dormelin.weeye.view.pop;

import android.app.AlertDialog;
import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Asks how a day's cloud recordings are deleted: the whole day (which 1) or, for type 1, a part
 * of it picked on the time ruler (which 0).
 */
public class CloudDeleteWayDialog extends AlertDialog {
    public interface Callback {
        void callback(int which);
    }

    public CloudDeleteWayDialog(Context context, int type, Callback callback) {
        super(context);
        setMessage(context.getString(R.string.device_cloud_delete_way));
        setButton(BUTTON_POSITIVE, context.getString(R.string.device_cloud_delete_day), (dialog, which) -> callback.callback(1));
        if (type == 1) {
            setButton(BUTTON_NEUTRAL, context.getString(R.string.device_cloud_delete_part), (dialog, which) -> callback.callback(0));
        }
        setButton(BUTTON_NEGATIVE, context.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss());
    }
}
