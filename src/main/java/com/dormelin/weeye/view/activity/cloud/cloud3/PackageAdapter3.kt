/*
 * Shows service packages as selectable cards in a RecyclerView, one card per ServicePackageBean in
 * itemList. The adapter-wide flags (isEmpty, isHunting4g, isCloud, is4G, isAi, fromDiscountPage,
 * themeType) and the two ServicePackageInfo fields control how every row is bound, so they should
 * be set before the list is bound or refreshed. Binding fills in the price, a per-month average, a
 * struck-through comparison price, a discount badge, theme colours and a package name. Selection
 * is kept as isCheck flags on the beans themselves: a click or setSelectedPosition clears every
 * flag and sets one, so at most one package ends up checked.
 */
package com.dormelin.weeye.view.activity.cloud.cloud3

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenrofen.base.util.CommonUtils
import com.fenrofen.base.util.DiscountsUtils
import com.fenrofen.base.util.StringUtil as StrUtil
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.dormelin.weeye.R
import com.dormelin.weeye.view.activity.cloud.CloudUtils
import java.util.Locale

/**
 * itemList is the caller's own list object, so the isCheck changes made here are seen by the
 * caller, and the list's size sets the row count even when isEmpty is true.
 */
class PackageAdapter3(val context: Context, val itemList: MutableList<ServicePackageBean>) : RecyclerView.Adapter<PackageAdapter3.MyHolder>() {
    /**
     * getItemViewType returns one of these three values, and the same value for every row, because
     * it reads only adapter-wide flags.
     */
    private val TYPE_EMPTY = 1
    private val TYPE_HUNTING_4G = 2
    private var TYPE_DEFAULT = 0
    var isCloud: Boolean = false
    /**
     * When true, every row inflates the empty layout and onBindViewHolder returns before reading
     * any bean.
     */
    var isEmpty: Boolean = false
    var isHunting4g: Boolean = false
    var is4G: Boolean = false
    /**
     * Only 0, 1 and 2 are handled; any other value applies no theme colours or drawables.
     */
    var themeType: Int = 0
    /**
     * When true, the computed discount badge is skipped and only free-trial or explicit discounts
     * appear.
     */
    var fromDiscountPage: Boolean = false
    /**
     * Chooses aiPackageInfo instead of servicePackageInfo as the source for computeDiscount.
     */
    var isAi: Boolean = false
    var servicePackageInfo: ServicePackageInfo? = null
    var aiPackageInfo: ServicePackageInfo? = null
    private var listener: OnItemClickListener? = null
    // The plan page sets these flags through setter calls.
    @JvmName("empty") fun setEmpty(empty: Boolean) { isEmpty = empty }
    @JvmName("cloud") fun setCloud(cloud: Boolean) { isCloud = cloud }
    @JvmName("ai") fun setAi(ai: Boolean) { isAi = ai }
    @JvmName("fourG") fun set4G(fourG: Boolean) { is4G = fourG }
    @JvmName("theme") fun setThemeType(theme: Int) { themeType = theme }
    @JvmName("fromDiscount") fun setFromDiscountPage(from: Boolean) { fromDiscountPage = from }
    @JvmName("serviceInfo") fun setServicePackageInfo(info: ServicePackageInfo?) { servicePackageInfo = info }
    @JvmName("aiInfo") fun setAiPackageInfo(info: ServicePackageInfo?) { aiPackageInfo = info }

