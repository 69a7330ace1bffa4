/*
 * Keeps the barcode scan history as one JSON array under a single key in a private preferences
 * file. The whole list is read on every call and rewritten on every add.
 */
package com.example.leki.util

import android.content.Context
import com.example.leki.data.api.models.BarcodeScanHistory
import com.google.gson.Gson
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Historia skanowań kodów kreskowych w SharedPreferences (lista w JSON)
 */
class BarcodeScanHistoryManager @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("barcode_scan_history", Context.MODE_PRIVATE)
    private val gson = Gson()

    /**
     * With nothing stored under the key, the result is an empty list.
     */
    fun getScanHistory(): List<BarcodeScanHistory> =
        prefs.getString(KEY_HISTORY, null)?.let { gson.fromJson(it, Array<BarcodeScanHistory>::class.java).toList() }
            ?: emptyList()

    /**
     * Appends at the end, so entries stay oldest first. apply() updates memory at once and writes
     * to disk later, so a following read already sees the entry.
     */
    fun addScanHistory(entry: BarcodeScanHistory) =
        prefs.edit().putString(KEY_HISTORY, gson.toJson(getScanHistory() + entry)).apply()

    fun clearHistory() = prefs.edit().remove(KEY_HISTORY).apply()

    companion object {
        private const val KEY_HISTORY = "history"
    }
}
