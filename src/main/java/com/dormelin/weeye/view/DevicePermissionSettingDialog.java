/*
 * Bottom-sheet dialog that lets the user pick one of three permission levels, 0, 1 or 2, each
 * shown as a tappable row. The constructor styles the window, inflates the layout and paints the
 * selection for the current permission field. setData then supplies the permission and an opaque
 * data object, which is handed back unchanged to onPermissionSelectedListener. Tapping a row
 * repaints the highlight and notifies the listener only when the level differs from the stored
 * one, and every tap closes the dialog. The third row is hidden for TYPE_SHARED_DEVICE.
 */
package com.dormelin.weeye.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormelin.weeye.R;

public class DevicePermissionSettingDialog extends Dialog {

    /**
     * Dialog modes: TYPE_SHARED_DEVICE hides the level-2 row, and any other value shows it.
     */
    public static final int TYPE_SHARED_DEVICE = 0;
    public static final int TYPE_SHARED_HOME_DEVICE = 1;

    private Context context;
    private int type;
    private onPermissionSelectedListener listener;
    /**
     * Level set by setData and compared on each row tap. It is 0 until setData runs, so the first
     * row is highlighted at construction.
     */
    private int permission;
    private int selectedBackgroundColor;
    private int unselectedBackgroundColor;
    private int selectedColor;
    private int grayColor;
    private int darkColor;
    /**
     * Opaque value from setData, passed back as-is with every selection callback.
     */
    private Object data;

    private ImageView ivView;
    private ImageView ivControl;
    private ImageView ivNo;
    private View layoutView;
    private View layoutControl;
    private View layoutNo;
    private TextView permission0Tv;
    private TextView permission1Tv;
    private TextView permission2Tv;

    private TextView permission0DescTv;
    private TextView permission1DescTv;
    private TextView permission2DescTv;

    public DevicePermissionSettingDialog(Context context, int type, onPermissionSelectedListener listener) {
        super(context, R.style.custom_dialog2);
        init(type, listener);
    }

    private void init(int type, onPermissionSelectedListener listener) {
        // Colors are resolved from the dialog's own context, obtained with getContext(), rather
        // than from the constructor argument.
        this.context = getContext();
        this.type = type;
        this.listener = listener;
        final int mainColor = ContextCompat.getColor(context, R.color.color_main);
        // Keeps the main color's RGB and forces its alpha to 0x19 (25 of 255, about 10% opacity).
        // For 0xFF3366CC the OR gives 0xFF3366CC and the AND gives 0x193366CC, a faint tint for
        // the selected row.
        selectedBackgroundColor = ((mainColor | 0xFF000000) & 0x19FFFFFF);
        unselectedBackgroundColor = ContextCompat.getColor(context, R.color.transparent);
        selectedColor = mainColor;
        grayColor = ContextCompat.getColor(context, R.color.white_cc);
        darkColor = ContextCompat.getColor(context, R.color.font_dark);
        // The content view is set before the window attributes below. Width MATCH_PARENT with
        // bottom gravity makes the dialog span the screen width at the bottom, using the
        // bottom-sheet window animation.
        initView();
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
        window.setGravity(Gravity.BOTTOM);
    }

    private void initView() {
        View contentView = getLayoutInflater().inflate(R.layout.dialog_shared_permission_new, null);
        initSelectView(contentView);
        setContentView(contentView);
    }

