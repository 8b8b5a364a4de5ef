/*
 * Shows face records as circular images with names, plus a delete mode in which each face can be
 * toggled as selected. Images are served from JPEG files in the app cache directory named by face
 * ID, written from the record's bitmap the first time they are needed. Selection lives on each
 * FaceInfo in the adapter's data, and isDeleteState decides at bind time whether those marks are
 * shown or cleared. Taps on the image, the name area and the delete icon go to three separate
 * optional listeners, and the delete listener hears the new selected count after every toggle.
 */
package com.dormelin.weeye.view.adapter;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.bean.FaceInfo;
import com.dormelin.weeye.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class FaceAdapter extends BaseQuickAdapter<FaceInfo, FaceAdapter.ViewHolder> {

    private OnGoPreviewClickListener onGoPreviewClickListener;
    private OnChangeNameClickListener onChangeNameClickListener;
    private OnChangeUIListener onChangeUIListener;
    private boolean isDeleteState = false;

    @Override
    protected void convert(ViewHolder helper, FaceInfo item) {
        SimpleDraweeView sdvFaceImage = helper.sdvFace;
        LinearLayout llName = helper.llName;
        TextView tvName = helper.tvName;
        ImageView ivDelete = helper.ivDelete;

        RoundingParams roundingParams = new RoundingParams();
        // 设置为圆形
        roundingParams.setRoundAsCircle(true);
        sdvFaceImage.getHierarchy().setRoundingParams(roundingParams);

        // The file name depends only on the face ID, so each ID maps to one cached image path.
        File file = new File(FenrofenApplication.getInstance().getCacheDir() + File.separator + item.getFaceID() + ".jpg");
        try {
            // An existing cache file takes precedence over the item's bitmap. The bitmap is
            // written (JPEG, quality 100) only when no file exists, and with neither a file nor a
            // bitmap no image is set.
            if (file.exists()) {
                sdvFaceImage.setImageURI(Uri.fromFile(file));
            } else {
                if (item.getBitmap() != null) {
                    OutputStream out = new FileOutputStream(file);
                    item.getBitmap().compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.close();

                    sdvFaceImage.setImageURI(Uri.fromFile(file));
                }
            }
        } catch (Exception e) {
        }

        tvName.setText(item.getUserName());

        // Each bind shows the item's current selection; selections are kept across rebinds
        // while in delete mode.
        helper.changeItemDeleteState(isDeleteState, item);

        sdvFaceImage.setOnClickListener(v -> {
            if (onGoPreviewClickListener != null) {
                // The listener receives the whole data list cast to ArrayList, so mData must
                // really be an ArrayList when this is tapped.
                onGoPreviewClickListener.onGoPreview((ArrayList<FaceInfo>) mData, item);
            }
        });

        llName.setOnClickListener(v -> {
            if (onChangeNameClickListener != null) {
                onChangeNameClickListener.onChaneName(item.getFaceID(), item.getUserName());
            }
        });

        ivDelete.setOnClickListener(v -> {
            // The icon is updated here directly instead of by rebinding the row.
            if (item.isSelect()) {
                item.setSelect(false);
                ivDelete.setImageResource(R.drawable.ic_face_select_n);
            } else {
                item.setSelect(true);
                ivDelete.setImageResource(R.drawable.ic_face_select_p);
            }

            ArrayList<String> deleteArray = new ArrayList<>();
            // Scans all items after each toggle, so the reported count reflects every selected
            // face, not just this one. Example: with two faces already selected, selecting a third
            // reports (true, 3).
            for (int i = mData.size() - 1; i >= 0; i--) {
                if (mData.get(i).isSelect()) {
                    deleteArray.add(mData.get(i).getFaceID());
                }
            }

            if (onChangeUIListener != null) {
                onChangeUIListener.onShowDelete(deleteArray.size() > 0 ? true : false, deleteArray.size());
            }
        });
    }

    /**
     * Entering or leaving delete mode clears every selection first, so a new session starts with
     * nothing picked.
     */
    public void setItemState(boolean isDelete) {
        this.isDeleteState = isDelete;
        for (FaceInfo info : mData) {
            info.setSelect(false);
        }
        this.notifyDataSetChanged();
    }

    public void setItemImage(Bitmap bitmap, int postion) {
        // The position indexes mData directly. The bitmap is only used when that face has no
        // cached file yet.
        mData.get(postion).setBitmap(bitmap);
        this.notifyDataSetChanged();
    }

    public interface OnGoPreviewClickListener {
        void onGoPreview(ArrayList<FaceInfo> faceArray, FaceInfo item);
    }

    public void setOnGoPreviewClickListener(OnGoPreviewClickListener onGoPreviewClickListener) {
        this.onGoPreviewClickListener = onGoPreviewClickListener;
    }

    public interface OnChangeNameClickListener {
        void onChaneName(String faceId, String useName);
    }

    public void setOnChangeNameClickListener(OnChangeNameClickListener onChangeNameClickListener) {
        this.onChangeNameClickListener = onChangeNameClickListener;
    }

    public interface OnChangeUIListener {
        void onShowDelete(boolean hasSelect, int count);
    }

    public void setOnChangeUIListener(OnChangeUIListener onChangeUIListener) {
        this.onChangeUIListener = onChangeUIListener;
    }

    public FaceAdapter(int layoutResId, @Nullable ArrayList<FaceInfo> data) {
        super(layoutResId, data);
    }

    public class ViewHolder extends BaseViewHolder {

        private SimpleDraweeView sdvFace;
        private LinearLayout llName;
        private TextView tvName;
        private ImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            sdvFace = view.findViewById(R.id.sdv_face_image);
            llName = view.findViewById(R.id.ll_name);
            tvName = view.findViewById(R.id.tv_name);
            ivDelete = view.findViewById(R.id.iv_delete);
        }

        public void changeItemDeleteState(boolean isDelete, FaceInfo item) {
            if (isDelete) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            // Outside delete mode the item's selection is cleared, so no marks survive when the
            // delete icon is hidden.
            if (!isDelete) {
                item.setSelect(false);
            }
            ivDelete.setImageResource(item.isSelect() ? R.drawable.ic_face_select_p : R.drawable.ic_face_select_n);
        }
    }
}
