/*
 * Contract for screens: setup steps, showing and hiding a loading indicator, toasts, reporting a
 * request result code, and telling whether the page is already closed. Both findView and the two
 * initData forms are declared here with no call order fixed; implementers decide when each runs.
 */
package com.fenrofen.base.base;

import android.os.Bundle;

/**
 * 视图基类
 */
public interface BaseView {
    /***
     * 视图初始化
     */
    void findView();
    
    /***
     * 初始化数据
     */
    void initData();
    
    /***
     * 初始化已有的数据
     */
    void initData(Bundle savedInstanceState);
    
    /**
     * 初始化视图
     */
    void initView();
    
    /*********************************
     * 进度条提示
     ********************************/
    /**
     * 开启进度条提示
     */
    void showLoading(String msg);
    
    /**
     * 开启进度条提示
     */
    void showLoading();
    
    /**
     * Third loading form, taking a flag instead of a message; what false means is left to each
     * implementer.
     */
    void showLoading(boolean isRealShow);
    
    /**
     * 关闭进度条提示
     */
    void dismissLoading();
    
    /*********************************
     * 关闭进度条提示
     ********************************/
    /**
     * 关闭进度条提示
     */
    void stopProgressDialog();
    
    /*********************************
     * Toast提示
     ********************************/
    /**
     * 显示toast提示
     */
    void  showToast(String str);
    
    /**
     * Int form of the toast method, declared beside the String form.
     */
    void  showToast(int strId);
    
    /***
     * 网络请求结果
     * @param resultCode
     */
    void showRequestErrorDesc(int resultCode);
    
    /**
     * 判断当前页面是否是处于关闭状态
     * @return
     */
    boolean isViewClose();
}
