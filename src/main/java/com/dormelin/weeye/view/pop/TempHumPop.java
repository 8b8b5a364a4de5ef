/*
 * Reads the cached device parameters once, when the popup is built, and shows the temperature, a
 * slash, then the humidity with a percent sign. The popup wraps that single text view.
 */
package com.dormelin.weeye.view.pop;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;

/** Shows the temperature and humidity the camera's sensor last reported. */
public class TempHumPop extends PopupWindow {
    public TempHumPop(Context context) {
        super(context);
        TextView text = new TextView(context);
        DeviceParams params = FenrofenUser.getInstance().getCachedDeviceParams();
        // With no cached parameters the text view stays empty, and nothing refreshes it later.
        if (params != null) {
            text.setText(params.getTemperature() + " / " + params.getHumidity() + "%");
        }
        setContentView(text);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
