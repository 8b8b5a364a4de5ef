/*
 * Lists homes the user can join. A home not yet joined shows a checkbox, and one already joined or
 * being joined shows a coloured status label instead. Selection is kept in each HomeForJoin's
 * isSelected flag; convert reads it, and selectOrUnselect flips it and updates the visible
 * checkbox without a rebind.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.bean.HomeForJoin;

import java.util.ArrayList;
import java.util.List;

public class HomeListJoinHomeAdapter extends BaseQuickAdapter<HomeForJoin, BaseViewHolder> {

    private final int joiningColor;
    private final int joinedColor;

    public HomeListJoinHomeAdapter(List<HomeForJoin> data) {
        // The list is cast, so the caller must pass an actual ArrayList.
        super(R.layout.item_home_list_join, (ArrayList<HomeForJoin>) data);
        joiningColor = Color.parseColor("#FF945E");
        joinedColor = Color.parseColor("#AAAAAA");
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeForJoin item) {

        // Status 0 means selectable. Statuses 1 and 2 get grey "joined" and orange "joining"
        // labels, and any other nonzero status shows the label with whatever text and colour the
        // view already had.
        if (item.data.getJoinStatus() == 0) {
            helper.setVisible(R.id.checkbox, true);
            helper.setVisible(R.id.tv_state, false);
        } else {
            helper.setVisible(R.id.checkbox, false);
            if (item.data.getJoinStatus() == 1) {
                helper.setTextColor(R.id.tv_state, joinedColor);
                helper.setText(R.id.tv_state, R.string.com_joined);
            } else if (item.data.getJoinStatus() == 2) {
                helper.setTextColor(R.id.tv_state, joiningColor);
                helper.setText(R.id.tv_state, R.string.com_joining);
            }
            helper.setVisible(R.id.tv_state, true);
        }
        // Applied even when the checkbox is hidden, so its checked state still follows the item's
        // flag.
        helper.setChecked(R.id.checkbox, item.isSelected);
        helper.setText(R.id.tv_name, item.data.getFamilyName());
    }

    /**
     * 选中或者取消选中
     */
    public void selectOrUnselect(HomeForJoin homeJoin, View helper) {
        // The helper argument is the row view; only the flag and that row's checkbox change, and
        // no rebind happens.
        homeJoin.isSelected = !homeJoin.isSelected;
        CheckBox checkBox = (CheckBox) helper.findViewById(R.id.checkbox);
        checkBox.setChecked(homeJoin.isSelected);
    }
}
