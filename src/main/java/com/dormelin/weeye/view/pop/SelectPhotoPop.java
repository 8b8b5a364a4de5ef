package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dormelin.weeye.R;

/**
 * Bottom menu to add media: take a photo, pick from the album, record a video (only when
 * showVideo), cancel. The three item buttons go to itemsOnClick, which tells them by id.
 */
public class SelectPhotoPop extends PopupWindow {
    public SelectPhotoPop(Activity context, View.OnClickListener itemsOnClick) {
        this(context, itemsOnClick, false);
    }

    public SelectPhotoPop(Activity context, View.OnClickListener itemsOnClick, boolean showVideo) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_photo, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_video).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_video).setVisibility(showVideo ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
    }
}
