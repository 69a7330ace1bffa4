/*
 * Turns incoming push messages into notifications, preferring the notification payload over the
 * data fields.
 */
package com.example.leki.service

import android.app.NotificationManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Wiadomości push: każda otrzymana wiadomość staje się powiadomieniem
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class FcmService : Hilt_FcmService() {

    @Inject
    lateinit var notificationManager: NotificationManager

    override fun onMessageReceived(message: RemoteMessage) {
        // The title falls back to the data map, then to "Leki"; a message with no body anywhere is
        // dropped.
        val title = message.notification?.title ?: message.data["title"] ?: "Leki"
        val body = message.notification?.body ?: message.data["body"] ?: return
        // A null messageId hashes to 0.
        NotificationService(this, notificationManager).show(message.messageId.hashCode(), title, body)
    }
}