    /**
     * All row views must be looked up before updatePermission, which writes to every one of them.
     */
    private void initSelectView(View contentView) {
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        layoutView = contentView.findViewById(R.id.layout_view);
        layoutControl = contentView.findViewById(R.id.layout_control);
        layoutNo = contentView.findViewById(R.id.layout_no_permission);

        ivView = contentView.findViewById(R.id.iv_view);
        ivControl = contentView.findViewById(R.id.iv_control);
        ivNo = contentView.findViewById(R.id.iv_no_permission);

        permission0Tv = contentView.findViewById(R.id.tv_0);
        permission1Tv = contentView.findViewById(R.id.tv_1);
        permission2Tv = contentView.findViewById(R.id.tv_2);
        permission0DescTv = contentView.findViewById(R.id.tv_0_desc);
        permission1DescTv = contentView.findViewById(R.id.tv_1_desc);
        permission2DescTv = contentView.findViewById(R.id.tv_2_desc);

        if (type == TYPE_SHARED_DEVICE) {
            layoutNo.setVisibility(View.GONE);
        } else {
            layoutNo.setVisibility(View.VISIBLE);
        }

        updatePermission(permission);

        layoutView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the level equal to the permission field fires no callback, and the
                // dialog is dismissed in both cases. The other two rows follow the same rule.
                if (permission != 0) {
                    updatePermission(0);
                    if (listener != null) {
                        listener.onPermissionSelected(0, data);
                    }
                }
                dismiss();
            }
        });
        layoutControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permission != 1) {
                    updatePermission(1);
                    if (listener != null) {
                        listener.onPermissionSelected(1, data);
                    }
                }
                dismiss();
            }
        });
        layoutNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (permission != 2) {
                    updatePermission(2);
                    if (listener != null) {
                        listener.onPermissionSelected(2, data);
                    }
                }
                dismiss();
            }
        });
    }

    /**
     * Paints the chosen row with the tinted background, a visible icon and main-color texts. The
     * other two rows get a transparent background, a hidden icon, a dark title and a gray
     * description. Values other than 0, 1 or 2 change nothing. The parameter shadows the field, so
     * this does not change the stored permission.
     */
    private void updatePermission(int permission) {
        if (permission == 0) {
            ivView.setVisibility(View.VISIBLE);
            ivControl.setVisibility(View.GONE);
            ivNo.setVisibility(View.GONE);
            layoutView.setBackgroundColor(selectedBackgroundColor);
            layoutControl.setBackgroundColor(unselectedBackgroundColor);
            layoutNo.setBackgroundColor(unselectedBackgroundColor);

            permission0Tv.setTextColor(selectedColor);
            permission0DescTv.setTextColor(selectedColor);
            permission1Tv.setTextColor(darkColor);
            permission1DescTv.setTextColor(grayColor);
            permission2Tv.setTextColor(darkColor);
            permission2DescTv.setTextColor(grayColor);
        } else if (permission == 1) {
            ivView.setVisibility(View.GONE);
            ivControl.setVisibility(View.VISIBLE);
            ivNo.setVisibility(View.GONE);
            layoutView.setBackgroundColor(unselectedBackgroundColor);
            layoutControl.setBackgroundColor(selectedBackgroundColor);
            layoutNo.setBackgroundColor(unselectedBackgroundColor);

            permission0Tv.setTextColor(darkColor);
            permission0DescTv.setTextColor(grayColor);
            permission1Tv.setTextColor(selectedColor);
            permission1DescTv.setTextColor(selectedColor);
            permission2Tv.setTextColor(darkColor);
            permission2DescTv.setTextColor(grayColor);
        } else if (permission == 2) {
            ivView.setVisibility(View.GONE);
            ivControl.setVisibility(View.GONE);
            ivNo.setVisibility(View.VISIBLE);
            layoutView.setBackgroundColor(unselectedBackgroundColor);
            layoutControl.setBackgroundColor(unselectedBackgroundColor);
            layoutNo.setBackgroundColor(selectedBackgroundColor);

            permission0Tv.setTextColor(darkColor);
            permission0DescTv.setTextColor(grayColor);
            permission1Tv.setTextColor(darkColor);
            permission1DescTv.setTextColor(grayColor);
            permission2Tv.setTextColor(selectedColor);
            permission2DescTv.setTextColor(selectedColor);
        }
    }

    /**
     * Called with the picked level, 0 to 2, and the object given to setData; a null listener is
     * allowed and is simply skipped.
     */
    public interface onPermissionSelectedListener {
        void onPermissionSelected(int permission, Object data);
    }

    /**
     * Can be called any time after construction. It stores the level used to suppress repeat
     * callbacks, along with the data object, and repaints the rows.
     */
    public void setData(int permission, Object data) {
        this.permission = permission;
        this.data = data;
        updatePermission(permission);
    }
}
