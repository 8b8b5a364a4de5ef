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
import com.dormelin.weeye.view.activity.user.FeedbackActivity;
import com.jph.takephoto.model.TImage;

import java.io.File;
import java.util.List;

/**
 * The pictures of the feedback form, each with a delete mark; the last entry, with an empty path,
 * is the "add" cell that opens the form's photo menu for the pictures still allowed.
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.ViewHolder> {
    /** Pictures the form takes at most. */
    private static final int MAX = 4;
    private final FeedbackActivity activity;
    private final List<TImage> list;

    public PhotoAdapter(FeedbackActivity activity, List<TImage> list) {
        this.activity = activity;
        this.list = list;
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
            holder.ivPhoto.setOnClickListener(v -> activity.showSelectPhotoPop(false, MAX - (list.size() - 1)));
        } else {
            Glide.with(activity).load(new File(image.getPath())).into(holder.ivPhoto);
            holder.ivPhoto.setOnClickListener(null);
            holder.ivDelete.setOnClickListener(v -> activity.deletePhoto(holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        // the "add" cell goes once the form is full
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
