/*
 * Hosts one of four message list fragments, chosen by an int extra, and adds a shared edit mode on
 * top of it. initData picks the fragment and keeps it twice: as a Fragment for the transaction and
 * as an IListEdit for edit commands. In edit mode ivSubmit swaps places with rightText and the
 * delete bar. The fragment reports selections through OnSelectListener, which enables the delete
 * bar, and reports editability through EditableCallback, which shows the edit icon. Back presses
 * leave edit mode before leaving the screen.
 */
package com.dormelin.weeye.view.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.EditableCallback;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.fragment.CustomerServiceMsgFragment;
import com.dormelin.weeye.view.fragment.CustomerWorkOderFragment;
import com.dormelin.weeye.view.fragment.DeviceShareMsgFragment;
import com.dormelin.weeye.view.fragment.HomeShareMsgFragment;
import com.dormelin.weeye.view.fragment.IListEdit;

public class NewMsgActivity extends BaseActivity {

    /**
     * onSaveInstanceState also writes curType under this key.
     */
    public static final String INTENT_EXTRA_SHARE_KEY = "intent_extra_share";
    public static final int TYPE_DEVICE = 0;
    public static final int TYPE_HOME = 1;
    public static final int TYPE_CUSTOMER_ORDER = 2;
    public static final int TYPE_CUSTOMER_MSG = 3;
    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.v_delete)
    View deleteImg;
    @BindView(R.id.tv_delete)
    View deleteTv;
    /**
     * initData sends any value other than 0, 1 or 2 to the customer service fragment, but initView
     * sets a title only for 0 to 3.
     */
    private int curType = TYPE_DEVICE;
    private boolean isOnEditState = false;
    private boolean isOnSelectAllState = false;

    private Fragment fragment;

    private IListEdit listEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null discards any saved state, so the fragment manager restores no earlier
        // fragments. The fragment is always rebuilt from the intent.
        super.onCreate(null);
        setContentView(R.layout.activity_new_share_msg);
        initData();
        initView();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to TYPE_DEVICE when the extra is absent.
            curType = intent.getIntExtra(INTENT_EXTRA_SHARE_KEY, TYPE_DEVICE);
        }
        if (curType == TYPE_DEVICE) {
            DeviceShareMsgFragment deviceFragment = DeviceShareMsgFragment.newInstance();
            fragment = deviceFragment;
            listEdit = deviceFragment;
        } else if (curType == TYPE_HOME) {
            HomeShareMsgFragment homeFragment = HomeShareMsgFragment.newInstance();
            fragment = homeFragment;
            listEdit = homeFragment;
        } else if (curType == TYPE_CUSTOMER_ORDER) {
            CustomerWorkOderFragment orderFragment = CustomerWorkOderFragment.newInstance();
            fragment = orderFragment;
            listEdit = orderFragment;
        } else {
            CustomerServiceMsgFragment serviceFragment = CustomerServiceMsgFragment.newInstance();
            fragment = serviceFragment;
            listEdit = serviceFragment;
        }
        // The listener is attached before the fragment is added, so the fragment's first report
        // already reaches the delete bar.
        listEdit.setSelectListener(new OnSelectListener() {
            @Override
            public void onExistSelected(boolean exist) {
                setBottomEnable(exist);
            }
        });
    }

    @Override
    public void initView() {
        if (curType == TYPE_DEVICE) {
            setTitleResId(R.string.device_setting_share);
        } else if (curType == TYPE_HOME) {
            setTitleResId(R.string.home_message_share);
        } else if (curType == TYPE_CUSTOMER_ORDER) {
            setTitleResId(R.string.msg_work_order);
        } else if (curType == TYPE_CUSTOMER_MSG) {
            setTitleResId(R.string.com_customer_msg);
        }

        rightText.setTextSize(15);
        rightText.setText(R.string.com_done);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideEdit(false);
            }
        });
        // rightText acts as the done button and is shown only in edit mode.
        rightText.setVisibility(View.GONE);

        int padding = DisplayUtil.dip2px(this, 13);
        ivSubmit.setPadding(padding, padding, padding, padding);
        ivSubmit.setImageResource(R.drawable.ic_new_edit);
        ivSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideEdit(true);
            }
        });
        // This is overridden right away: initEditBtn hides the icon until the fragment reports
        // that its list is editable.
        ivSubmit.setVisibility(View.VISIBLE);

        initBottom();

        showFragment();
        // Must run after initBottom, because a selection callback from the fragment touches the
        // bottom views.
        initEditBtn();
    }

    private void initEditBtn() {
        updateEditBtn(false);
        listEdit.setEditableCallback(new EditableCallback() {
            @Override
            public void callback(final boolean editable) {
                updateEditBtn(editable);
            }
        });
    }

    /*
    实时更新编辑按钮状态
     */
    public void updateEditBtn(boolean editable) {
        if (editable) {
            ivSubmit.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.GONE);
        }
    }

    /**
     * Deleting goes through the fragment and then leaves edit mode, which also clears the
     * selection.
     */
    private void initBottom() {
        bottomV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listEdit.delete();
                showOrHideEdit(false);
            }
        });
        // The delete bar starts disabled until the fragment reports that something is selected.
        setBottomEnable(false);
    }

    private void setBottomEnable(boolean enable) {

        bottomV.setEnabled(enable);
        deleteTv.setEnabled(enable);
        deleteImg.setEnabled(enable);
    }

    private void selectAll(boolean selectAll) {
        listEdit.selectOrUnselectAll(selectAll, false);
        isOnSelectAllState = selectAll;
    }

    //展示或隐藏编辑页面
    private void showOrHideEdit(boolean isOnEditState) {
        if (isOnEditState) {
            ivSubmit.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            bottomV.setVisibility(View.VISIBLE);
        } else {
            ivSubmit.setVisibility(View.VISIBLE);
            rightText.setVisibility(View.GONE);
            bottomV.setVisibility(View.GONE);
        }
        // Leaving edit mode unselects everything, so entering it again starts with no selection.
        if (!isOnEditState) {
            selectAll(false);
        }
        listEdit.showHideEditUI(isOnEditState);
        // The field is updated last, and handleEditState reads it to decide what back does.
        this.isOnEditState = isOnEditState;
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onBackClick(View view) {
        if (handleEditState()) {
            return;
        }
        super.onBackClick(view);
    }

    @Override
    public void onBackPressed() {
        if (handleEditState()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * @return 是否处于编辑视图
     */
    private boolean handleEditState() {
        if (isOnEditState) {//如果处于编辑视图，则退出编辑状态
            showOrHideEdit(false);
            return true;
        }
        return false;
    }

    private void showFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is already in the container before adding this one.
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    @Override
    protected void onDestroy() {
        // Cancels every pending request on the shared FenrofenUser instance before the base class
        // teardown.
        FenrofenUser.getInstance().cancelAllRequest();
        dismissLoading();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(INTENT_EXTRA_SHARE_KEY, curType);
    }
}
