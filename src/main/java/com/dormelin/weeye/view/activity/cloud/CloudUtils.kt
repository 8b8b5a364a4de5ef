/*
 * Prices, labels and filters the service packages in a ServicePackageInfo, and keeps a registry of
 * open purchase-flow activities. Most functions walk servicePackageInfo.packageList and compare
 * payType, bindDeviceNum, storage fields, aiType, cloudType, level or mealType. Each then does one
 * of three things: renders a price into a TextView, returns a filtered and sometimes deduplicated
 * list, or computes a percentage saving against the monthly price. Discounted variants come from
 * discountsPackageList and count only when DiscountsUtils.isDiscountsActive accepts them for the
 * shared servicePackageType, so that field has to hold the right value before any pricing call.
 * Meal types are the codes "Y", "X", "S", "M" and "W", ranked in that order by getMealTypeInt, and
 * navigation helpers at the end build the intents, bundles and web page used to move between these
 * screens.
 */
package com.dormelin.weeye.view.activity.cloud

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.fenrofen.base.common.Preference
import com.fenrofen.base.util.GooglePayManager
import com.fenrofen.base.util.DiscountsUtils
import com.fenrofen.base.util.DisplayUtil
import com.fenrofen.base.util.StringUtil as StrUtil
import com.fenrofen.sdk.FenrofenSmartSdk
import com.fenrofen.sdk.bean.CameraInfo
import com.fenrofen.sdk.bean.NativeBridgeData
import com.fenrofen.sdk.bean.ServicePackageBean
import com.fenrofen.sdk.bean.ServicePackageInfo
import com.fenrofen.sdk.common.DeviceType
import com.fenrofen.sdk.json.BaseJSONObject
import com.fenrofen.sdk.utils.FenrofenDeviceUtil
import com.fenrofen.sdk.utils.SdkUtils
import com.dormelin.weeye.R
import com.dormelin.weeye.view.CommonWebViewActivity
import com.dormelin.weeye.view.activity.cloud.cloud3.CloudServicePlan3Activity
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale

/**
 * Apart from cloudPages and servicePackageType, these helpers keep no state; as a Kotlin object
 * both fields are shared by every caller in the process.
 */
object CloudUtils {
    /**
     * Purchase-flow activities keyed by a caller-chosen string. Adding under an existing key
     * replaces the entry without finishing the earlier activity, and every entry stays referenced
     * until removeCloudPage or clearCloudPage drops it.
     */
    private val cloudPages = HashMap<String, Activity>()
    /**
     * Passed to DiscountsUtils.isDiscountsActive by every discount lookup in this object, so a
     * discount is judged against whatever value was last assigned here; set it before calling the
     * price and discount functions.
     */
    var servicePackageType = 0

    /**
     * Registers an activity so that clearCloudPage can finish it later; a second call with the
     * same key overwrites the first registration.
     */
    fun addCloudPage(key: String, activity: Activity) {
        cloudPages[key] = activity
    }

    /**
     * Forgets the activity under key without finishing it; an unknown key does nothing.
     */
    fun removeCloudPage(key: String) {
        cloudPages.remove(key)
    }

    /**
     * Asks every registered activity to finish, then empties the map, so the registry is empty
     * afterwards even if an activity is still closing.
     */
    fun clearCloudPage() {
        for (entry in cloudPages.entries) {
            entry.value.finish()
        }
        cloudPages.clear()
    }

    /**
     * Returns the display name for a meal type code. isEvent only changes the auto-pay names for
     * "Y" and "M", which use different resources; every one-off name is the same in both branches.
     * "W" uses fixed English text, and any code outside Y, X, M, W and S falls through to
     * "Unknown".
     */
    fun getPackageName(
        context: Context,
        isAutoPay: Boolean,
        mealType: String,
        isEvent: Boolean
    ): String {
        if (isEvent) {
            if (!isAutoPay) {
                // For a one-off "X" purchase the half-year unit string is reused with its first
                // character dropped by substring(1), so that resource must hold at least one
                // character.
                when (mealType) {
                    "Y" -> return context.getString(R.string.service_buy_one_year)
                    "X" -> return context.getString(R.string.device_cloud_half_year_unit).substring(
                        1
                    )
                    "M" -> return context.getString(R.string.service_buy_one_month)
                    "W" -> return "One Week"
                    "S" -> return context.getString(R.string.service_buy_one_season)
                    else -> {}
                }
            } else {
                // Auto-pay names on the event path: "Y" and "M" take the event-specific resources,
                // while "X", "W" and "S" match the non-event auto-pay names.
                when (mealType) {
                    "Y" -> return context.getString(R.string.service_pay_year_subscription)
                    "X" -> return context.getString(R.string.service_pay_half_year_subscription)
                    "M" -> return context.getString(R.string.com_monthly)
                    "W" -> return "Weekly"
                    "S" -> return context.getString(R.string.service_pay_quarterly_subscription)
                    else -> {}
                }
            }
        } else {
            // One-off names on the non-event path; they are identical to the one-off names on the
            // event path.
            if (!isAutoPay) {
                when (mealType) {
                    "Y" -> return context.getString(R.string.service_buy_one_year)
                    "X" -> return context.getString(R.string.device_cloud_half_year_unit).substring(
                        1
                    )
                    "M" -> return context.getString(R.string.service_buy_one_month)
                    "W" -> return "One Week"
                    "S" -> return context.getString(R.string.service_buy_one_season)
                    else -> {}
                }
            } else {
                // Auto-pay names on the non-event path; only "Y" and "M" differ from the event
                // path.
                when (mealType) {
                    "Y" -> return context.getString(R.string.service_pay_annually_subscription)
                    "X" -> return context.getString(R.string.service_pay_half_year_subscription)
                    "M" -> return context.getString(R.string.apple_pay_monthly_subscription)
                    "W" -> return "Weekly"
                    "S" -> return context.getString(R.string.service_pay_quarterly_subscription)
                    else -> {}
                }
            }
        }
        // Reached when mealType matched no case in its branch, for example an empty string or an
        // unknown letter.
        return "Unknown"
    }

    /**
     * Picks the footnote shown under a package. Auto-renew wording is used when isAutoPay is true
     * and one-time wording otherwise; "W" uses fixed English text, and an unknown code returns the
     * empty string set at the start.
     */
    fun getPackageDes(context: Context, isAutoPay: Boolean, mealType: String): String {
        var buyDescription = ""
        if (isAutoPay) {
            when (mealType) {
                "Y" -> buyDescription =
                    context.getString(R.string.cloud_subscribe_annually_buy_des)
                "X" -> buyDescription =
                    context.getString(R.string.cloud_subscribe_semi_annually_buy_des)
                "M" -> buyDescription = context.getString(R.string.cloud_subscribe_buy_des)
                "W" -> buyDescription = "* Automatically renews weekly, can be cancelled at any time"
                "S" -> buyDescription = context.getString(R.string.cloud_subscribe_quarterly_buy_des)
                else -> {}
            }
        } else {
            when (mealType) {
                "Y" -> buyDescription = context.getString(R.string.cloud_year_buy_des)
                "X" -> buyDescription = context.getString(R.string.cloud_half_year_buy_des)
                "M" -> buyDescription = context.getString(R.string.cloud_Month_buy_des)
                "W" -> buyDescription = "* One-time payment for one week of service"
                "S" -> buyDescription = context.getString(R.string.cloud_season_buy_des)
                else -> {}
            }
        }
        return buyDescription
    }

