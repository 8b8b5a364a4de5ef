/*
 * Lists QuestionInfo entries with a check icon; tapping a row flips the entry's isCheck flag and
 * swaps the icon in place without notifying the adapter. The flags live in the list passed to the
 * constructor, which getQuestionInfos returns as the same object, so the caller reads the
 * selections from it.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.QuestionInfo;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionHolder> {

    private List<QuestionInfo> questionInfos;
    private Context context;

    public QuestionAdapter(List<QuestionInfo> questionInfos,Context context) {
        this.questionInfos = questionInfos;
        this.context = context;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuestionHolder(LayoutInflater.from(this.context).inflate(R.layout.item_question, parent,false));
    }

    @Override
    public void onBindViewHolder(final QuestionHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        holder.tv_question.setText(questionInfos.get(pos).getQuestion());
        // The icon is display only; toggling is handled by the row's click listener.
        holder.iv_check.setEnabled(false);
        // Only isCheck 1 shows as checked; 0 or any other value shows the unchecked icon.
        if (questionInfos.get(pos).getIsCheck() == 1) {
            holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
        } else {
            holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
        }

        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggle: 1 becomes 0 and any other value becomes 1, e.g. 2 becomes 1; the icon is
                // updated directly on this holder.
                if (questionInfos.get(pos).getIsCheck() == 1){
                    questionInfos.get(pos).setIsCheck(0);
                    holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_n);
                }else{
                    questionInfos.get(pos).setIsCheck(1);
                    holder.iv_check.setImageResource(R.mipmap.ic_checkbox_circle_mid_p);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return questionInfos.size();
    }

    class QuestionHolder extends RecyclerView.ViewHolder {
        TextView tv_question;
        ImageView iv_check;
        View view;

        public QuestionHolder(View view) {
            super(view);
            tv_question = view.findViewById(R.id.tv_question);
            iv_check = view.findViewById(R.id.iv_check);
            this.view = view;
        }
    }

    /**
     * Returns the live list, including flags changed by taps, not a copy.
     */
    public List<QuestionInfo> getQuestionInfos() {
        return questionInfos;
    }
}
