/*
 * Formats a Date, or the current moment, as a yyyy-MM-dd string.
 */
package com.example.leki.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Daty w formacie API (yyyy-MM-dd)
 */
object DateUtils {
    private const val API_FORMAT = "yyyy-MM-dd"

    fun getToday(): String = formatDate(Date())

    /**
     * Builds a new formatter on each call, so no formatter is shared between threads.
     */
    fun formatDate(date: Date): String = SimpleDateFormat(API_FORMAT, Locale.getDefault()).format(date)
}
