/*
 * Both fields default to null, so a caller may set just one. The flag is serialized as
 * notifications, not notifications_enabled.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

data class NotificationSettingsRequest(
    val notifications: Boolean? = null,
    @SerializedName("notification_method")
    val notificationMethod: String? = null
)
