package com.fenrofen.device.jingle

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The jingle's local times, "yyyy-MM-dd HH:mm:ss". */
object JingleDateUtils {
    private const val LOCAL_FORMAT = "yyyy-MM-dd HH:mm:ss"

    /** The time the text names, or null when it is missing or not in the device's format. */
    fun parseLocalDate(text: String?): Date? {
        if (text.isNullOrEmpty()) return null
        return try {
            SimpleDateFormat(LOCAL_FORMAT, Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /** The day of the date, "yyyy-MM-dd", as the cloud asks for a day's records. */
    fun formatDay(date: Date): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date)
}
