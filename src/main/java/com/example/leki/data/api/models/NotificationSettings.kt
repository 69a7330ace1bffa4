/*
 * Holds notification settings from the API as an enabled flag and a method string, both under
 * snake_case keys.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class NotificationSettings(
    @SerializedName("notifications_enabled")
    val notificationsEnabled: Boolean,
    @SerializedName("notification_method")
    val notificationMethod: String
)
