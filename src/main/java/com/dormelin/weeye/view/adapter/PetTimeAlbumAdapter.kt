/*
 * Shows album cells, one per day, each labelled month-day. When a cached video file exists, the
 * cell shows its thumbnail. Otherwise it shows a status label chosen from the url prefix. The
 * cache lookup goes through MMKV under a key built from snNum and the item's videoDay. Only the
 * row whose index equals position shows the making label.
 */
package com.dormelin.weeye.view.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenrofen.base.base.adapter.BaseAdapter
import com.fenrofen.base.base.adapter.BaseViewHolder
import com.fenrofen.base.entity.app_bean.VlogListBean
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.sdk.utils.MMKVUtil
import com.dormelin.weeye.R
import java.io.File

class PetTimeAlbumAdapter(
    listData: List<VlogListBean.TimeTrajectoryDTO>?,
    val snNum: String,
    layoutId: Int = R.layout.item_pet_time_album
) : BaseAdapter<VlogListBean.TimeTrajectoryDTO>(listData, layoutId) {

    /**
     * -1 means no row gets the making label until a caller sets a real index.
     */
    var position = -1

    override fun onBindViewHolder(holder: BaseViewHolder?, data: VlogListBean.TimeTrajectoryDTO?, position: Int) {
        data?.let{
            holder?.getView<TextView>(R.id.tv_time)?.let {
                // videoDay needs at least 8 characters. For a yyyyMMdd value, characters 4–5 are
                // the month and 6–7 the day, which gives "MM-dd".
                val month = data.videoDay.substring(4, 6)
                val day = data.videoDay.substring(6, 8)
                it.text = "$month-$day"
            }

            val videoPath = getVideoPath(data.url, data.videoDay)
            if(videoPath.isNotEmpty()) {
                // A cached file hides the status label and loads that file as a thumbnail with
                // 10dp rounded corners.
                holder?.getView<TextView>(R.id.tv_making)?.visibility = View.GONE
                val options: RequestOptions = RequestOptions
                    .bitmapTransform(com.bumptech.glide.load.resource.bitmap.RoundedCorners(DisplayUtil.dip2px(mContext, 10f)))
                holder?.getView<ImageView>(R.id.iv_album)?.let { view ->
                    Glide.with(mContext).load(videoPath).apply(options).into(view)
                }
            } else {
                holder?.getView<ImageView>(R.id.iv_album)?.let { view ->
                    Glide.with(mContext).clear(view)
                    view.setImageDrawable(null)
                }
                holder?.getView<TextView>(R.id.tv_making)?.let {
                    it.visibility = View.VISIBLE
                    val url = data.url
                    // The text after the first "__" chooses the label; without "__" it is treated as empty.
                    val value = url.split("__").getOrNull(1) ?: ""
                    if (value.startsWith("vn") || value.startsWith("v2")) {
                        // For "vn" or "v2" prefixes, only the row at position gets the making
                        // text. Other rows keep whatever text and icon the view already had.
                        if (position == this.position) {
                            it.text = it.context.getString(R.string.com_making)
                            it.setTextColor(ResourcesCompat.getColor(it.resources, R.color.font_new_dark, null))
                            it.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(it.resources, R.drawable.ic_time_album_cat, null), null, null)
                        }
                    } else {
                        // Any other prefix is labelled as encrypted, regardless of selection.
                        it.text = it.context.getString(R.string.com_encrypted)
                        it.setTextColor(ResourcesCompat.getColor(it.resources, R.color.font_new_dark, null))
                        it.setCompoundDrawablesWithIntrinsicBounds(null, ResourcesCompat.getDrawable(it.resources, R.drawable.ic_time_album_cat_crypt, null), null, null)
                    }
                }
            }
        }
    }

    fun setListData(listData: List<VlogListBean.TimeTrajectoryDTO>?) {
        mListData = listData
        notifyDataSetChanged()
    }

    // Returns the cached local video file path, or an empty string if there is none
    private fun getVideoPath(url: String?, videoDay: String?): String {
        // The path is looked up only when url is non-empty. It is returned only if the stored path
        // is non-empty and the file is still on disk, so a deleted file falls back to "".
        if (!TextUtils.isEmpty(url)) {
            val cachePath = MMKVUtil.getData("PET_VLOG_VIDEO_PATH" + snNum + videoDay)
            if (!TextUtils.isEmpty(cachePath) && File(cachePath).exists()) {
                return cachePath
            }
        }
        return ""
    }
}
