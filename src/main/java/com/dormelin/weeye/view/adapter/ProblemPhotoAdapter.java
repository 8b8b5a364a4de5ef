package com.dormelin.weeye.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.jph.takephoto.model.TImage;

import java.io.File;
import java.util.List;

/**
 * The media of one list of the feedback form (which: 0 or 1): each picture (a video by its first
 * frame) with a delete mark; the last entry, with an empty path, is the "add" cell that opens the
 * form's media menu.
 */
public class ProblemPhotoAdapter extends RecyclerView.Adapter<ProblemPhotoAdapter.ViewHolder> {
    /** Pictures a list takes at most. */
    private static final int MAX = 3;
    private final ProblemFeedbackActivity activity;
    private final List<TImage> list;
    private final int which;

    public ProblemPhotoAdapter(ProblemFeedbackActivity activity, List<TImage> list, int which) {
        this.activity = activity;
        this.list = list;
        this.which = which;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_problem_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TImage image = list.get(position);
        boolean add = TextUtils.isEmpty(image.getPath());
        holder.ivDelete.setVisibility(add ? View.GONE : View.VISIBLE);
        if (add) {
            holder.ivPhoto.setImageResource(R.mipmap.img_feedback_photo);
            holder.ivPhoto.setOnClickListener(v -> activity.showSelectPhotoPop(MAX - (list.size() - 1), which));
        } else {
            String shown = image.getFirstFramePath() != null ? image.getFirstFramePath() : image.getPath();
            Glide.with(activity).load(new File(shown)).into(holder.ivPhoto);
            holder.ivPhoto.setOnClickListener(null);
            holder.ivDelete.setOnClickListener(v -> activity.deletePhoto(holder.getAdapterPosition(), which));
        }
    }

    @Override
    public int getItemCount() {
        // the "add" cell goes once the list is full
        return list.size() > MAX ? MAX : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPhoto, ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
