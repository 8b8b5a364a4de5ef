/*
 * Shows a focusable, full-width popup whose RecyclerView lists feedback questions through
 * QuestionAdapter. The constructor copies each incoming question's text and check flag into
 * questionInfos. That copied list is shared by the adapter, getQuestionInfos and resetItem, so
 * ticks made here change only the copies. A single click listener receives both the OK and the
 * reset views, tells them apart by view id, and decides itself when to call resetItem or read the
 * result.
 */
package com.dormelin.weeye.view.pop;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.adapter.QuestionAdapter;
import com.fenrofen.base.entity.app_bean.QuestionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list to tick the kinds of problem of a feedback. It works on a copy of the questions, so
 * the form keeps its own until it takes getQuestionInfos on "OK"; "reset" unticks all.
 */
public class SelectQuestionPop extends PopupWindow {
    private final List<QuestionInfo> questionInfos = new ArrayList<>();
    private final QuestionAdapter adapter;

    public SelectQuestionPop(Activity context, List<QuestionInfo> questions, View.OnClickListener onClick) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_select_question, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (QuestionInfo info : questions) questionInfos.add(new QuestionInfo(info.getQuestion(), info.getIsCheck()));
        View view = getContentView();
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new QuestionAdapter(questionInfos, context);
        recyclerView.setAdapter(adapter);
        // OK and reset share one listener, and neither closes the popup here, so the caller's
        // listener must dismiss it when it should close.
        view.findViewById(R.id.tv_ok).setOnClickListener(onClick);
        view.findViewById(R.id.tv_reset).setOnClickListener(onClick);
    }

    public List<QuestionInfo> getQuestionInfos() {
        return questionInfos;
    }

    public void resetItem() {
        // Every copy's flag goes to 0, not just the ticked ones, and the whole list is redrawn
        // because any row may have changed.
        for (QuestionInfo info : questionInfos) info.setIsCheck(0);
        adapter.notifyDataSetChanged();
    }
}
