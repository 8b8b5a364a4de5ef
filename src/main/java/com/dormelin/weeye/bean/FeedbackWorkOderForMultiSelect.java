package com.dormelin.weeye.bean;

import com.fenrofen.base.entity.app_bean.BaseMultiSelectBean;
import com.fenrofen.sdk.bean.TopicMsgListBean;

/** A selectable row holding one feedback work order (TopicMsgListBean). */
public class FeedbackWorkOderForMultiSelect extends BaseMultiSelectBean<TopicMsgListBean> {
    public FeedbackWorkOderForMultiSelect(TopicMsgListBean data) {
        super(data);
    }
}
