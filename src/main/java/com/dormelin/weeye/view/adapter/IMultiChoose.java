package com.dormelin.weeye.view.adapter;

/** An adapter whose rows can show check boxes for choosing several at once. */
public interface IMultiChoose {
    void enableMultiChoose(boolean enable);

    boolean enableMultiChoose();
}