    /**
     * Writes the price of the single-quantity package that matches mealType, payType, cloudType,
     * device count num and aiType into view, then shows or hides layout. It returns whether the
     * priced bean has aiType 1. Any active discount replaces the matched bean, through
     * matchDiscountsBean, before the amount is read. When several beans match, the last one in
     * list order wins, because each match overwrites the outputs.
     */
    @SuppressLint("SetTextI18n")
    fun showDataPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        layout: View,
        isSubscribePay: Boolean,
        num: Int,
        mealType: String,
        payType: Int,
        cloudType: Int,
        aiType: Int
    ): Boolean {
        // Subscription pricing is always labelled per month. One-off pricing uses the unit of the
        // meal type, and an unknown code falls back to the month unit.
        val unit: String = if (isSubscribePay) {
            context.getString(R.string.device_cloud_month_unit)
        } else {
            if ("Y" == mealType) {
                context.getString(R.string.device_cloud_year_unit)
            } else if ("X" == mealType) {
                context.getString(R.string.device_cloud_half_year_unit)
            } else if ("S" == mealType) {
                context.getString(R.string.device_cloud_season_unit)
            } else if ("M" == mealType) {
                context.getString(R.string.device_cloud_month_unit)
            } else {
                context.getString(R.string.device_cloud_month_unit)
            }
        }
        // Defaults for the case where nothing matches: no currency symbol and "--" as the amount,
        // which later hides layout.
        var currencySymbol = ""
        var money = "--"
        var isSubMonthly = false
        var aiSubscribe = false
        // No matching is done when packageList is null; the defaults above are rendered as they
        // are.
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (bean in packageList) {
                // A bean passes the first clause when its isSubscribe flag equals isSubscribePay,
                // or when being an "M" bean equals isSubscribePay. Example: isSubscribePay true
                // admits every subscribed bean plus one-off "M" beans, while false admits every
                // one-off bean plus subscribed beans that are not "M". The other clauses require
                // exact matches and a mealQuantity of 1.
                if ((isSubscribePay == bean.isSubscribe || ("M" == bean.mealType) == isSubscribePay)
                    && bean.mealType == mealType && bean.payType == payType && bean.cloudType == cloudType && bean.mealQuantity == 1
                    && bean.bindDeviceNum == num && bean.aiType == aiType
                ) {
                    // Prices the active discounted variant of this bean when there is one,
                    // otherwise the bean itself; both the symbol and the amount come from the
                    // chosen variant.
                    val packageBean = matchDiscountsBean(bean, servicePackageInfo, payType)
                    currencySymbol = packageBean.currencySymbol
                    money =
                        GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                    // Marks a one-off monthly match, which forces layout visible below whatever
                    // the amount text is.
                    if (!bean.isSubscribe && "M" == bean.mealType) {
                        isSubMonthly = true
                    }
                    // The returned flag follows the aiType of the priced variant (discounted or
                    // original), not of the bean from packageList.
                    aiSubscribe = packageBean.aiType == 1
                }
            }
        }
        // Example: symbol "$", amount "4.99" and a unit that begins with "/" give "$4.99/…", with
        // the first "/" at index 5.
        val priceStr = "$currencySymbol$money$unit"
        val spannableStr = SpannableStringBuilder(priceStr)
        // Bold here and 20sp in the next span cover index 0 up to the first "/" in priceStr, which
        // is the symbol plus amount; the unit keeps the TextView's own style. priceStr must
        // contain a "/" so that the end index is not -1.
        spannableStr.setSpan(
            StyleSpan(Typeface.BOLD),  // 0, 其实就是起始位置
            0,
            priceStr.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStr.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, 20f)),
            0,
            priceStr.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The styled text is set even when nothing matched, so the view then shows the symbol-less
        // "--" with the unit.
        view.text = spannableStr
        // layout is hidden only when the amount is still "--". The isSubMonthly check that follows
        // overrides this and makes layout visible.
        if (money == "--") {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
        }
        if (isSubMonthly) {
            layout.visibility = View.VISIBLE
        }
        // Returns false when no bean matched, because aiSubscribe keeps its initial value.
        return aiSubscribe
    }

    /**
     * Uses the same matching, discount substitution and rendering as showDataPriceInfo. The only
     * difference is the return value: here it is the isSubscribe flag of the last priced variant,
     * not whether its aiType is 1.
     */
    @SuppressLint("SetTextI18n")
    fun showDataPriceInfoSub(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        layout: View,
        isSubscribePay: Boolean,
        num: Int,
        mealType: String,
        payType: Int,
        cloudType: Int,
        aiType: Int
    ): Boolean {
        val unit: String = if (isSubscribePay) {
            context.getString(R.string.device_cloud_month_unit)
        } else {
            if ("Y" == mealType) {
                context.getString(R.string.device_cloud_year_unit)
            } else if ("X" == mealType) {
                context.getString(R.string.device_cloud_half_year_unit)
            } else if ("S" == mealType) {
                context.getString(R.string.device_cloud_season_unit)
            } else if ("M" == mealType) {
                context.getString(R.string.device_cloud_month_unit)
            } else {
                context.getString(R.string.device_cloud_month_unit)
            }
        }
        var currencySymbol = ""
        var money = "--"
        var isSubMonthly = false
        var aiSubscribe = false
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (bean in packageList) {
                if ((isSubscribePay == bean.isSubscribe || ("M" == bean.mealType) == isSubscribePay)
                    && bean.mealType == mealType && bean.payType == payType && bean.cloudType == cloudType && bean.mealQuantity == 1
                    && bean.bindDeviceNum == num && bean.aiType == aiType
                ) {
                    val packageBean = matchDiscountsBean(bean, servicePackageInfo, payType)
                    currencySymbol = packageBean.currencySymbol
                    money =
                        GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                    if (!bean.isSubscribe && "M" == bean.mealType) {
                        isSubMonthly = true
                    }
                    // Subscription flag of the priced variant, which may be the discounted bean
                    // instead of the one from packageList; it stays false when nothing matched.
                    aiSubscribe = packageBean.isSubscribe
                }
            }
        }
        val priceStr = "$currencySymbol$money$unit"
        val spannableStr = SpannableStringBuilder(priceStr)
        spannableStr.setSpan(
            StyleSpan(Typeface.BOLD),  // 0, 其实就是起始位置
            0,
            priceStr.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableStr.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, 20f)),
            0,
            priceStr.indexOf("/"),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        view.text = spannableStr
        if (money == "--") {
            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
        }
        if (isSubMonthly) {
            layout.visibility = View.VISIBLE
        }
        return aiSubscribe
    }

    /**
     * Shows the price of the package that matches payType, bindDevNum, mealType, storageTime
     * (compared against storageType) and aiType. It chooses between the subscribed and one-off
     * versions and returns the isSubscribe flag of what was shown, or false when neither exists.
     * Unlike the data variants it has no mealQuantity check, and the amount is drawn at 18sp.
     */
    @SuppressLint("SetTextI18n")
    fun showPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        layout: View,
        isSubscribePay: Boolean,
        bindDevNum: Int,
        mealType: String,
        storageTime: Int,
        payType: Int,
        aiType: Int
    ): Boolean {
        // Only "M" gets the month unit; every other meal type, "X" and "S" included, is labelled
        // with the year unit. Both units start with "/", so the spans below always find an end
        // index.
        val unit = if ("M" == mealType) {
            "/" + context.getString(R.string.cloud_service_month_unit)
        } else {
            "/" + context.getString(R.string.cloud_service_year_unit)
        }
        // Among the matching beans, the last subscribed one and the last one-off one are
        // remembered separately.
        var subscribeServicePackageBean: ServicePackageBean? = null
        var servicePackageBean: ServicePackageBean? = null
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if (packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == mealType
                    && packageBean.storageType == storageTime && packageBean.aiType == aiType
                ) {
                    if (packageBean.isSubscribe) {
                        subscribeServicePackageBean = packageBean
                    } else {
                        servicePackageBean = packageBean
                    }
                }
            }
        }
        // Subscription pricing prefers the subscribed bean and keeps the one-off bean when there
        // is none. One-off pricing prefers the one-off bean and falls back to the subscribed one.
        // Example: only a subscribed bean exists and isSubscribePay is false, so the subscribed
        // bean is shown and true is returned.
        if (isSubscribePay) {
            if (subscribeServicePackageBean != null) {
                servicePackageBean = subscribeServicePackageBean
            }
        } else {
            if (servicePackageBean == null) {
                servicePackageBean = subscribeServicePackageBean
            }
        }

        // 是否自动续费 自动续费是否打折
        val subscribePay: Boolean
        subscribePay = if (servicePackageBean != null) {
            // An active discount replaces the chosen bean before the symbol and amount are read,
            // and the returned flag is taken from this replacement.
            val packageBean = matchDiscountsBean(servicePackageBean, servicePackageInfo, payType)
            val currencySymbol = packageBean.currencySymbol
            val tempMoneyTemp = GooglePayManager.getInstance().getPayMoney(packageBean).toString()
            val priceStr = currencySymbol + tempMoneyTemp + unit
            var isMealTypeM = false
            // Same one-off monthly test as in showDataPriceInfo, applied to the bean chosen before
            // discount substitution.
            if (!servicePackageBean.isSubscribe && "M" == servicePackageBean.mealType) {
                isMealTypeM = true
            }
            val spannableStr = SpannableStringBuilder(priceStr)
            spannableStr.setSpan(
                StyleSpan(Typeface.BOLD),  // 0, 其实就是起始位置
                0,
                priceStr.indexOf("/"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            spannableStr.setSpan(
                AbsoluteSizeSpan(DisplayUtil.sp2px(context, 18f)),
                0,
                priceStr.indexOf("/"),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            view.text = spannableStr
            // layout is hidden for "--", shown for any other amount, and forced visible for a
            // one-off monthly bean.
            if (tempMoneyTemp == "--") {
                layout.visibility = View.GONE
            } else {
                layout.visibility = View.VISIBLE
            }
            if (isMealTypeM) {
                layout.visibility = View.VISIBLE
            }
            packageBean.isSubscribe
        } else {
            // With no candidate at all, layout is hidden and false is returned, and the view text
            // is left unchanged.
            layout.visibility = View.GONE
            false
        }
        return subscribePay
    }

    /**
     * Finds the first discount in discountsPackageList that is active for servicePackageType and
     * matches payType, bindDevNum, storageTime (against storageType), aiType and cloudType, and
     * also mealType unless it is empty. The result is that discount bean when matchOriginBeanOnly
     * finds its original in packageList, and null otherwise. The search stops at the first
     * matching discount either way, so later discounts are never tried.
     */
    fun matchDiscountBean(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        mealType: String,
        storageTime: Int,
        aiType: Int,
        cloudType: Int
    ): ServicePackageBean? {
        val discountsPackageList = servicePackageInfo.discountsPackageList
        if (discountsPackageList != null) {
            for (discountsPackage in discountsPackageList) {
                // An empty mealType accepts any meal type; any other value must equal the
                // discount's mealType exactly.
                if ("" == mealType) {
                    if (DiscountsUtils.isDiscountsActive(
                            discountsPackage,
                            servicePackageType
                        ) && discountsPackage.payType == payType && (discountsPackage?.bindDeviceNum == bindDevNum) && discountsPackage.storageType == storageTime
                        && discountsPackage.aiType == aiType && discountsPackage.cloudType == cloudType
                    ) {
                        return matchOriginBeanOnly(discountsPackage, servicePackageInfo, payType)
                    }
                } else {
                    if (DiscountsUtils.isDiscountsActive(
                            discountsPackage,
                            servicePackageType
                        ) && discountsPackage.payType == payType && (discountsPackage?.bindDeviceNum == bindDevNum) && discountsPackage.storageType == storageTime
                        && discountsPackage.aiType == aiType && discountsPackage.cloudType == cloudType && discountsPackage.mealType == mealType
                    ) {
                        return matchOriginBeanOnly(discountsPackage, servicePackageInfo, payType)
                    }
                }
            }
        }
        // Reached when discountsPackageList is null or when no discount passes the filter.
        return null
    }

    /**
     * Returns the active discounted variant of servicePackageBean, or the bean itself when there
     * is none, so callers always receive a non-null bean to price.
     */
    private fun matchDiscountsBean(
        servicePackageBean: ServicePackageBean,
        servicePackageInfo: ServicePackageInfo,
        payType: Int
    ): ServicePackageBean {
        return matchDiscountsBeanOnly(servicePackageBean, servicePackageInfo, payType) ?: servicePackageBean
    }

    /**
     * Looks for an active discount linked to servicePackageBean. For payType 3 the link is a
     * shared productId; for any other payType it is a discount whose originalPackageId equals the
     * bean's id. Empty ids and the literal text "null" never link, and the first active link in
     * list order wins.
     */
    private fun matchDiscountsBeanOnly(
        servicePackageBean: ServicePackageBean,
        servicePackageInfo: ServicePackageInfo,
        payType: Int
    ): ServicePackageBean? {
        var discountsBean: ServicePackageBean? = null
        val discountsPackageList = servicePackageInfo.discountsPackageList
        for (discountsPackage in discountsPackageList) {
            if (payType == 3) {
                if (!TextUtils.isEmpty(discountsPackage.productId) && "null" != discountsPackage.productId
                    && discountsPackage.productId == servicePackageBean.productId
                    && DiscountsUtils.isDiscountsActive(discountsPackage, servicePackageType)
                ) {
                    discountsBean = discountsPackage
                    break
                }
            } else {
                if (!TextUtils.isEmpty(discountsPackage.originalPackageId) && "null" != discountsPackage.originalPackageId
                    && discountsPackage.originalPackageId == servicePackageBean.id
                    && DiscountsUtils.isDiscountsActive(discountsPackage, servicePackageType)
                ) {
                    discountsBean = discountsPackage
                    break
                }
            }
        }
        return discountsBean
    }

    /**
     * Checks that discountPackageBean has an original in packageList, using the same link rules as
     * matchDiscountsBeanOnly plus an equal payType on both beans. On success it returns the
     * discount bean itself, not the original; otherwise it returns null.
     */
    private fun matchOriginBeanOnly(
        discountPackageBean: ServicePackageBean,
        servicePackageInfo: ServicePackageInfo,
        payType: Int
    ): ServicePackageBean? {
        var originBean: ServicePackageBean? = null
        val originPackageList = servicePackageInfo.packageList
        for (discountsPackage in originPackageList) {
            if (payType == 3) {
                if (!TextUtils.isEmpty(discountPackageBean.productId) && "null" != discountPackageBean.productId
                    && discountPackageBean.productId == discountsPackage.productId
                    && discountPackageBean.payType == discountsPackage.payType
                ) {
                    originBean = discountPackageBean
                    break
                }
            } else {
                if (!TextUtils.isEmpty(discountPackageBean.originalPackageId) && "null" != discountPackageBean.originalPackageId
                    && discountPackageBean.originalPackageId == discountsPackage.id
                    && discountPackageBean.payType == discountsPackage.payType
                ) {
                    originBean = discountPackageBean
                    break
                }
            }
        }
        return originBean
    }

    /**
     * Shows the per-month equivalent of the one-off "Y" package for bindDevNum, storageTime
     * (against storageType), payType and aiType, as the amount divided by 12 to two decimals. No
     * discount is applied. If nothing matches, the view shows "--" with no symbol.
     */
    @SuppressLint("SetTextI18n")
    fun showComputeMonthPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        bindDevNum: Int,
        storageTime: Int,
        payType: Int,
        aiType: Int
    ) {
        val unit = "/" + context.getString(R.string.cloud_service_month_unit)
        var currencySymbol = ""
        var money = "--"
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                // With two or more devices, storageTime 1 and payType 3, the yearly price is taken
                // from the payType 2 packages instead of the payType 3 ones; every other
                // combination uses payType as given.
                if (bindDevNum >= 2 && storageTime == 1 && payType == 3) {
                    if (!packageBean.isSubscribe && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == "Y" &&
                        packageBean.storageType == storageTime && packageBean.payType == 2 && packageBean.aiType == aiType
                    ) {
                        currencySymbol = packageBean.currencySymbol
                        money =
                            GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                    }
                } else {
                    if (!packageBean.isSubscribe && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == "Y" &&
                        packageBean.storageType == storageTime && packageBean.payType == payType && packageBean.aiType == aiType
                    ) {
                        currencySymbol = packageBean.currencySymbol
                        money =
                            GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                    }
                }
            }
        }
        // Example: "59.99" / 12 = 4.99916…, rounded half up to "5.00". The amount text must parse
        // as a BigDecimal, or the constructor throws NumberFormatException.
        if (money != "--") {
            //四舍五入保留两位小数
            money = BigDecimal(money).divide(BigDecimal(12), 2, BigDecimal.ROUND_HALF_UP).toString()
        }
        view.text = "$currencySymbol$money$unit"
    }

    /**
     * Shows the per-month equivalent of the one-off, single-quantity package with the given
     * mealType, payType, cloudType and bindDevNum; the last match in list order is used and no
     * discount is applied.
     */
    @SuppressLint("SetTextI18n")
    fun showComputeDataMonthPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        bindDevNum: Int,
        mealType: String,
        payType: Int,
        cloudType: Int
    ) {
        val unit = "/" + context.getString(R.string.cloud_service_month_unit)
        var currencySymbol = ""
        var money = "--"
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if (!packageBean.isSubscribe && packageBean.mealType == mealType && packageBean.mealQuantity == 1 &&
                    packageBean.payType == payType && packageBean.cloudType == cloudType && packageBean.bindDeviceNum == bindDevNum
                ) {
                    currencySymbol = packageBean.currencySymbol
                    money =
                        GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                }
            }
        }
        // Only "Y" divides by 12; every other mealType, "S" and "M" included, divides by 6.
        // Example: an "X" price of 30.00 shows as 5.00 per month.
        val tempUnit = if (mealType == "Y") 12 else 6
        if (money != "--") {
            //四舍五入保留两位小数
            money = BigDecimal(money).divide(
                BigDecimal(tempUnit),
                2,
                BigDecimal.ROUND_HALF_UP
            ).toString()
        }
        view.text = "$currencySymbol$money$unit"
    }

    /**
     * Returns the saving of a one-off "Y" or "X" package over the monthly price as text such as
     * "20%". It returns "" when mealType is neither code or when either price is missing. Only
     * beans with the given payType, cloudType, device count num and mealQuantity 1 count, and
     * later beans overwrite earlier ones of the same kind.
     */
    fun computeDataDiscount(
        servicePackageInfo: ServicePackageInfo,
        num: Int,
        mealType: String,
        payType: Int,
        cloudType: Int,
    ): String {
        var monthMoney: BigDecimal? = null
        var yearMoney: BigDecimal? = null
        var halfYearMoney: BigDecimal? = null
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if (packageBean.payType == payType && packageBean.cloudType == cloudType && packageBean.mealQuantity == 1) {
                    if (packageBean.bindDeviceNum == num) {
                        // One-off "Y" and "X" beans supply the long-period prices, and other
                        // one-off beans that are not "M" set nothing. Every remaining match,
                        // meaning any subscribed bean whatever its meal type plus a one-off "M",
                        // lands in monthMoney, so the last of them sets the monthly reference.
                        if (!packageBean.isSubscribe && "M" != packageBean.mealType) {
                            if ("Y" == packageBean.mealType) {
                                yearMoney = packageBean.money
                            }
                            if ("X" == packageBean.mealType) {
                                halfYearMoney = packageBean.money
                            }
                        } else {
                            // 月付或自动续费套餐的价格
                            monthMoney = packageBean.money
                        }
                    }
                }
            }
            // 未打折的年付/月付对比
            if (monthMoney != null) {
                // Example: monthMoney 10.00 and yearMoney 96.00 give 96/12 = 8.0000, then (10 − 8)
                // × 100 / 10 = 20, so "20%". A yearly price above twelve monthly prices gives a
                // negative figure, and a zero monthMoney makes the last division throw
                // ArithmeticException.
                if (yearMoney != null && mealType == "Y") {
                    val year = yearMoney.divide(BigDecimal(12), 4, BigDecimal.ROUND_HALF_UP)
                    val subtract = monthMoney.subtract(year)
                    val multiply = subtract.multiply(BigDecimal(100))
                    val divide = multiply.divide(monthMoney, 0, BigDecimal.ROUND_HALF_UP)
                    return "$divide%"
                } else if (halfYearMoney != null && mealType == "X") {
                    // Same formula spread over six months: a half-year price of 54.00 against a
                    // month of 10.00 gives 9.0000 and "10%".
                    val year = halfYearMoney.divide(BigDecimal(6), 4, BigDecimal.ROUND_HALF_UP)
                    val subtract = monthMoney.subtract(year)
                    val multiply = subtract.multiply(BigDecimal(100))
                    val divide = multiply.divide(monthMoney, 0, BigDecimal.ROUND_HALF_UP)
                    return "$divide%"
                }
            }
        }
        // Also reached when packageList is null.
        return ""
    }

    /**
     * Returns the yearly saving against the monthly price for packages with bindDevNum,
     * storageTime (against storageType), payType and aiType, as "N%", or "" when either price is
     * missing. Subscribed and one-off prices of "M" and "Y" are gathered separately, and the last
     * match wins in each slot.
     */
    fun computeDiscount(
        servicePackageInfo: ServicePackageInfo,
        isSubscribePay: Boolean,
        bindDevNum: Int,
        storageTime: Int,
        payType: Int,
        aiType: Int
    ): String {
        var yearServicePackageBean: BigDecimal? = null
        var unYearServicePackageBean: BigDecimal? = null
        var monthServicePackageBean: BigDecimal? = null
        var unMonthServicePackageBean: BigDecimal? = null
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if (packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageTime && packageBean.payType == payType && packageBean.aiType == aiType) {
                    if ("M" == packageBean.mealType) {
                        if (packageBean.isSubscribe) {
                            monthServicePackageBean = packageBean.money
                        } else {
                            unMonthServicePackageBean = packageBean.money
                        }
                    }
                    if ("Y" == packageBean.mealType) {
                        if (packageBean.isSubscribe) {
                            yearServicePackageBean = packageBean.money
                        } else {
                            unYearServicePackageBean = packageBean.money
                        }
                    }
                }
            }
            var year: BigDecimal? = unYearServicePackageBean
            var month: BigDecimal? = unMonthServicePackageBean
            // Subscription pricing prefers subscribed prices and falls back to one-off ones;
            // one-off pricing does the opposite. Year and month are chosen independently, so a
            // subscribed year can end up compared with a one-off month.
            if (isSubscribePay) {
                if (yearServicePackageBean != null) {
                    year = yearServicePackageBean
                }
                if (monthServicePackageBean != null) {
                    month = monthServicePackageBean
                }
            } else {
                if (year == null) {
                    year = yearServicePackageBean
                }
                if (month == null) {
                    month = monthServicePackageBean
                }
            }
            if (year != null && month != null) {
                // Example: month 12.99 and year 119.88 give 119.88/12 = 9.9900, then (12.99 −
                // 9.99) × 100 / 12.99 = 23.09…, which rounds to "23%".
                val year = year.divide(BigDecimal(12), 4, BigDecimal.ROUND_HALF_UP)
                val subtract = month.subtract(year)
                val multiply = subtract.multiply(BigDecimal(100))
                val divide = multiply.divide(month, 0, BigDecimal.ROUND_HALF_UP)
                return "$divide%"
            }
        }
        return ""
    }

    /**
     * Fills the free-trial text resource with the currency symbol and amount of the matching
     * package, or with "" and "--" when nothing matches. Matching uses the same subscription rule
     * as showDataPriceInfo plus bindDevNum, mealType, storageType and payType; no discount is
     * applied, and the last match wins.
     */
    @SuppressLint("SetTextI18n")
    fun showFreeTipPriceInfo(
        context: Context,
        servicePackageInfo: ServicePackageInfo,
        view: TextView,
        isSubscribePay: Boolean,
        bindDevNum: Int,
        mealType: String,
        storageType: Int,
        payType: Int
    ) {
        var currencySymbol = ""
        var money = "--"
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if (mealType == "Y") {
                    // For a yearly package with two or more devices, storageType 1 and payType 3,
                    // the price is read from the payType 2 package, as in
                    // showComputeMonthPriceInfo.
                    if (bindDevNum >= 2 && storageType == 1 && payType == 3) {
                        if (((isSubscribePay == packageBean.isSubscribe) || (("M" == packageBean.mealType) == isSubscribePay))
                            && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == mealType &&
                            packageBean.storageType == storageType && packageBean.payType == 2
                        ) {
                            currencySymbol = packageBean.currencySymbol
                            money =
                                GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                        }
                    } else {
                        if (((isSubscribePay == packageBean.isSubscribe) || (("M" == packageBean.mealType) == isSubscribePay))
                            && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == mealType &&
                            packageBean.storageType == storageType && packageBean.payType == payType
                        ) {
                            currencySymbol = packageBean.currencySymbol
                            money =
                                GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                        }
                    }
                } else {
                    // Every other meal type uses payType as given, whatever the device count.
                    if (((isSubscribePay == packageBean.isSubscribe) || (("M" == packageBean.mealType) == isSubscribePay))
                        && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == mealType &&
                        packageBean.storageType == storageType && packageBean.payType == payType
                    ) {
                        currencySymbol = packageBean.currencySymbol
                        money =
                            GooglePayManager.getInstance().getPayMoney(packageBean).toString()
                    }
                }

            }
        }
        val info = context.getString(R.string.com_cloud_service_free_trial_desc)
        // The symbol and amount are passed as the first and second format arguments, formatted
        // with the default locale.
        val format: String = String.format(Locale.getDefault(), info, currencySymbol, money)
        view.text = format
    }

    /**
     * Fills in a missing devTypeID (zero or negative) from the cached device list by matching
     * deviceID. The same object is changed and returned, and null is returned unchanged. If
     * several cached entries share the deviceID the last one wins; with no match the value stays
     * as it was.
     */
    fun dealCameraInfoDevTypeId(cameraInfo: CameraInfo?): CameraInfo? {
        if (cameraInfo != null && cameraInfo.devTypeID <= 0) {
            for (cameraInfoTemp in Preference.getPreference().cacheDeviceList) {
                if (cameraInfo.deviceID == cameraInfoTemp.deviceID) {
                    cameraInfo.devTypeID = cameraInfoTemp.devTypeID
                }
            }
        }
        return cameraInfo
    }

    /**
     * Runs the same devTypeID repair on cameraInfo, changing it in place. It then returns true
     * only for a known type (above 0) that both DeviceType.is4GCamera and
     * FenrofenDeviceUtil.isLowPowerDevice reject.
     */
    fun showContinueService(cameraInfo: CameraInfo): Boolean {
        if (cameraInfo.devTypeID <= 0) {
            for (cameraInfoTemp in Preference.getPreference().cacheDeviceList) {
                if (cameraInfo.deviceID == cameraInfoTemp.deviceID) {
                    cameraInfo.devTypeID = cameraInfoTemp.devTypeID
                }
            }
        }
        return cameraInfo.devTypeID > 0 && !DeviceType.is4GCamera(cameraInfo.devTypeID) && !FenrofenDeviceUtil.isLowPowerDevice(
            cameraInfo
        )
    }

    // 整理服务套餐列表
    fun matchServicePackageList(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        storageType: Int,
        aiType: Int,
        storageTime: Int,
        mealType: String
    ): List<ServicePackageBean> {
        // Filters packageList by payType, bindDevNum, storageType, aiType, storageTime and, when
        // it is non-empty, mealType, keeping list order. Only an empty mealType with payType 1
        // deduplicates: beans with the same key share one slot, which the first such bean fills
        // and any later subscribed bean replaces, so the last subscribed bean of a key wins.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        // LinkedHashMap keeps the order in which each key first appeared, even after its value is
        // replaced.
        val tempPackageBeanMap: MutableMap<String, ServicePackageBean> = LinkedHashMap()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if ("" == mealType) {
                    if (payType == 1) {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.aiType == aiType && packageBean.storageTime == storageTime
                        if (packageBeanTemp) {
                            // The key is the fields joined without separators; for example payType
                            // 1, 2 devices, storageType 1, aiType 0, storageTime 7 and "Y" give
                            // "12107Y".
                            val packageBeanKey =
                                "" + packageBean.payType + packageBean.bindDeviceNum + packageBean.storageType + packageBean.aiType +
                                        packageBean.storageTime + packageBean.mealType
                            val mapTempBean = tempPackageBeanMap[packageBeanKey]
                            if (mapTempBean == null) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            } else if (packageBean.isSubscribe) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            }
                        }
                    } else {
                        // Any payType other than 1 keeps every matching bean, duplicates included.
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.aiType == aiType && packageBean.storageTime == storageTime
                        if (packageBeanTemp) {
                            packageBeans.add(packageBean)
                        }
                    }
                } else {
                    val packageBeanTemp =
                        packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.aiType == aiType && packageBean.storageTime == storageTime && packageBean.mealType == mealType
                    if (packageBeanTemp) {
                        packageBeans.add(packageBean)
                    }
                }
            }
        }
        // Deduplicated beans are appended after the loop. In that case packageBeans is still
        // empty, so the map alone forms the result, and the list is not sorted here.
        if (payType == 1) {
            for ((_, value) in tempPackageBeanMap) {
                packageBeans.add(value)
            }
        }
        return packageBeans
    }

    // 整理云套餐列表
    fun matchCloudPackageList(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        aiType: Int,
        mealType: String
    ): List<ServicePackageBean> {
        // Uses the same filtering and deduplication scheme as matchServicePackageList but matches
        // only payType, bindDevNum, aiType and an optional mealType; the result is then sorted by
        // meal type.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val tempPackageBeanMap: MutableMap<String, ServicePackageBean> = LinkedHashMap()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if ("" == mealType) {
                    if (payType == 1) {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.aiType == aiType
                        if (packageBeanTemp) {
                            // The key still includes storageType and storageTime, so beans that
                            // differ in those stay separate even though the filter ignores them.
                            val packageBeanKey =
                                "" + packageBean.payType + packageBean.bindDeviceNum + packageBean.storageType + packageBean.aiType +
                                        packageBean.storageTime + packageBean.mealType
                            val mapTempBean = tempPackageBeanMap[packageBeanKey]
                            if (mapTempBean == null) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            } else if (packageBean.isSubscribe) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            }
                        }
                    } else {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.aiType == aiType
                        if (packageBeanTemp) {
                            packageBeans.add(packageBean)
                        }
                    }
                } else {
                    val packageBeanTemp =
                        packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.aiType == aiType && packageBean.mealType == mealType
                    if (packageBeanTemp) {
                        packageBeans.add(packageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for ((_, value) in tempPackageBeanMap) {
                packageBeans.add(value)
            }
        }
        // Sorting runs after the deduplicated beans are appended, so the Y, X, S, M, W order
        // applies on both paths.
        sorList(packageBeans)
        return packageBeans
    }

    // 按套餐类型排序
    fun sorList(list: MutableList<ServicePackageBean>) {
        // Orders beans by getMealTypeInt rank; a null mealType is ranked as "" and therefore gets
        // 100 and goes last. The sort is stable, so beans of equal rank keep their incoming order.
        list.sortWith(Comparator { o1, o2 ->
            getMealTypeInt(o1.mealType ?: "") - getMealTypeInt(o2.mealType ?: "")
        })
    }

    // 折扣类型判断 0:无折扣 1:有折扣
    fun getDiscountInt(discount: String): Int {
        // Any text that StrUtil.isNull does not reject, other than "0" or "0.00", counts as a
        // discount; for example "0.0" gives 1.
        return if (StrUtil.isNull(discount) || discount == "0" || discount == "0.00") 0 else 1
    }

    /**
     * Rank used by sorList: "Y" first through "W" fifth.
     */
    fun getMealTypeInt(mealType: String): Int {
        when (mealType) {
            "Y" -> return 0
            "X" -> return 1
            "S" -> return 2
            "M" -> return 3
            "W" -> return 4
        }
        // Unknown or empty codes get 100 so they sort after every known meal type.
        return 100
    }

    /**
     * 整理AI套餐列表
     */
    fun matchAiPackageList(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        mealType: String
    ): List<ServicePackageBean> {
        // Filters only by payType, bindDevNum and an optional mealType. It applies the same
        // payType 1 deduplication when mealType is empty, then sorts by meal type.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val tempPackageBeanMap: MutableMap<String, ServicePackageBean> = LinkedHashMap()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if ("" == mealType) {
                    if (payType == 1) {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum
                        if (packageBeanTemp) {
                            // Because the filter ignores storage and aiType, the key's
                            // storageType, aiType and storageTime keep beans that differ in them
                            // as separate entries.
                            val packageBeanKey =
                                "" + packageBean.payType + packageBean.bindDeviceNum +
                                        packageBean.storageType + packageBean.aiType + packageBean.storageTime + packageBean.mealType
                            val mapTempBean = tempPackageBeanMap[packageBeanKey]
                            if (mapTempBean == null) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            } else if (packageBean.isSubscribe) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            }
                        }
                    } else {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum
                        if (packageBeanTemp) {
                            packageBeans.add(packageBean)
                        }
                    }
                } else {
                    val packageBeanTemp =
                        packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == mealType
                    if (packageBeanTemp) {
                        packageBeans.add(packageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for ((_, value) in tempPackageBeanMap) {
                packageBeans.add(value)
            }
        }
        sorList(packageBeans)
        return packageBeans
    }

    fun matchDataPackageList(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        cloudType: Int,
        aiType: Int,
        mealType: String
    ): List<ServicePackageBean> {
        // Adds cloudType and aiType to matchAiPackageList's filter, and cloudType to the
        // deduplication key; the result is sorted by meal type.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val tempPackageBeanMap: MutableMap<String, ServicePackageBean> = LinkedHashMap()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if ("" == mealType) {
                    if (payType == 1) {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.cloudType == cloudType && packageBean.aiType == aiType
                        if (packageBeanTemp) {
                            //过滤重复套餐
                            val packageBeanKey = "" + packageBean.payType + packageBean.bindDeviceNum + packageBean.storageType + packageBean.cloudType + packageBean.aiType + packageBean.storageTime + packageBean.mealType
                            val mapTempBean = tempPackageBeanMap[packageBeanKey]
                            if (mapTempBean == null) {
                                //不含有保留第一个
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            } else if (packageBean.isSubscribe) {
                                //优先显示续费的
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            }
                        }
                    } else {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.cloudType == cloudType && packageBean.aiType == aiType
                        if (packageBeanTemp) {
                            packageBeans.add(packageBean)
                        }
                    }
                } else {
                    val packageBeanTemp =
                        packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.cloudType == cloudType && packageBean.aiType == aiType &&
                                packageBean.mealType == mealType
                    if (packageBeanTemp) {
                        packageBeans.add(packageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for ((_, value) in tempPackageBeanMap) {
                packageBeans.add(value)
            }
        }
        sorList(packageBeans)
        return packageBeans
    }

    fun matchHunting4gPackageList(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        level: String,
        mealType: String
    ): List<ServicePackageBean> {
        // Filters on payType, bindDevNum, level and an optional mealType, with the usual payType 1
        // deduplication. Unlike the cloud, AI and data lists, the result is not sorted.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val tempPackageBeanMap: MutableMap<String, ServicePackageBean> = LinkedHashMap()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if ("" == mealType) {
                    if (payType == 1) {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.level == level
                        if (packageBeanTemp) {
                            //过滤重复套餐
                            val packageBeanKey = "" + packageBean.payType + packageBean.bindDeviceNum +
                                    packageBean.storageType + packageBean.aiType + packageBean.storageTime + packageBean.mealType
                            val mapTempBean = tempPackageBeanMap[packageBeanKey]
                            if (mapTempBean == null) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            } else if (packageBean.isSubscribe) {
                                //优先显示续费的
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            }
                        }
                    } else {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.level == level
                        if (packageBeanTemp) {
                            packageBeans.add(packageBean)
                        }
                    }
                } else {
                    val packageBeanTemp =
                        packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.level == level &&
                                packageBean.mealType == mealType
                    if (packageBeanTemp) {
                        packageBeans.add(packageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for ((_, value) in tempPackageBeanMap) {
                packageBeans.add(value)
            }
        }
        return packageBeans
    }

    fun matchServicePackageList(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        storageType: Int,
        aiType: Int,
        mealType: String
    ): List<ServicePackageBean> {
        // Overload without storageTime: storageTime is not filtered but is still part of the
        // deduplication key, so beans differing only in storageTime each keep an entry. The result
        // is not sorted.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val tempPackageBeanMap: MutableMap<String, ServicePackageBean> = LinkedHashMap()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if ("" == mealType) {
                    if (payType == 1) {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.aiType == aiType
                        if (packageBeanTemp) {
                            //过滤重复套餐
                            val packageBeanKey = "" + packageBean.payType + packageBean.bindDeviceNum +
                                    packageBean.storageType + packageBean.aiType + packageBean.storageTime + packageBean.mealType
                            val mapTempBean = tempPackageBeanMap[packageBeanKey]
                            if (mapTempBean == null) {
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            } else if (packageBean.isSubscribe) {
                                //优先显示续费的
                                tempPackageBeanMap[packageBeanKey] = packageBean
                            }
                        }
                    } else {
                        val packageBeanTemp =
                            packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.aiType == aiType
                        if (packageBeanTemp) {
                            packageBeans.add(packageBean)
                        }
                    }
                } else {
                    val packageBeanTemp =
                        packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.aiType == aiType &&
                                packageBean.mealType == mealType
                    if (packageBeanTemp) {
                        packageBeans.add(packageBean)
                    }
                }
            }
        }
        if (payType == 1) {
            for ((_, value) in tempPackageBeanMap) {
                packageBeans.add(value)
            }
        }
        return packageBeans
    }

    fun matchServicePackage(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        storageType: Int,
        aiType: Int,
        storageTime: Int,
        mealType: String,
        isSubscribe: Boolean
    ): List<ServicePackageBean> {
        // Returns every bean that matches all the given fields, isSubscribe included, in list
        // order, with no deduplication, discount lookup or sorting.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                val servicePackageBeanTemp =
                    packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.aiType == aiType
                            && packageBean.storageTime == storageTime && packageBean.mealType == mealType && packageBean.isSubscribe == isSubscribe
                if (servicePackageBeanTemp) {
                    packageBeans.add(packageBean)
                }
            }
        }
        return packageBeans
    }

    fun matchAiPackage(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        mealType: String,
        isSubscribe: Boolean
    ): List<ServicePackageBean> {
        // Exact filter on payType, bindDevNum, mealType and isSubscribe only; aiType and storage
        // fields are not compared.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                val servicePackageBeanTemp =
                    packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.mealType == mealType && packageBean.isSubscribe == isSubscribe
                if (servicePackageBeanTemp) {
                    packageBeans.add(packageBean)
                }
            }
        }
        return packageBeans
    }

    fun matchDataPackage(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        cloudType: Int,
        aiType: Int,
        mealType: String,
        isSubscribe: Boolean
    ): List<ServicePackageBean> {
        // Returns beans that match payType, bindDevNum, cloudType, aiType, mealType and the
        // requested isSubscribe, falling back to the opposite isSubscribe while the result is
        // still empty.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                val servicePackageBeanTemp =
                    packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.cloudType == cloudType && packageBean.aiType == aiType &&
                            packageBean.mealType == mealType && packageBean.isSubscribe == isSubscribe
                if (servicePackageBeanTemp) {
                    packageBeans.add(packageBean)
                }
                // The emptiness check runs once per bean, so the outcome depends on list order.
                // Example: [A with the opposite flag, B with the requested flag] gives [A, B],
                // because A is added while the list is empty, whereas [B, A] gives only [B].
                if (packageBeans.isEmpty()) {
                    val servicePackageBeanTemp2 =
                        packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && packageBean.cloudType == cloudType && packageBean.aiType == aiType &&
                                packageBean.mealType == mealType && packageBean.isSubscribe == !isSubscribe
                    if (servicePackageBeanTemp2) {
                        packageBeans.add(packageBean)
                    }
                }
            }
        }
        return packageBeans
    }

    fun matchHunting4gPackage(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        level: String,
        mealType: String,
        isSubscribe: Boolean
    ): List<ServicePackageBean> {
        // Exact filter on payType, bindDevNum, level, mealType and isSubscribe, in list order.
        val packageBeans: MutableList<ServicePackageBean> = ArrayList()
        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                val servicePackageBeanTemp =
                    packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum && level == packageBean.level &&
                            packageBean.mealType == mealType && packageBean.isSubscribe == isSubscribe
                if (servicePackageBeanTemp) {
                    packageBeans.add(packageBean)
                }
            }
        }
        return packageBeans
    }

    /**
     * Returns the unit suffix for a bean's meal type; "W" uses the literal "/week", and unknown or
     * null codes fall back to the month unit.
     */
    fun getPayUnit(context: Context, bean: ServicePackageBean): String {
        val unit = if ("Y" == bean.mealType){
            context.getString(R.string.device_cloud_year_unit)
        } else if ("X" == bean.mealType) {
            context.getString(R.string.device_cloud_half_year_unit)
        }  else if ("S" == bean.mealType) {
            context.getString(R.string.device_cloud_season_unit)
        } else if ("M" == bean.mealType){
            context.getString(R.string.device_cloud_month_unit)
        } else if ("W" == bean.mealType){
            "/week"
        } else {
            context.getString(R.string.device_cloud_month_unit)
        }
        return unit
    }

    /**
     * Returns discountMoney as text unless it is zero, in which case the full money is returned.
     * Zero is recognised only as the text "0.00" or "0", so a zero with another scale such as
     * "0.0" is returned as the discount. A null discountMoney produces "", which is not a zero
     * text, so "" is returned.
     */
    fun getPayMoney(bean: ServicePackageBean): String {
        val discountStr = bean.discountMoney?.toString() ?: ""
        val discountMoneyStr = bean.money?.toString() ?: ""
        return if (discountStr == "0.00" || discountStr == "0") {
            discountMoneyStr
        } else {
            discountStr
        }
    }

    /**
     * Returns getPayMoney's choice as a BigDecimal. A null bean or a null discountMoney gives
     * zero, as does a zero discount paired with a null money.
     */
    fun getPayMoneyBigDecimal(servicePackageBean: ServicePackageBean?): BigDecimal {
        val discountStr = servicePackageBean?.discountMoney?.toString() ?: ""
        return if (discountStr == "0.00" || discountStr == "0") {
            servicePackageBean?.money ?: BigDecimal("0")
        } else {
            servicePackageBean?.discountMoney ?: BigDecimal("0")
        }
    }

    /**
     * Returns the undiscounted money as a comparison price only when a non-zero discountMoney
     * differs from money in text form; otherwise returns "". Example: money 9.99 and discountMoney
     * 6.99 give "9.99", while both at 9.99 give "".
     */
    fun getCompareMoney(bean: ServicePackageBean): String {
        val discountStr = bean.discountMoney?.toString() ?: ""
        val discountMoneyStr = bean.money?.toString() ?: ""
        return if (discountStr == "0.00" || discountStr == "0" || discountStr == discountMoneyStr) {
            ""
        } else {
            discountMoneyStr
        }
    }

    /**
     * Builds the currency symbol followed by the payable amount, with only the symbol drawn at
     * 16sp so the amount keeps the TextView size; a null bean gives null.
     */
    fun getPriceSpannable3(context: Context, servicePackageBean: ServicePackageBean?): Spannable? {
        servicePackageBean?.let {
            val moneyStr = "${it.currencySymbol}${getPayMoney(it)}"
            val spannableStr = SpannableStringBuilder(moneyStr)
            spannableStr.setSpan(
                AbsoluteSizeSpan(DisplayUtil.sp2px(context, 16f)),  // 0, 起始位置是 0
                0,
                it.currencySymbol.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            return spannableStr
        }
        return null
    }

    /**
     * Divides the payable amount by month and appends the month unit. For example, symbol "$",
     * amount 59.88 and month 12 give "$4.99" followed by the unit; a null bean gives "".
     */
    fun computerPriceToMonth(context: Context, servicePackageBean: ServicePackageBean?, month: Int): String {
        servicePackageBean?.let {
            val payMoney = getPayMoneyBigDecimal(it)
            val monthMoney = computerPrice(payMoney, month)
            return "${it.currencySymbol}${monthMoney}${context.getString(R.string.device_cloud_month_unit)}"
        }
        return ""
    }

    /**
     * Rounds to two decimals, half up. A null payMoney gives "", and month 0 makes
     * BigDecimal.divide throw ArithmeticException.
     */
    fun computerPrice(payMoney: BigDecimal?, month: Int): String {
        return payMoney?.divide(BigDecimal(month), 2, BigDecimal.ROUND_HALF_UP)?.toString() ?: ""
    }

    /**
     * True only when StrUtil.isNotNull accepts both freeMealType and freeMealQuantity; a null bean
     * passes null to both checks.
     */
    fun isFreeTrial(servicePackageBean: ServicePackageBean?): Boolean {
        return StrUtil.isNotNull(servicePackageBean?.freeMealType) && StrUtil.isNotNull(servicePackageBean?.freeMealQuantity)
    }

    /**
     * Depends only on StrUtil.isNotNull applied to the discount field; the discount amount itself
     * is not examined.
     */
    fun isDiscount(servicePackageBean: ServicePackageBean?): Boolean {
        return StrUtil.isNotNull(servicePackageBean?.discount)
    }

    /**
     * Computes the saving of the longer package against the monthly one for beans with payType,
     * bindDevNum, storageType, aiType and storageTime. Every meal type other than "M" counts as
     * the yearly price and is divided by 12, and on each side a subscribed price is preferred over
     * a one-off price.
     */
    fun computeDiscount(
        servicePackageInfo: ServicePackageInfo,
        payType: Int,
        bindDevNum: Int,
        storageType: Int,
        aiType: Int,
        storageTime: Int
    ): String {
        var monthSubscribeServicePackageBean: BigDecimal? = null
        var monthServicePackageBean: BigDecimal? = null
        var yearSubscribeServicePackageBean: BigDecimal? = null
        var yearServicePackageBean: BigDecimal? = null

        val packageList = servicePackageInfo.packageList
        if (packageList != null) {
            for (packageBean in packageList) {
                if(packageBean.payType == payType && packageBean.bindDeviceNum == bindDevNum
                    && packageBean.storageType == storageType && packageBean.aiType == aiType
                    && packageBean.storageTime == storageTime) {
                    //必须同一个 storageTime
                    if (packageBean.isSubscribe) {
                        if ("M" == packageBean.mealType) {
                            monthSubscribeServicePackageBean = packageBean.money
                        } else {
                            yearSubscribeServicePackageBean = packageBean.money
                        }
                    } else {
                        if ("M" == packageBean.mealType) {
                            monthServicePackageBean = packageBean.money
                        } else {
                            yearServicePackageBean = packageBean.money
                        }
                    }
                }

                // The check runs after every bean, and the function returns as soon as both sides
                // are known, so the figure uses only the beans seen up to that point; a subscribed
                // price later in the list does not replace a one-off price already used. Example:
                // month 10 and year 96 give "20%".
                val year = yearSubscribeServicePackageBean ?: yearServicePackageBean
                val month = monthSubscribeServicePackageBean ?: monthServicePackageBean
                if (year != null && month != null) {
                    val yearTemp = year.divide(BigDecimal(12), 4, BigDecimal.ROUND_HALF_UP)
                    val subtract = month.subtract(yearTemp)
                    val multiply = subtract.multiply(BigDecimal(100))
                    val divide = multiply.divide(month, 0, BigDecimal.ROUND_HALF_UP)
                    return "$divide%"
                }
            }
        }
        return ""
    }
    /**
     * Computes the saving of the requested "Y", "X" or "S" package against the monthly one, among
     * beans equal in payType, bindDevNum, storageType, storageTime, cloudType and aiType. A null
     * servicePackageInfo, another mealType or a missing price gives "".
     */
    fun computeDiscount(
        servicePackageInfo: ServicePackageInfo?,
        payType: Int,
        bindDevNum: Int,
        storageType: Int,
        storageTime: Int,
        mealType: String,
        cloudType: Int,
        aiType: Int
    ): String {
        servicePackageInfo?.let {
            var monthSubscribeServicePackageBean: BigDecimal? = null
            var monthServicePackageBean: BigDecimal? = null
            var quarterSubscribeServicePackageBean: BigDecimal? = null
            var quarterServicePackageBean: BigDecimal? = null
            var halfYearSubscribeServicePackageBean: BigDecimal? = null
            var halfYearServicePackageBean: BigDecimal? = null
            var yearSubscribeServicePackageBean: BigDecimal? = null
            var yearServicePackageBean: BigDecimal? = null

            val packageList = servicePackageInfo.packageList
            if (packageList != null) {
                for (packageBean in packageList) {
                    //必须同一个套餐{bindDeviceNum: 设备数量, cloudType: 云类型, storageType: 存储类型, storageTime: 保存时间 , payType: 支付类型, aiType: AI,}
                    if(packageBean.payType == payType &&
                        (packageBean.bindDeviceNum == bindDevNum && packageBean.storageType == storageType && packageBean.storageTime == storageTime && packageBean.cloudType == cloudType &&
                                packageBean.aiType == aiType)) {
                        // Only beans of the requested meal type fill the long-period slots, while
                        // monthly beans are collected whatever mealType is.
                        when(mealType) {
                            "Y" -> {
                                if (packageBean.mealType == "Y") {
                                    //必须同一个 mealType
                                    if (packageBean.isSubscribe) {
                                        yearSubscribeServicePackageBean = packageBean.money
                                    } else {
                                        yearServicePackageBean = packageBean.money
                                    }
                                }
                            }
                            "X" -> {
                                if (packageBean.mealType == "X") {
                                    //必须同一个 mealType
                                    if (packageBean.isSubscribe) {
                                        halfYearSubscribeServicePackageBean = packageBean.money
                                    } else {
                                        halfYearServicePackageBean = packageBean.money
                                    }
                                }
                            }
                            "S" -> {
                                if (packageBean.mealType == "S") {
                                    //必须同一个 mealType
                                    if (packageBean.isSubscribe) {
                                        quarterSubscribeServicePackageBean = packageBean.money
                                    } else {
                                        quarterServicePackageBean = packageBean.money
                                    }
                                }
                            }
                        }
                        if (packageBean.mealType == "M") {
                            //必须同一个 mealType
                            if (packageBean.isSubscribe) {
                                monthSubscribeServicePackageBean = packageBean.money
                            } else {
                                monthServicePackageBean = packageBean.money
                            }
                        }
                    }

                    // Subscribed prices take priority once known. As in the previous overload, the
                    // result is returned from inside the loop at the first bean where both the
                    // requested period price and the monthly price exist.
                    val year = yearSubscribeServicePackageBean ?: yearServicePackageBean
                    val half = halfYearSubscribeServicePackageBean ?: halfYearServicePackageBean
                    val temMonth = quarterSubscribeServicePackageBean ?: quarterServicePackageBean
                    val month = monthSubscribeServicePackageBean ?: monthServicePackageBean

                    when(mealType) {
                        "Y" -> {
                            if (mealType == "Y" && (year != null) && month != null) {
                                // Year price spread over 12 months: 96.00 against a month of 10.00
                                // gives 8.0000 and "20%".
                                val yearTemp = year.divide(BigDecimal(12), 4, BigDecimal.ROUND_HALF_UP)
                                val subtract = month.subtract(yearTemp)
                                val multiply = subtract.multiply(BigDecimal(100))
                                val divide = multiply.divide(month, 0, BigDecimal.ROUND_HALF_UP)
                                return "$divide%"
                            }
                        }
                        "X" -> {
                            if (mealType == "X" && half != null && month != null) {
                                // Half-year price spread over 6 months: 54.00 against a month of
                                // 10.00 gives 9.0000 and "10%".
                                val yearTemp = half.divide(BigDecimal(6), 4, BigDecimal.ROUND_HALF_UP)
                                val subtract = month.subtract(yearTemp)
                                val multiply = subtract.multiply(BigDecimal(100))
                                val divide = multiply.divide(month, 0, BigDecimal.ROUND_HALF_UP)
                                return "$divide%"
                            }
                        }
                        "S" -> {
                            if (mealType == "S" && temMonth != null && month != null) {
                                // Quarter price spread over 3 months: 27.00 against a month of
                                // 10.00 gives 9.0000 and "10%".
                                val yearTemp = temMonth.divide(BigDecimal(3), 4, BigDecimal.ROUND_HALF_UP)
                                val subtract = month.subtract(yearTemp)
                                val multiply = subtract.multiply(BigDecimal(100))
                                val divide = multiply.divide(month, 0, BigDecimal.ROUND_HALF_UP)
                                return "$divide%"
                            }
                        }
                    }
                }
            }
        }

        return ""
    }

    /**
     * Opens the renewal agreement page in CommonWebViewActivity, titled with the
     * deduction-agreement string. A language type of "zh" selects the "cn" page, and every other
     * language selects the "en" page.
     */
    fun jumpToAgreement(context: Context) {
        val type = if (SdkUtils.getLangType(context) == "zh") {
            "cn"
        } else {
            "en"
        }
        // The page address is built from FenrofenSmartSdk.apiServer, with the language suffix
        // appended to the file name.
        val agreementUrl = "${FenrofenSmartSdk.apiServer}/html/84/dist/cloud_automatic_renewal_protocol_${type}.html"
        CommonWebViewActivity.createWebView(context,
            agreementUrl,
            context.getString(R.string.com_deduction_agreement),
            1)
    }

    /**
     * Targets CloudServicePlan3Activity when isCloud2 is true and CloudStatus2Activity otherwise;
     * the intent carries no extras, and createBundle supplies them.
     */
    fun createIntent(context: Context, isCloud2: Boolean, formSet: Boolean): Intent {
        return if (isCloud2) {
            Intent(context, CloudServicePlan3Activity::class.java)
        } else {
            Intent(context, CloudStatus2Activity::class.java)
        }
    }

    /**
     * Always targets the same activity as createIntent with isCloud2 true.
     */
    fun createAiIntent(context: Context, formSet: Boolean): Intent {
        return Intent(context, CloudServicePlan3Activity::class.java)
    }

    /**
     * Also targets CloudServicePlan3Activity, which makes this intent the same as
     * createAiIntent's.
     */
    fun create4GIntent(context: Context, formSet: Boolean): Intent {
        return Intent(context, CloudServicePlan3Activity::class.java)
    }

    /**
     * Builds the extras for the purchase screens. serviceType 0 and 1 both write 0 under
     * "servicePackageType" and "BuyServiceType", 2 writes 2, and any other value writes neither
     * key.
     */
    fun createBundle(serviceType: Int, formSet: Boolean, from: Int): Bundle {
        var bundle = Bundle()
        when(serviceType) {
            0 -> {
                bundle.putInt("servicePackageType", 0)
                bundle.putInt("BuyServiceType", 0)
            }
            1 -> {
                bundle.putInt("servicePackageType", 0)
                bundle.putInt("BuyServiceType", 0)
            }
            2 -> {
                bundle.putInt("servicePackageType", 2)
                bundle.putInt("BuyServiceType", 2)
            }
        }
        // "formSetting" is present only when formSet is true, so readers must treat a missing key
        // as false.
        if (formSet) {
            bundle.putBoolean("formSetting", true)
        }
        // "from" is always stored, whatever serviceType is.
        bundle.putInt("from", from)
        return bundle
    }

    /**
     * Parses a JSON text into the type and data strings. If BaseJSONObject cannot be built from
     * str, the exception is swallowed and a NativeBridgeData with neither field assigned is
     * returned, so the caller always gets an object and never an exception.
     */
    fun getBridgeData(str: String): NativeBridgeData {
        val nativeBridgeData = NativeBridgeData()
        try {
            val baseJSONObject = BaseJSONObject(str)
            nativeBridgeData.type = baseJSONObject.optString("type")
            nativeBridgeData.data = baseJSONObject.optString("data")
        } catch (e: Exception) {
        }
        return nativeBridgeData
    }
}
