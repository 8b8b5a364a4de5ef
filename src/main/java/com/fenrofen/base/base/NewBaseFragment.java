/*
 * Sets the fragment lifecycle order for subclasses: onCreate caches the context, the activity and,
 * when it is one, the BaseActivity, then registers a back callback; onCreateView inflates
 * getLayoutResId and binds views with ButterKnife; onViewCreated subscribes the optional event
 * bus, then runs initData, then initView. onDestroy disposes the subscription, hides loading and
 * drops the cached references before BaseFragment's own teardown. Subclasses can rely on initData
 * finishing before initView.
 */
package com.fenrofen.base.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 视图基类
 */
public abstract class NewBaseFragment extends BaseFragment {
    
    public Context context;
    
    protected FragmentActivity activity;
    
    protected BaseActivity baseActivity;
    
    private Disposable defaultEventBus;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this.getContext();
        activity = getActivity();
        if (activity instanceof BaseActivity) {
            baseActivity = (BaseActivity) activity;
        }
        // getActivity() must be non-null here. Because the callback is tied to this fragment's
        // lifecycle, it is removed when the fragment is destroyed; its enabled state is fixed at
        // creation from enableBackPressedCallback(), whose default false leaves Back unhandled.
        activity.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(this.enableBackPressedCallback()) {
            @Override
            public void handleOnBackPressed() {
                NewBaseFragment.this.onBackPressed();
            }
        });
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        int rsId = this.getLayoutResId();
        // A layout id of 0 returns a null view; the fragment then has no view, onViewCreated is
        // not called, and neither initData nor initView runs.
        if (rsId != 0) {
            view = inflater.inflate(rsId, container, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, and registerEventBus disposes the old subscription first, so
        // a recreated view holds one subscription, not two.
        this.registerEventBus();
        this.initData();
        this.initView();
    }
    
    protected boolean enableBackPressedCallback() {
        return false;
    }
    
    protected void showLoading() {
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }
    
    protected void dismissLoading() {
        if (baseActivity != null) {
            baseActivity.dismissLoading();
        }
    }
    
    /**
     * Returning an event class delivers matching RxBus events to eventCallback on the main thread;
     * null turns the subscription off.
     */
    protected Class<?> enableEventBus() {
        return null;
    }
    
    protected void onBackPressed() {
    }
    
    private void registerEventBus() {
        this.unregisterEventBus();
        Class<?> eventClass = this.enableEventBus();
        if (eventClass != null) {
            this.defaultEventBus = RxBus.getInstance().toObservable(eventClass).observeOn(AndroidSchedulers.mainThread()).subscribe(this::eventCallback);
        }
    }
    
    protected void eventCallback(Object o) {
    }
    
    private void unregisterEventBus() {
        if (this.defaultEventBus != null) {
            this.defaultEventBus.dispose();
            this.defaultEventBus = null;
        }
    }
    
    @Override
    public void onDestroy() {
        this.unregisterEventBus();
        // Runs while baseActivity is still set; BaseFragment.onDestroy later dismisses again
        // through getActivity().
        this.dismissLoading();
        this.baseActivity = null;
        this.activity = null;
        this.context = null;
        super.onDestroy();
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }
    
    protected abstract int getLayoutResId();
    
    protected abstract void initView();
    
    protected abstract void initData();
}
