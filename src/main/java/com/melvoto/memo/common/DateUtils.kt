package com.melvoto.memo.common

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils {
    /**
     * Get a date from a string
     * @param stringDate : String
     * @return Date
     */
    fun getDateFromString(stringDate: String?): Date{
        var date: Date? = null
        // Day and month names follow the default locale, so this pattern reads back strings from
        // getDateddMMyyyyFromString only under the same locale.
        val dateFormat = SimpleDateFormat("EEEE dd MMMM yyyy HH:mm")
        try {
            date = dateFormat.parse(stringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Unparsable input yields the current time instead of null.
        return date ?: Date()
    }

    /**
     * Format a timestamp as HH:mm
     * @param date
     * @return String
     */
    fun getDateHHmmFromString(date: Long): String {
        return SimpleDateFormat("HH:mm").format(Date(date))
    }

    /**
     * Format a timestamp as a full date with time
     * @param date
     * @return String
     */
    fun getDateddMMyyyyFromString(date: Long): String {
        return SimpleDateFormat("EEEE dd MMMM yyyy HH:mm").format(Date(date))
    }
}
