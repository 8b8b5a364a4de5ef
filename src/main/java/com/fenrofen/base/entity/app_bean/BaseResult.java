package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.BaseResponseData;

/** A cloud reply of the app layer: the result code and error message every reply carries. */
public class BaseResult extends BaseResponseData {
}
