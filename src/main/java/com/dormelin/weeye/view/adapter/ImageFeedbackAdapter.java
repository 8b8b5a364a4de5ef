package com.dormelin.weeye.view.adapter;

import com.dormelin.weeye.bean.BaseItemInfo;

import java.util.List;

/** The rows of an alarm picture's feedback: the AI option rows of MessageAiAdapter, each with its check mark. */
public class ImageFeedbackAdapter extends MessageAiAdapter {
    public ImageFeedbackAdapter(List<BaseItemInfo> list) {
        super(list);
    }
}