    /**
     * All three layouts must contain every id that MyHolder looks up, because a missing view would
     * fail when assigned to its non-null field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return if (viewType == TYPE_DEFAULT) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_service_package_3, parent, false)
            MyHolder(view)
        } else if (viewType == TYPE_HUNTING_4G) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_service_package_hunting_4g, parent, false)
            MyHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_service_package_empty_3, parent, false)
            MyHolder(view)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * isEmpty takes priority over isHunting4g; with neither set, the default card layout is used.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isEmpty) TYPE_EMPTY else if (isHunting4g) TYPE_HUNTING_4G else TYPE_DEFAULT
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        if (isEmpty) {
            return
        }

        val bean = itemList[position]
        CloudUtils.getPayUnit(context, bean)
        // A null price spannable shows "--" instead of a price.
        val priceSpannable = CloudUtils.getPriceSpannable3(context, bean)
        if (priceSpannable != null) {
            holder.tvPricePay.text = priceSpannable
        } else {
            holder.tvPricePay.text = "--"
        }

        // Only S, X and Y plans show a monthly average. S divides over 3 months, X over 6 and Y
        // over 12, so an X plan's price is spread across 6 months by computerPriceToMonth.
        if (bean.mealType == "Y" || bean.mealType == "X" || bean.mealType == "S") {
            val payMonth: Int = if (bean.mealType == "S") {
                3
            } else if (bean.mealType == "X") {
                6
            } else {
                12
            }
            val averageMoney = CloudUtils.computerPriceToMonth(context, bean, payMonth)
            // Formatting with a fixed locale keeps the number formatting the same whatever the
            // device locale is.
            holder.tvPriceDes.text = String.format(Locale.CHINA, context.getString(R.string.com_convert_into), averageMoney)
            holder.tvPriceDes.visibility = View.VISIBLE
        } else {
            holder.tvPriceDes.visibility = View.INVISIBLE
        }

        // An empty comparison amount hides the field with GONE, so it takes no space in the
        // layout.
        if (CloudUtils.getCompareMoney(bean) != "") {
            val compareMoney = bean.currencySymbol + CloudUtils.getCompareMoney(bean)
            val spannableCompare: Spannable = SpannableStringBuilder(compareMoney)
            spannableCompare.setSpan(StrikethroughSpan(), 0, compareMoney.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            holder.tvPriceCompare.text = spannableCompare
            holder.tvPriceCompare.visibility = View.VISIBLE
        } else {
            holder.tvPriceCompare.visibility = View.GONE
        }

        // The badge text comes from the first of three sources that applies: a free trial, then
        // the bean's own discount, then a discount computed from the package info.
        if (CloudUtils.isFreeTrial(bean)) {
            holder.tvDiscounts.text = context.getString(R.string.com_free_trial)
            holder.tvDiscounts.visibility = View.VISIBLE
        } else if (!StrUtil.isNull(bean.getDiscount()) && bean.getDiscount() != "0" && bean.getDiscount() != "0.00") {
            val discounts = DiscountsUtils.formatDiscounts(bean.getDiscount())
            var tempDiscount = String.format(Locale.CHINA, context.getString(R.string.com_discount), discounts)
            // For Chinese, the badge uses formatCNDiscounts on its own and replaces the
            // com_discount template text entirely.
            if ("zh" == CommonUtils.getLangType(context)) {
                tempDiscount = DiscountsUtils.formatCNDiscounts(bean.getDiscount())
            }
            holder.tvDiscounts.text = tempDiscount
            holder.tvDiscounts.visibility = View.VISIBLE
        } else if (!fromDiscountPage && (bean.mealType == "Y" || bean.mealType == "X" || bean.mealType == "S")) {
            val discounts =
                if (isAi) CloudUtils.computeDiscount(aiPackageInfo, bean.payType, bean.bindDeviceNum, bean.storageType, bean.storageTime, bean.mealType, bean.cloudType, bean.aiType) else CloudUtils.computeDiscount(
                    servicePackageInfo,
                    bean.payType,
                    bean.bindDeviceNum,
                    bean.storageType,
                    bean.storageTime,
                    bean.mealType,
                    bean.cloudType,
                    bean.aiType
                )
            if (!StrUtil.isNull(discounts)) {
                holder.tvDiscounts.text = String.format(Locale.CHINA, context.getString(R.string.com_discount), discounts)
                holder.tvDiscounts.visibility = View.VISIBLE
            } else {
                holder.tvDiscounts.visibility = View.GONE
            }
        } else {
            holder.tvDiscounts.visibility = View.GONE
        }

        // A checked card uses theme-specific icon and background drawables, while an unchecked
        // card uses the same neutral drawables in every theme.
        if (bean.isCheck) {
            if (themeType == 0) {
                holder.ivCheck.setImageResource(R.drawable.ic_service_package_p_0)
                holder.layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_p_0)
            } else if (themeType == 1) {
                holder.ivCheck.setImageResource(R.drawable.ic_service_package_p_1)
                holder.layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_p_1)
            } else if (themeType == 2) {
                holder.ivCheck.setImageResource(R.drawable.ic_service_package_p_2)
                holder.layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_p_2)
            }
        } else {
            holder.ivCheck.setImageResource(R.drawable.ic_service_package_n)
            holder.layoutPackage.setBackgroundResource(R.drawable.shape_service_package_bg_n)
        }

        // Sets the name and price colours and the badge background for the current theme; these
        // are set whether or not the badge is visible.
        if (themeType == 0) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_service_theme_0_0))
            holder.tvPricePay.setTextColor(ContextCompat.getColor(context, R.color.font_service_theme_0_0))
            holder.tvDiscounts.setBackgroundResource(R.drawable.shape_service_discount_0)
        } else if (themeType == 1) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_service_theme_1_0))
            holder.tvPricePay.setTextColor(ContextCompat.getColor(context, R.color.font_service_theme_1_0))
            holder.tvDiscounts.setBackgroundResource(R.drawable.shape_service_discount_1)
        } else if (themeType == 2) {
            holder.tvName.setTextColor(ContextCompat.getColor(context, R.color.font_service_theme_2_0))
            holder.tvPricePay.setTextColor(ContextCompat.getColor(context, R.color.font_service_theme_2_0))
            holder.tvDiscounts.setBackgroundResource(R.drawable.shape_service_discount_2)
        }

        // daysPrice is the storage time filled into the cloud_service_days template, and it is
        // used only in non-continuous cloud names.
        val daysPrice = String.format(Locale.CHINA, context.getString(R.string.cloud_service_days), bean.storageTime)
        var duration = context.getString(R.string.my_service_cloud_event)
        // storageType 1 selects the continuous wording; any other value keeps the event wording.
        if (bean.storageType == 1) {
            duration = context.getString(R.string.my_service_cloud_continuous)
        }

        // Non-China 4G yearly and half-yearly plans are named as subscriptions
        val b4G = is4G && !CommonUtils.isChinaAccount() && ("Y" == bean.mealType || "X" == bean.mealType)
        // When b4G is true, isSubscribe is forced to true and the bean's own flag is ignored.
        val isSubscribe = if (b4G) true else bean.isSubscribe
        val packageName = CloudUtils.getPackageName(context, isSubscribe, bean.mealType, isCloud)
        // Cloud names are built from their parts. Continuous plans use a fixed prefix, English
        // puts the package name in parentheses on a new line, and other languages join the parts
        // directly. Non-cloud names show packageName alone.
        if (isCloud) {
            if (bean.storageType == 1) {
                holder.tvName.text = context.getString(R.string.service_cloud_continuous) + packageName
            } else {
                if ("en" == CommonUtils.getLangType(context)) {
                    holder.tvName.text = "$daysPrice$duration\n($packageName)"
                } else {
                    holder.tvName.text = "$daysPrice$duration$packageName"
                }
            }
        } else {
            holder.tvName.text = packageName
        }

        // A click on the already checked card does nothing. Otherwise every bean is unchecked,
        // this one is checked and the whole list is rebound so the old card loses its highlight,
        // and then the listener receives the position captured when this row was bound.
        holder.itemView.setOnClickListener {
            if (bean.isCheck) {
                return@setOnClickListener
            }
            for (beanTemp in itemList) {
                beanTemp.isCheck = false
            }
            bean.isCheck = true
            notifyDataSetChanged()
            if (listener != null) {
                listener?.onItemClick(position)
            }
        }
    }

    /**
     * An out-of-range position or an already checked item changes nothing. This method only
     * updates the isCheck flags, so the caller must notify the adapter to redraw the cards.
     */
    fun setSelectedPosition(position: Int) {
        if (itemList.size > position) {
            if (!itemList[position].isCheck) {
                for (bean in itemList) {
                    bean.isCheck = false
                }
                itemList[position].isCheck = true
            }
        }
    }

    /**
     * Looks up all child views once when the holder is created, so later binds reuse them instead
     * of searching the layout again.
     */
    class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutPackage: View = itemView.findViewById(R.id.layout_package)
        val tvName: TextView = itemView.findViewById(R.id.tvName)
        val tvPricePay: TextView = itemView.findViewById(R.id.tvPricePay)
        val tvPriceCompare: TextView = itemView.findViewById(R.id.tvPriceCompare)
        val tvPriceDes: TextView = itemView.findViewById(R.id.tvPriceDes)
        val tvDiscounts: TextView = itemView.findViewById(R.id.tvDiscounts)
        val ivCheck: ImageView = itemView.findViewById(R.id.ivCheck)
    }

    /**
     * Passing null removes the listener; clicks still change the selection.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
