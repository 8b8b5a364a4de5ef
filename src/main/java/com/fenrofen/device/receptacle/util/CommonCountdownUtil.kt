/*
 * Keeps the list as one comma-joined string in private SharedPreferences. Each change reads,
 * rebuilds and writes back the whole string.
 */
package com.fenrofen.device.receptacle.util

import android.content.Context
import com.fenrofen.base.app.FenrofenApplication

/** The plug's common countdowns (minutes) the user keeps on this phone, shortest first. */
object CommonCountdownUtil {
    private const val PREFS = "receptacle_common_countdown"
    private const val KEY = "times"

    private fun prefs() = FenrofenApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun getTimes(): List<Int> =
        prefs().getString(KEY, "")!!.split(",").filter { it.isNotEmpty() }.map { it.toInt() }

    /**
     * For example, saving 30 when [10, 60] is stored writes "10,30,60". A minute already present
     * is not stored twice.
     */
    fun saveTime(minutes: Int) = store((getTimes() + minutes).distinct().sorted())

    fun deleteTime(minutes: Int) = store(getTimes() - minutes)

    private fun store(times: List<Int>) {
        prefs().edit().putString(KEY, times.joinToString(",")).apply()
    }
}
