/*
 * Shows QuestionInfo entries as text rows from item_question_all and passes row taps, with the
 * tapped view and a position, to an optional listener.
 */
package com.fenrofen.base.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.R;
import com.fenrofen.base.entity.app_bean.QuestionInfo;

import java.util.List;

public class QuestionALLAdapter extends RecyclerView.Adapter<QuestionALLAdapter.QuestionHolder> {

    private List<QuestionInfo> questionInfos;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public QuestionALLAdapter(List<QuestionInfo> questionInfos, Context context) {
        this.questionInfos = questionInfos;
        this.context = context;
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's.
        return new QuestionHolder(LayoutInflater.from(this.context).inflate(R.layout.item_question_all, parent, false));
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {
        // The text comes from the holder's adapter position, while the click reports the position
        // parameter captured at bind time.
        final int pos = holder.getAdapterPosition();
        holder.tv_question.setText(questionInfos.get(pos).getQuestion());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives taps.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClickListener(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // questionInfos must not be null; the constructor stores it without a check.
        return questionInfos.size();
    }

    class QuestionHolder extends RecyclerView.ViewHolder {
        TextView tv_question;
        View view;

        public QuestionHolder(View view) {
            super(view);
            tv_question = view.findViewById(R.id.tv_question);
            this.view = view;
        }
    }

    /**
     * Receives the clicked row view and its bound position.
     */
    public interface OnItemClickListener{
        void onItemClickListener(View view,int position);
    }
}
