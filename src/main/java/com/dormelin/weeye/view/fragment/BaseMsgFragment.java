/*
 * Base class for message-list fragments that supports browsing, a multi-select edit mode and
 * deletion. Each row is a bean wrapping a payload plus an isSelected flag, and that flag in
 * dataList is the shared state for selection. Checkbox taps, select-all and swipe-menu deletes
 * change or read these flags, and updateBottomUI then tells the OnSelectListener whether any row
 * is selected. The adapter must also implement IMultiChoose, because row taps and edit-mode
 * switching cast it to that interface. initView starts the refresh spinner and loads data, and
 * initData installs the row click handling.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.base.BaseRecyclerViewFragment;
import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.base.view.SwipeLayout;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.EditableCallback;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.adapter.IMultiChoose;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * E is the payload handed to handleItemClick, and T is the selectable bean that wraps it. The
 * IListEdit methods at the end just delegate to the public edit methods.
 */
public abstract class BaseMsgFragment<E, T extends BaseMultiSelectBean<E>> extends BaseRecyclerViewFragment<T> implements IListEdit {
    protected EditableCallback editableCallback;
    private OnSelectListener listener;
    /**
     * Remembers that onExistSelected(true) has already been sent, so repeated updates with a
     * non-empty selection don't resend it. The false state is sent again on every update that
     * finds nothing selected.
     */
    private boolean isExistSelected;

    @Override
    public void setSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_msg;
    }

    protected abstract void handleItemClick(E data);

    @Override
    protected void initData() {
        super.initData();
        initItemClick();
    }

    private void initItemClick() {
        // Only two child ids are handled: the checkbox container toggles selection, and the row
        // layout opens the item.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener<T>() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<T, ? extends BaseViewHolder> adapter, View view, int position) {
                if (view.getId() == R.id.ll_checkbox) {
                    // The clicked view is the ll_checkbox container, so the CheckBox is found
                    // inside it. The new state is written both to the view and to the bean so the
                    // two stay in step.
                    final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
                    boolean isChecked = checkBox.isChecked();
                    T baseMultiSelectBean = adapter.getItem(position);
                    checkBox.setChecked(!isChecked);
                    baseMultiSelectBean.isSelected = !isChecked;
                    // The selected argument is not used; the selection state is recomputed from
                    // the whole list.
                    selectOrUnselectOne(baseMultiSelectBean.isSelected);
                } else if (view.getId() == R.id.layout) {
                    // In multi-choose mode a row tap does nothing; otherwise the bean's payload
                    // goes to the subclass.
                    if (((IMultiChoose) adapter).enableMultiChoose()) {

                    } else {
                        handleItemClick(adapter.getItem(position).data);
                    }
                }
            }
        });
    }

    private void selectOrUnselectOne(boolean selected) {
        updateBottomUI();
    }

    @Override
    protected final BaseQuickAdapter.OnItemClickListener<T> getItemClickListener(List<T> dataList) {
        return null;
    }

    @Override
    protected void initView() {
        super.initView();
        initSwipe();
        // 显示正在加载
        swipeRefreshLayout.setRefreshing(true);
        // Loading starts only after the swipe listener is attached and the spinner is shown.
        getData();
    }

    private void initSwipe() {
        final SwipeLayout.OnSwipeItemTouchListener listener = new SwipeLayout.OnSwipeItemTouchListener();
        recyclerView.addOnItemTouchListener(listener);
        // The swiped row's bean travels as the menu view's tag, and a null tag is ignored. One
        // bean is wrapped as a singleton list so it goes through the same deleteMsgList path as a
        // batch delete.
        listener.setOnMenuClickListener(menuView -> {
            final BaseMultiSelectBean msgMsgBean = (BaseMultiSelectBean) menuView.getTag();
            if (msgMsgBean != null) {
                // 删除单条消息
                deleteMsgList(Collections.singletonList((T) msgMsgBean));
            }
        });
    }

    public void showOrHideEditUI(boolean isEdit) {
        ((IMultiChoose) adapter).enableMultiChoose(isEdit);
        // Pull-to-refresh is disabled while editing so the list can't be reloaded in the middle of
        // a selection.
        swipeRefreshLayout.setEnabled(!isEdit);
    }

    /**
     * 结合数据状态更新 btn 的 UI 状态
     */
    private void updateBottomUI() {
        // The loop stops at the first selected bean, so count ends as 0 or 1. For example, with
        // flags [false, true, true] the loop stops at index 1 with count 1.
        int count = 0;
        int size = dataList.size();
        List<T> acsLists = dataList;
        for (int i = 0; i < size; i++) {
            if (acsLists.get(i).isSelected) {
                count++;
                break;
            }
        }
        if (count != 0) { // 为真表明存在选中的项
            if (!isExistSelected) {
                if (listener != null) {
                    listener.onExistSelected(true);
                }
                isExistSelected = true;
            }
        } else {
            if (listener != null) {
                listener.onExistSelected(false);
            }
            isExistSelected = false;
        }
    }

    /**
     * Only beans that isCanBeDeleted accepts change their flag; the others keep theirs. notify
     * only controls the adapter redraw, and the selection state is always recomputed afterward.
     */
    public void selectAll(boolean isSelected, boolean notify) {
        for (BaseMultiSelectBean<E> msgBean : dataList) {
            if (isCanBeDeleted((T) msgBean)) {
                msgBean.isSelected = isSelected;
            }
        }
        if (notify) {
            adapter.notifyDataSetChanged();
        }
        updateBottomUI();
    }

    private List<T> getSelectedList() {
        // Stays null when nothing is selected, which is why deleteSelectedMsg checks for null
        // rather than for an empty list.
        List<T> selectedList = null;
        for (BaseMultiSelectBean<E> listBean : dataList) {
            if (listBean.isSelected) {
                if (selectedList == null) {
                    selectedList = new ArrayList<>();
                }
                selectedList.add((T) listBean);
            }
        }
        return selectedList;
    }

    /**
     * 判断消息是否可以被删除
     */
    protected abstract boolean isCanBeDeleted(T msg);

    public void deleteSelectedMsg() {
        List<T> selectedList = getSelectedList();
        if (selectedList != null) {
            deleteMsgList(selectedList);
        }
    }

    protected abstract void deleteMsgList(List<T> selectedList);

    @Override
    protected void showLoading() {
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }

    @Override
    protected void dismissLoading() {
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }

    @Override
    protected View getEmptyView() {
        // Inflated without a parent, so the base class decides where the view is attached.
        View view = getLayoutInflater().inflate(R.layout.empty_view, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_empty_view_ic);
        imageView.setImageResource(R.drawable.ic_empty_view_no_messages);
        TextView textView = (TextView) view.findViewById(R.id.tv_empty_view_tip);
        textView.setText(R.string.com_nodata);
        return view;
    }

    @Override
    public void selectOrUnselectAll(boolean isSelected, boolean toCancel) {
        // The toCancel flag is passed through as selectAll's notify argument.
        selectAll(isSelected, toCancel);
    }

    @Override
    public void showHideEditUI(boolean show) {
        showOrHideEditUI(show);
    }

    @Override
    public void delete() {
        deleteSelectedMsg();
    }

    @Override
    public void setEditableCallback(EditableCallback editableCallback) {
        this.editableCallback = editableCallback;
    }
}
