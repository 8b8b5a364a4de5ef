/*
 * Lists quick-guide instructions, one row per item, showing each item's title above its
 * description; it needs no listeners or extra state.
 */
package com.dormelin.weeye.view.adapter;

import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;

/**
 * 快速指引 adapter
 *
 */
public class FastInstructionAdapter extends BaseQuickAdapter<CustomUiManager.Instruction, BaseViewHolder> {

    public FastInstructionAdapter() {
        super(R.layout.item_fast_instruction);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomUiManager.Instruction item) {
        helper.setText(R.id.tv_fast_guide_top, item.title);
        helper.setText(R.id.tv_fast_guide_bottom, item.desc);
    }
}
