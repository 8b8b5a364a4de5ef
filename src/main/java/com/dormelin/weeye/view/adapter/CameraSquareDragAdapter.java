/*
 * Binds a list of devices into draggable cells and picks one of four looks per item in convert,
 * going by device type ID and concrete class: a voice-bell, chime, generic camera or NVR cell.
 * Click handlers in each cell either call back into the CameraSquareContract.View given to the
 * constructor or start activities directly, in some cases after storing the device on the
 * FenrofenUser singleton. Reordering goes through the nested ItemDragHelperCallback, which
 * forwards ItemTouchHelper moves to onMove. onMove shifts the data list, notifies the RecyclerView
 * and saves the new order through CommonUtils.
 */
package com.dormelin.weeye.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.util.AnimationUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.base.view.recyclerview.BaseViewHolder;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.NVRInfo;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.CameraSquareContract;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.device.VoiceBellCallActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;

import java.util.Collections;

/**
 * Every item inflates one layout that holds the chime, NVR and camera sub-layouts; the show
 * methods toggle their visibility to pick which one appears.
 */
public class CameraSquareDragAdapter extends BaseQuickAdapter<BaseDeviceInfo,
        CameraSquareDragAdapter.DragCameraHolder> {

    /**
     * Receives delete, navigation and dialog requests from the cell click handlers; the delete,
     * chime-settings and cloud handlers check it for null before using it.
     */
    CameraSquareContract.View view;
    /**
     * Shared by all cells: the cloud icon handler sets it to the last clicked non-shared camera
     * and then puts it into the launch bundle.
     */
    private CameraInfo mCameraInfo;
    /**
     * One scale animation, built once and reused by every camera cell; each click sets a fresh
     * listener on it before starting it on that cell.
     */
    private AnimationSet animationSet;

    public CameraSquareDragAdapter(CameraSquareContract.View view) {
        super(R.layout.item_drag_square_camera);
        this.view = view;
        animationSet = AnimationUtils.getScaleAnimation();
    }

    /**
     * Branch order decides the look: a camera with type 6 comes first, then type 9 whatever its
     * class, then any other camera that is not type 1, then an NVR with type 1. For example, a
     * CameraInfo with type 9 reaches showChimeView because the type-9 branch comes before the
     * generic camera branch. An item that matches no branch gets none of the show methods, so only
     * the cloud-icon and delete steps below run for it.
     */
    @Override
    protected void convert(DragCameraHolder holder,  BaseDeviceInfo deviceInfo) {
        if (deviceInfo instanceof CameraInfo && deviceInfo.getDevTypeID() == 6) {
            CameraInfo cameraInfo = (CameraInfo) deviceInfo;
            showVoiceBellView(holder, cameraInfo);
        } else if(deviceInfo.getDevTypeID() == 9){
            showChimeView(holder, deviceInfo);
        } else if (deviceInfo instanceof CameraInfo && deviceInfo.getDevTypeID() != 1) {
            CameraInfo cameraInfo = (CameraInfo) deviceInfo;
            showCommonCameraView(holder, cameraInfo);
        } else if (deviceInfo instanceof NVRInfo && deviceInfo.getDevTypeID() == 1) {
            showNVRView(holder, deviceInfo);
        }
        // Runs after the type-specific binding, so it can only hide the cloud icon;
        // showCommonCameraView is the only place that makes it visible, and it uses the same
        // feature flag and cst test.
        boolean isSupportCloud = CustomUiManager.getCloudStorageEnable(mContext) == 1; //Cloud Support
        if(!isSupportCloud || deviceInfo.getCst() != 1){
            holder.iv_cloud.setVisibility(View.GONE);
        }
        // Present on every kind of cell. It only asks the view to confirm: type 9 gets the chime
        // dialog and all others get the device dialog, and nothing is removed from the list here.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != view){
                    if(deviceInfo.getDevTypeID() == 9){
                        view.showDeleteChimeDialog(deviceInfo);
                    } else {
                        view.showDeleteDeviceDialog(deviceInfo);
                    }
                }
            }
        });
    }

    /**
     * Casts to CameraInfo, so a type-9 item must be a CameraInfo; convert sends type 9 here
     * without an instanceof check.
     */
    private void showChimeView(DragCameraHolder holder, BaseDeviceInfo info) {
        CameraInfo cameraInfo = (CameraInfo) info;
        holder.sdvChime.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
        holder.tvNameChime.setText(info.getDeviceName());
        // Only the chime and NVR sub-layouts are toggled here; the camera image and icons keep
        // whatever visibility the holder already had.
        holder.layoutChime.setVisibility(View.VISIBLE);
        holder.layout_nvr.setVisibility(View.GONE);
        holder.layoutChime.setOnClickListener(v -> {
            ChimeMainActivity.start(mContext, cameraInfo);
        });

        // The red settings icon marks a chime whose isUpdateVersion is true.
        if(cameraInfo.isUpdateVersion()){
            holder.imgSettingChime.setImageResource(R.drawable.btn_red_setting);
        } else {
            holder.imgSettingChime.setImageResource(R.drawable.btn_home_setting);
        }

        holder.imgSettingChime.setOnClickListener(v -> {
            // The settings screen receives the chime through the shared FenrofenUser instance, not
            // through intent extras, so it must be set before launching.
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            Intent intent = new Intent(mContext, ChimeSettingActivity.class);
            if(view != null){
                // Started for a result with request code 41 through the view; when view is null,
                // the click only stores the device on FenrofenUser.
                view.goActivityForResult(intent, 41);
            }
        });
    }

    /**
     * The cast is safe only because convert routes here just NVRInfo instances with type 1.
     */
    private void showNVRView(DragCameraHolder holder, BaseDeviceInfo info) {
        NVRInfo nvrInfo = (NVRInfo) info;
        holder.nvr_name_text.setText(info.getDeviceName());
        holder.nvrImg.setImageURI(Uri.parse(info.getDeviceIcon()));
        holder.layout_nvr.setVisibility(View.VISIBLE);
        holder.layoutChime.setVisibility(View.GONE);
        holder.sdv_device_img.setVisibility(View.GONE);
        // The listener reads the NVR back from the tag at click time, so it acts on the item bound
        // last.
        holder.layout_nvr.setTag(nvrInfo);
        holder.layout_nvr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NVRInfo nvrInfo = (NVRInfo) v.getTag();
                view.goSettingActivity(nvrInfo);
            }
        });
        // The name colour depends on ownership: font_dark when the NVR's user ID equals the
        // logged-in user's ID, color_main for any other owner.
        if (nvrInfo.getUserID() == FenrofenUser.getInstance().getUserInfo().getUserID()) {
            holder.nvr_name_text.setTextColor(ContextCompat.getColor(mContext, R.color.font_dark));
        } else {
            holder.nvr_name_text.setTextColor(ContextCompat.getColor(mContext, R.color.color_main));
        }
    }

    private void showCommonCameraView(DragCameraHolder holder, CameraInfo cameraInfo) {
        holder.txtName.setText(cameraInfo.getDeviceName());
        // CustomUiManager picks the message icon variant from the index: 4 when the camera has an
        // alert message, 3 when it does not.
        if(cameraInfo.isHasAlertMsg()){
            CustomUiManager.setDeviceListIcon(mContext, holder.iv_message, 4);
        } else {
            CustomUiManager.setDeviceListIcon(mContext, holder.iv_message, 3);
        }
        holder.iv_message.setTag(cameraInfo);
        holder.iv_message.setOnClickListener(v -> {
            CameraInfo info = (CameraInfo) v.getTag();
            view.goMessageActivity(info);
        });

        // iv_share is hidden for shared devices and shown again for the others, so a recycled
        // holder does not keep it hidden.
        if (cameraInfo.isShare() || cameraInfo.getDevTypeID() == 9) {
            holder.iv_share.setVisibility(View.GONE);
        } else {
            holder.iv_share.setVisibility(View.VISIBLE);
        }
        // The share icon image is set even when the icon is hidden, so a holder that becomes
        // visible again already has it.
        CustomUiManager.setDeviceListIcon(mContext,holder.iv_share, 5);

        holder.iv_share.setTag(cameraInfo);
        holder.iv_share.setOnClickListener(this::onShareClick);
        holder.sdv_device_img.setTag(holder.getLayoutPosition());
        holder.txtName.setTextColor(ContextCompat.getColor(mContext,R.color.font_dark));
        holder.sdv_device_img.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
        holder.iv_cloud.setTag(cameraInfo);
        // Clicks on shared cameras do nothing. With cloud status 3, the camera is stored on
        // FenrofenUser and SingleVideoPlayActivity opens with type 2 under request code 10. Any
        // other status opens CloudStatus2Activity with upload false and type 2 under request code
        // 41. Both paths need a non-null view to start anything.
        holder.iv_cloud.setOnClickListener(v -> {
            CameraInfo info = (CameraInfo) v.getTag();
            if (info.isShare()) {
                return;
            }
            mCameraInfo = info;
            if (mCameraInfo.getCloudStatus() == 3) {
                FenrofenUser.getInstance().setCameraInfo(info);
                Intent intent = new Intent(mContext, SingleVideoPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("cameraInfo", mCameraInfo);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                if(view != null){
                    view.goActivityForResult(intent, 10);
                }
            } else {
                Intent intent = new Intent(mContext, CloudStatus2Activity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("upload", false);
                bundle.putSerializable("cameraInfo", mCameraInfo);
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                if(view != null){
                    view.goActivityForResult(intent, 41);
                }
            }
        });
        // The icon variant follows the same cloud status 3 test as the click handler, so the icon
        // matches the screen it opens.
        if (cameraInfo.getCloudStatus() == 3) {
            CustomUiManager.setDeviceListIcon(mContext,holder.iv_cloud, 2);
        } else {
            CustomUiManager.setDeviceListIcon(mContext,holder.iv_cloud, 1);
        }
        boolean isSupportCloud = CustomUiManager.getCloudStorageEnable(mContext) == 1; //Cloud Support
        // All three conditions must hold; for example, a shared camera with cst 1 stays hidden,
        // which agrees with the click handler's early return for shared cameras.
        if(isSupportCloud && !cameraInfo.isShare() && cameraInfo.getCst() == 1){
            holder.iv_cloud.setVisibility(View.VISIBLE);
        } else {
            holder.iv_cloud.setVisibility(View.GONE);
        }
        // Hides the chime and NVR layouts and shows the camera image, so a holder recycled from
        // another kind of cell shows the camera layout.
        holder.layout_nvr.setVisibility(View.GONE);
        holder.layoutChime.setVisibility(View.GONE);
        holder.sdv_device_img.setVisibility(View.VISIBLE);
        holder.rl_device_info.setTag(cameraInfo);
        // For iotType 3, online state is judged from the status text built below, not from
        // getStatus. contains is used because the text may begin with the shared label and " | ".
        // Example: status 0 gives the offline text, which holds neither string, so the offline
        // dialog appears; status -1 (connecting) does too. Any other iotType always plays the
        // animation.
        holder.rl_device_info.setOnClickListener(v -> {
            if((cameraInfo.getIotType() == 3) && !holder.tvDeviceStatusSmall.getText().toString().contains(mContext.getString(R.string.com_online)) &&
                    !holder.tvDeviceStatusSmall.getText().toString().contains(mContext.getString(R.string.com_device_dormancy))){
                view.showOfflineDialog();
            } else {
                CameraInfo info = (CameraInfo) v.getTag();
                // Start the video once the scale animation has finished
                animationSet.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Once the animation ends, video starts only when isState() is true;
                        // otherwise the cell just scales and nothing else happens.
                        if (info.isState()) {
                            view.startSingleVideo(info,0);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // The animation runs on the whole cell view, not just the image.
                holder.convertView.startAnimation(animationSet);
            }
        });

        // Builds the status text from up to two parts joined by " | ". Example: a shared camera
        // with iotType 3 and status 2 shows the shared label, then " | ", then the dormancy
        // string.
        StringBuilder desc = new StringBuilder();

        // If neither the shared case nor the iotType 3 case applies, the status view stays
        // hidden, so a recycled holder does not keep stale text.
        holder.tvDeviceStatusSmall.setVisibility(View.GONE);
        if(cameraInfo.isShare()){
            holder.tvDeviceStatusSmall.setVisibility(View.VISIBLE);
            desc.append(mContext.getString(R.string.device_shared));
            holder.tvDeviceStatusSmall.setText(desc.toString());
        }

        if(cameraInfo.getIotType() == 3){
            holder.tvDeviceStatusSmall.setVisibility(View.VISIBLE);
            if(!desc.toString().isEmpty()){
                desc.append(" | ");
            }

            // Status -1 shows connecting followed by "...", 0 shows offline, 2 shows dormancy, and
            // any other value, 1 included, shows online.
            if(cameraInfo.getStatus() == -1){
                desc.append(mContext.getString(R.string.device_connecting)).append("...");
            } else if(cameraInfo.getStatus() == 0){
                desc.append(mContext.getString(R.string.com_offline));
            } else if(cameraInfo.getStatus() == 2){
                desc.append(mContext.getString(R.string.com_device_dormancy));
            } else {
                desc.append(mContext.getString(R.string.com_online));
            }
            holder.tvDeviceStatusSmall.setText(desc.toString());
        }
    }

    /**
     * Voice-bell cells have no cloud icon and no click handler on rl_device_info; the message icon
     * and the name both open the call screen.
     */
    private void showVoiceBellView(DragCameraHolder holder, CameraInfo cameraInfo) {
        holder.layout_nvr.setVisibility(View.GONE);
        holder.layoutChime.setVisibility(View.GONE);
        holder.sdv_device_img.setVisibility(View.VISIBLE);
        // convert's later cloud check can only hide the icon, so it stays hidden for voice bells.
        holder.iv_cloud.setVisibility(View.GONE);
        if (cameraInfo.isShare() || cameraInfo.getDevTypeID() == 9) {
            holder.iv_share.setVisibility(View.GONE);
        } else {
            holder.iv_share.setVisibility(View.VISIBLE);
        }
        holder.iv_share.setTag(cameraInfo);
        holder.iv_share.setOnClickListener(this::onShareClick);

        if(cameraInfo.isHasAlertMsg()){
            // Uses fixed drawables for the alert state instead of the CustomUiManager icon indexes
            // used for plain cameras.
            holder.iv_message.setImageResource(R.drawable.img_voice_bell_have_message);
        } else {
            holder.iv_message.setImageResource(R.drawable.btn_message_voice_bell);
        }
        holder.txtName.setText(cameraInfo.getDeviceName());
        holder.sdv_device_img.setImageURI(Uri.parse(cameraInfo.getDeviceIcon()));
        holder.sdv_device_img.setTag(holder.getLayoutPosition());
        // Started directly through mContext rather than for a result, with fragment_type 1 in the
        // bundle.
        holder.iv_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call screen reads the device from FenrofenUser as well as from the bundle, so
                // both are set.
                FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                Intent intent = new Intent(mContext, VoiceBellCallActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fragment_type",1);
                bundle.putSerializable("cameraInfo",cameraInfo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        holder.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FenrofenUser.getInstance().setCameraInfo(cameraInfo);
                Intent intent = new Intent(mContext, VoiceBellCallActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("fragment_type",1);
                bundle.putSerializable("cameraInfo",cameraInfo);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shared by the camera and voice-bell share icons; it reads the camera from the icon's tag,
     * which both binders set before attaching this handler.
     */
    private void onShareClick(View v) {
        CameraInfo info = (CameraInfo) v.getTag();
        Bundle bundle = new Bundle();
        Intent intent = new Intent(mContext, DeviceSettingShareActivity.class);
        bundle.putSerializable("cameraInfo", info);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * item删除
     * @param position 删除item位置
     */
    public void deleteItem(int position) {
        // The position must be a valid index into the data list, or the list throws. Unlike
        // onMove, this does not save the device order.
        this.getData().remove(position);
        //刷新被删除的地方
        notifyItemRemoved(position);
    }

    /**
     * 交换位置
     * @param fromPosition 被拖动的位置
     * @param toPosition 到达的位置
     */
    public void onMove(int fromPosition, int toPosition) {
        // Adjacent swaps shift every item in between, which amounts to a remove and insert.
        // Example: moving index 1 to 4 in [A,B,C,D,E] swaps (1,2), (2,3), (3,4) and gives
        // [A,C,D,E,B]. When from equals to, no swap happens, but the RecyclerView is still
        // notified and the order is still saved.
        if (fromPosition < toPosition) {
            //分别把中间所有的item的位置重新交换
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        //刷新位置交换
        notifyItemMoved(fromPosition, toPosition);
        // Runs on each move step of a drag, so every step along the way is saved, not only the
        // final drop position.
        CommonUtils.saveDeviceListOrder(getData());
    }

    /**
     * Reorder-only callback: swipe flags are always 0 and onSwiped does nothing.
     */
    public static class ItemDragHelperCallback extends ItemTouchHelper.Callback {
        /**
         * Long-press dragging is on until setLongPressDragEnabled(false) is called.
         */
        private boolean isCanDrag = true;
        CameraSquareDragAdapter myAdapter;

        public ItemDragHelperCallback(CameraSquareDragAdapter myAdapter){
            this.myAdapter = myAdapter;
        }

        /**
         * 设置 Item是否支持长按拖动
         */
        public void setLongPressDragEnabled(boolean enable) {
            isCanDrag = enable;
        }

        /**
         * 是否可以拖拽
         */
        @Override
        public boolean isLongPressDragEnabled() {
            return isCanDrag;
        }

        /**
         * 拖拽的 方向判定
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // In a grid, a cell can move in all four directions; any other layout manager allows
            // only up and down.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                //如果是GridLayoutManager，那么设置4个方向都可以拖动
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,0);
            } else {
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        /**
         * 拖拽的回调
         */
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            // Always returns true, so ItemTouchHelper treats each step as done and keeps the drag
            // going with the swapped positions.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();

            //交換位置
            myAdapter.onMove(fromPosition, toPosition);
            return true;
        }

        /**
         * Lifts the dragged cell with translationZ 20 on Lollipop and later, or with a shadow
         * background on older versions. The instanceof check also skips the null holder that
         * ItemTouchHelper passes when the drag goes idle.
         */
        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
            if (viewHolder instanceof DragCameraHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ((DragCameraHolder) viewHolder).item.setTranslationZ(20);
                } else {
                    ((DragCameraHolder) viewHolder).item.setBackground(ContextCompat.getDrawable(((DragCameraHolder) viewHolder).context, R.drawable.img_shadow_bg));
                }
            }
        }

        /**
         * Undoes the lift from onSelectedChanged: translationZ goes back to 0, or the background
         * is cleared on older versions.
         */
        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            if (viewHolder instanceof DragCameraHolder) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ((DragCameraHolder) viewHolder).item.setTranslationZ(0);
                } else {
                    ((DragCameraHolder) viewHolder).item.setBackground(null);
                }
            }
        }
    }

    /**
     * Looks up every sub-view once so that binding only changes content and visibility.
     */
    public class DragCameraHolder extends BaseViewHolder{
        public View item;
        public Context context;
        public TextView tv_delete, txtName, nvr_name_text;
        public ImageView iv_cloud, iv_message, iv_share;
        public SimpleDraweeView sdv_device_img, nvrImg;
        public View rl_device_info, layout_nvr;

        TextView tvDeviceStatusSmall, tvNameChime;
        RelativeLayout layoutChime;
        SimpleDraweeView sdvChime;
        ImageView imgSettingChime;

        public DragCameraHolder(View itemView) {
            super(itemView);
            this.item = itemView;
            this.context = itemView.getContext();
            tv_delete = itemView.findViewById(R.id.delete);
            txtName = itemView.findViewById(R.id.tv_sn);
            iv_cloud = itemView.findViewById(R.id.iv_cloud);
            iv_message = itemView.findViewById(R.id.iv_message);
            iv_share = itemView.findViewById(R.id.iv_share);
            sdv_device_img = itemView.findViewById(R.id.sdv_device_img);
            rl_device_info = itemView.findViewById(R.id.rl_device_info);
            nvr_name_text = itemView.findViewById(R.id.nvr_nickname);
            layout_nvr = itemView.findViewById(R.id.layout_nvr_info);
            nvrImg = itemView.findViewById(R.id.nvr_img);
            tvDeviceStatusSmall = itemView.findViewById(R.id.tv_device_status_small);

            // Placeholder and failure images are set once per holder, so each bind shows the
            // default image while a device icon URI loads or if it fails.
            sdv_device_img.getHierarchy().setFailureImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
            sdv_device_img.getHierarchy().setPlaceholderImage(R.mipmap.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);

            nvrImg.getHierarchy().setFailureImage(R.drawable.ic_nvr_version, ScalingUtils.ScaleType.FIT_XY);
            nvrImg.getHierarchy().setPlaceholderImage(R.drawable.ic_nvr_version, ScalingUtils.ScaleType.FIT_XY);

            layoutChime = itemView.findViewById(R.id.layout_chime);
            sdvChime = itemView.findViewById(R.id.sdv_chime);
            tvNameChime = itemView.findViewById(R.id.tv_name_chime);
            imgSettingChime = itemView.findViewById(R.id.img_setting_chime);

            sdvChime.getHierarchy().setFailureImage(R.drawable.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
            sdvChime.getHierarchy().setPlaceholderImage(R.drawable.ic_default_ipc, ScalingUtils.ScaleType.FIT_XY);
        }
    }

    private ViewOutlineProvider viewOutlineProvider = null;
}
