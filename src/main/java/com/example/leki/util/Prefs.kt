/*
 * Holds the logged-in user's API key, id, username and email in one private preferences file,
 * shared app-wide as a singleton. Login state comes from the key alone.
 */
package com.example.leki.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Dane zalogowanego użytkownika w SharedPreferences
 */
@Singleton
class Prefs @Inject constructor(@ApplicationContext context: Context) {
    private val prefs = context.getSharedPreferences("leki_prefs", Context.MODE_PRIVATE)

    fun getApiKey(): String = prefs.getString(KEY_API_KEY, "") ?: ""
    /**
     * Writes use apply(): the value is visible to the next read at once and written to disk later.
     */
    fun saveApiKey(apiKey: String) = prefs.edit().putString(KEY_API_KEY, apiKey).apply()
    fun saveUserId(userId: Int) = prefs.edit().putInt(KEY_USER_ID, userId).apply()
    fun saveUsername(username: String) = prefs.edit().putString(KEY_USERNAME, username).apply()
    fun saveEmail(email: String) = prefs.edit().putString(KEY_EMAIL, email).apply()
    /**
     * True only once a non-empty key has been saved.
     */
    fun isLoggedIn(): Boolean = getApiKey().isNotEmpty()
    /**
     * Removes every stored value, the key and the profile fields alike, so isLoggedIn turns false.
     */
    fun clearAll() = prefs.edit().clear().apply()

    companion object {
        private const val KEY_API_KEY = "api_key"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USERNAME = "username"
        private const val KEY_EMAIL = "email"
    }
}
