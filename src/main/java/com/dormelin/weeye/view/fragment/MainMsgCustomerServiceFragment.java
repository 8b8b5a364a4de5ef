/*
 * Hosts a work-order page and a customer-message page in a ViewPager and runs one shared
 * multi-select edit mode for whichever page is current. Bottom-bar and header actions (delete,
 * mark read, select all, done) are forwarded to the current child through IListEdit, indexed by
 * curIndex. Children report selection changes back through OnSelectListener to refresh the bottom
 * bar. Edit-state changes are posted on RxBus tagged with editTag, an EditCancel carrying the same
 * tag ends edit mode, and a sticky ShowFeedbackMsg event lets other screens switch pages. initView
 * reads the fragmentList that initData fills.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrofen.base.base.NewBaseFragment;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.next.easynavigation.adapter.ViewPagerAdapter;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.OnSelectListener;
import com.dormelin.weeye.view.activity.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MainMsgCustomerServiceFragment extends NewBaseFragment {

    public static final String TAG = "MainMsgCustomerServiceFragment";

    @BindView(R.id.rl_bottom)
    View bottomV;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.rl_checkbox)
    View checkBoxRl;
    @BindView(R.id.tv_delete)
    TextView deleteTv;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_multi_choose)
    View multiChooseV;
    @BindView(R.id.tv_read)
    TextView readTv;
    @BindView(R.id.tv_single_title)
    View singleTitle;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Tag sent with each EditState and compared with EditCancel.tag. Events carrying any other tag
     * are ignored.
     */
    private int editTag = 3;
    /**
     * Index into fragmentList of the visible page. Every child* method uses it, so it must always
     * point at an existing page.
     */
    private int curIndex = 0;
    /**
     * Current edit-mode state. showHideEditUI returns early when asked for the state it already
     * holds.
     */
    private boolean isInEdit = false;
    private List<Fragment> fragmentList;
    private boolean supportCustomerService;



    /**
     * Subscription to the sticky ShowFeedbackMsg event, disposed in onDestroy through
     * stopListenShowOrder.
     */
    private Disposable order;

    public static MainMsgCustomerServiceFragment newInstance() {
        return new MainMsgCustomerServiceFragment();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_main_msg_customer_service;
    }

    @Override
    protected void initData() {
        supportCustomerService = ConfigUtils.getInstance().isSupportCustomerService(getActivity());
        // The configured value is overwritten here, so the customer-message page is added and the
        // tabbed header is shown.
        supportCustomerService = true;
        fragmentList = new ArrayList<>();
        // Work orders are page 0 and customer messages page 1. This order matches the titles in
        // initMagic and the curIndex == 1 check in setUserVisibleHint.
        fragmentList.add(CustomerWorkOderFragment.newInstance());
        if (supportCustomerService) {
            fragmentList.add(CustomerServiceMsgFragment.newInstance());
        }

    }

    @Override
    protected void initView() {
        initBottomView();
        listenEditCancel();
        initViewPager();
        // Runs after initViewPager because initMagic calls viewPager.setCurrentItem, which has no
        // effect until an adapter is set.
        initTopNavigation();
        listenShowFragment();
    }

    private void initViewPager() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // curIndex is updated first, so the childShowHideEditUI call inside showHideEditUI
                // reaches the newly selected page. Passing isCurrent true posts the exit from edit
                // mode.
                curIndex = position;
                showHideEditUI(false, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);

    }

    private void initTopNavigation() {
        if (supportCustomerService) {
            singleTitle.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.VISIBLE);
            multiChooseV.setVisibility(View.GONE);
            initMagic(curIndex);
        } else {
            singleTitle.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
            multiChooseV.setVisibility(View.GONE);
            getChildFragmentManager().beginTransaction().replace(R.id.view_pager, fragmentList.get(0));
        }
    }

    private void initMagic(int default_position) {
        ArrayList<String> mTitleDataList = new ArrayList<>();
        mTitleDataList.add(getString(R.string.msg_work_order));
        mTitleDataList.add(getString(R.string.com_customer_msg));
        int txtSelectedColor = ResourcesCompat.getColor(getResources(), R.color.font_dark, null);
        int mainColor = ResourcesCompat.getColor(getResources(), R.color.color_main, null);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitleDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFontPagerTitleView simplePagerTitleView = new ColorFontPagerTitleView(context);
                // UI type 3 uses a fixed 15sp title that is not bold, with the main color when
                // selected, and getIndicator returns no underline for it. Other types use 16sp
                // titles with dark selected text and an underline.
                if (CustomUiManager.getUIType() == 3) {
                    simplePagerTitleView.setSizeCanChangedByScroll(false);
                    simplePagerTitleView.setNormalSpSize(15);
                    simplePagerTitleView.setSelectedSpSize(15);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#777777"));
                    simplePagerTitleView.setSelectedColor(mainColor);
                    simplePagerTitleView.setSelectedTxtBold(false);
                } else {
                    simplePagerTitleView.setNormalSpSize(16);
                    simplePagerTitleView.setSelectedSpSize(16);
                    simplePagerTitleView.setNormalColor(Color.parseColor("#7a7a7a"));
                    simplePagerTitleView.setSelectedColor(txtSelectedColor);
                }
                simplePagerTitleView.setText(mTitleDataList.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                if (CustomUiManager.getUIType() == 3) {
                    // With no indicator returned, only the title colors mark the selected tab.
                    return null;
                }
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(mainColor);
                indicator.setRoundRadius(DisplayUtil.dip2px(context, 1.5f));
                indicator.setLineWidth(DisplayUtil.dip2px(context, 12));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        viewPager.setCurrentItem(default_position);
    }

    private Disposable disposable;

    private void listenEditCancel() {
        // Lives for the whole fragment and is disposed in onDestroy. It is non-null only after
        // initView has run.
        disposable = RxBus.getInstance().toObservable(RxEvent.EditCancel.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.EditCancel>() {
                    @Override
                    public void accept(RxEvent.EditCancel editCancel) throws Exception {
                        // Exits with isCurrent false, so no EditState is posted back in reply, and
                        // clears the child's selection with callback false.
                        if (editCancel.tag == editTag) {
                            showHideEditUI(false, false);
                            childSelectOrUnselectAll(false, false);
                        }

                    }
                });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing this fragment while on the customer-message page clears the activity's
        // hasCustomerMsg flag. The cast requires the host to be MainActivity.
        if (isVisibleToUser && curIndex == 1) {
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null) {
                activity.hasCustomerMsg = false;
            }
        }
    }

    private void initBottomView() {
        bottomV.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childHandleDelete();
            }
        });
        bottomV.findViewById(R.id.tv_complete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHideEditUI(false, true);
                childSelectOrUnselectAll(false, false);
            }
        });
        bottomV.findViewById(R.id.tv_read).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childReadMsgs();
            }
        });
        // Only IListEdit children get the selection listener. The child* methods cast without
        // checking, so any page that curIndex reaches must implement IListEdit.
        for (Fragment fragment : fragmentList) {
            if (fragment instanceof IListEdit) {
                ((IListEdit) fragment).setSelectListener(new OnSelectListener() {
                    @Override
                    public void onExistSelected(boolean existSelect) {
                        // The value is inverted: existSelect true calls updateBottomUI(false), the
                        // branch for when items are selected.
                        updateBottomUI(!existSelect);
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        disposable.dispose();
        stopListenShowOrder();
        super.onDestroy();
    }
    /**
     * 全选，或选中项改变，更新底部UI
     */
    public void updateBottomUI(boolean checkAll) {
        if (!checkAll) {
            //有数据
            if (!deleteTv.isEnabled()) {
                deleteTv.setEnabled(true);
            }
            if (childCheckExistUnreadMsg()) {
                if (!readTv.isEnabled()) {
                    readTv.setEnabled(true);
                }

            } else {
                if (readTv.isEnabled()) {
                    readTv.setEnabled(false);
                }
            }
            // The tag marks the label as already switched, so the text is set once per selection
            // phase. The else branch clears the tag again.
            if (readTv.getTag() == null) {
                readTv.setText(R.string.com_customer_read);
                readTv.setTag(1);
            }
        } else {
            //选中，或取消 禁用删除
            deleteTv.setEnabled(false);
            readTv.setText(R.string.com_read_all);
            readTv.setTag(null);
            if (!readTv.isEnabled()) {
                readTv.setEnabled(true);
            }
        }
    }

    private boolean childCheckExistUnreadMsg() {
        return ((IListEdit) fragmentList.get(curIndex)).checkExistUnread();
    }

    protected void childReadMsgs() {
        ((IListEdit) fragmentList.get(curIndex)).read();
    }

    protected void childHandleDelete() {
        ((IListEdit) fragmentList.get(curIndex)).delete();
    }

    private void childSelectOrUnselectAll(boolean select, boolean callback) {
        ((IListEdit) fragmentList.get(curIndex)).selectOrUnselectAll(select, callback);
    }

    private void childShowHideEditUI(boolean show) {
        ((IListEdit) fragmentList.get(curIndex)).showHideEditUI(show);
    }


    @OnClick({R.id.iv_multi_choose, R.id.rl_checkbox})
    public void onMultiClick(View v) {
        // Dispatches both header controls registered by the @OnClick annotation above.
        switch (v.getId()) {
            case R.id.iv_multi_choose:
                showHideEditUI(true, true);
                break;
            case R.id.rl_checkbox:
                // Toggles the header checkbox, then asks the child to select or clear every item
                // with callback true. The cancel paths pass false instead.
                boolean selectAll = !checkBox.isChecked();
                checkBox.setChecked(selectAll);
                childSelectOrUnselectAll(selectAll, true);
                break;
            default:
                break;
        }
    }

    /**
     * 编辑状态改变时才切换编辑状态UI
     *
     * @param isCurrent 是否广播编辑状态
     */
    private void showHideEditUI(boolean isEditing, boolean isCurrent) {
        // Only real transitions reach the children and RxBus. Example: changing pages while not
        // editing makes no change at all.
        if (isInEdit == isEditing) {
            return;
        } else {
            isInEdit = isEditing;
        }
        if (isEditing) {
            multiChooseV.setVisibility(View.GONE);
            checkBoxRl.setVisibility(View.VISIBLE);
            bottomV.setVisibility(View.VISIBLE);

        } else {
            multiChooseV.setVisibility(View.VISIBLE);
            checkBoxRl.setVisibility(View.GONE);
            bottomV.setVisibility(View.GONE);
            // Resets select-all so the next edit session starts with nothing checked.
            checkBox.setChecked(false);
        }
        childShowHideEditUI(isEditing);
        if (isCurrent) {
            // Only transitions started here are posted. Those caused by an incoming EditCancel are
            // not, which avoids answering the bus with its own echo.
            RxBus.getInstance().post(new RxEvent.EditState(isEditing, editTag));
        }
    }

    /**
     * 外部控制显示 工单/客服 消息
     */
    private void listenShowFragment() {
        // Sticky, so an event posted before this subscription existed is still delivered once it
        // is made.
        order = RxBus.getInstance().toObservableSticky(RxEvent.ShowFeedbackMsg.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.ShowFeedbackMsg>() {
                    @Override
                    public void accept(RxEvent.ShowFeedbackMsg showFeedbackMsg) throws Exception {
                        // The sticky copy is removed on receipt so later subscribers do not replay
                        // it.
                        RxBus.getInstance().removeStickyEvent(RxEvent.ShowFeedbackMsg.class);
                        PagerAdapter adapter = viewPager.getAdapter();
                        // Out-of-range requests are ignored. Example: index 2 with two pages fails
                        // 2 < 2 and leaves the page unchanged.
                        if (adapter != null && showFeedbackMsg.index < adapter.getCount()) {
                            viewPager.setCurrentItem(showFeedbackMsg.index);
                        }
                    }
                });
    }

    private void stopListenShowOrder() {
        // order is null if listenShowFragment never ran, for example when the fragment is
        // destroyed before initView.
        if (order != null) {
            order.dispose();
        }
    }

}
