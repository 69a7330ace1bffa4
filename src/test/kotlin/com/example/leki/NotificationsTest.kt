/*
 * Checks the app's notification paths: the monitor service started once permissions are granted,
 * exact alarms set through NotificationViewModel, purchase-confirmation broadcasts and push
 * messages. Notifications are read through postedNotifications, which renders each one as "title |
 * text". Robolectric only records that a service start was requested, so services are built and
 * started by hand. Tests that need the server log in through launchLoggedIn and check the effects
 * with server.call.
 */
package com.example.leki

import android.Manifest
import android.app.AlarmManager
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.example.leki.data.api.models.Reminder
import com.example.leki.service.FcmService
import com.example.leki.service.MedicationMonitorService
import com.example.leki.service.PurchaseConfirmationReceiver
import com.example.leki.ui.viewmodel.NotificationViewModel
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.host.Screen

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private val server = TestServer()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * When these are not granted, the activity asks for them at launch, as the denied test shows.
     */
    private val permissions = arrayOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_CALENDAR,
        Manifest.permission.WRITE_CALENDAR, Manifest.permission.SCHEDULE_EXACT_ALARM)

    @After fun tearDown() = server.stop()

    @Test
    fun grantedPermissionsStartTheMonitorWhichNotifiesTodaysReminders() {
        val id = server.addMedication("Ibuprom")
        // An 08:00 reminder is seeded before launch, so the monitor finds it for today.
        server.call("POST", "reminders", """{"id_lek":$id,"czas_przyjecia":"08:00"}""")
        shadowOf(app).grantPermissions(*permissions)
        val main = server.launchLoggedIn()

        // The activity has only asked for the service. It is built from that intent and started by
        // hand.
        val started = shadowOf(main).nextStartedService
        assertEquals(MedicationMonitorService::class.java.name, started.component?.className)
        Robolectric.buildService(MedicationMonitorService::class.java, started).create().startCommand(0, 1)
        // The daily plan notification is the sign that the monitor has run, and it can take a
        // while, hence the 20 seconds.
        assertTrue(Screen.waitFor(20000) { postedNotifications().any { it.startsWith("Plan na") } })
        assertTrue(postedNotifications().toString(), "Czas na lek: Ibuprom | Zaplanowane przyjęcie o 08:00" in postedNotifications())
        // The plan lists the reminder as its name followed by its time.
        assertTrue(postedNotifications().single { it.startsWith("Plan na") }.endsWith("Ibuprom (08:00)"))
    }

    @Test
    fun aDeniedPermissionShowsTheMessageAndStartsNothing() {
        val main = server.launchLoggedIn()
        // Answers the request the activity made at launch, with every permission denied.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        Screen.idle(300)
        assertEquals("Aplikacja potrzebuje uprawnień do prawidłowego działania", Screen.toast())
        assertNull(shadowOf(main).nextStartedService)
    }

    @Test
    fun aScheduledAlarmFiresItsReminderAndACancelledOneIsGone() {
        val id = server.addMedication("Apap", dosage = "500 mg")
        shadowOf(app).grantPermissions(*permissions)
        val main = server.launchLoggedIn()
        // Scoped to main, so this is the same view model the activity uses.
        val viewModel = ViewModelProvider(main)[NotificationViewModel::class.java]
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

        // The first argument, 7, is the id later passed to cancelReminder; the time is 23:59 and
        // all seven days are set.
        viewModel.scheduleReminder(Reminder(7, id, 1, "23:59", "1,2,3,4,5,6,7", 1, "przyjecie", 1, 0))
        Screen.waitFor { alarms.scheduledAlarms.isNotEmpty() }
        // Fires the alarm by sending its PendingIntent directly, without moving the clock.
        alarms.scheduledAlarms.single().operation!!.send()
        Screen.idle(500)
        // This notification adds the dosage to the name.
        assertTrue(postedNotifications().toString(), "Czas na lek: Apap 500 mg | Zaplanowane przyjęcie o 23:59" in postedNotifications())

        viewModel.cancelReminder(7)
        // Cancelling by id removes the alarm.
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun purchaseConfirmationYesConfirmsTheCartItemAndNoOnlyTellsTheUser() {
        val id = server.addMedication("Apap")
        // A cart item of 2 packages, for a medication with the default 1 package bought.
        val item = server.call("POST", "cart/add", """{"id_lek":$id,"ilosc_opakowan":2}""")["data"].asJsonObject["id"].asInt
        server.launchLoggedIn()
        // Broadcasts an answer straight to the receiver, with both ids as extras.
        fun answer(action: String) = app.sendBroadcast(Intent(action).setClass(app, PurchaseConfirmationReceiver::class.java)
            .putExtra("medication_id", id).putExtra("cart_item_id", item))

        answer(PurchaseConfirmationReceiver.ACTION_PURCHASE_NO)
        Screen.waitFor { Screen.toast() != null }
        assertEquals("Przypomnimy Ci później o zakupie tego leku.", Screen.toast())
        // No leaves the item active.
        assertEquals(1, server.call("GET", "cart?only_active=true")["data"].asJsonArray.size())

        answer(PurchaseConfirmationReceiver.ACTION_PURCHASE_YES)
        assertTrue(Screen.waitFor { server.call("GET", "cart?only_active=true")["data"].asJsonArray.size() == 0 })
        Screen.waitFor { Screen.toast() == "Zakup potwierdzony! Lek został dodany do zapasów." }
        // Yes deactivates the item and adds its 2 packages to the 1 already bought, giving 3.
        assertEquals(3, server.medication(id)["ilosc_zakupionych_opakowan"].asInt)
    }

    @Test
    fun aPushMessageBecomesANotification() {
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "Apteka")
            putString("body", "Twoje leki są gotowe do odbioru")
        }))
        // The data payload's title and body become the notification, and it is the only one
        // posted.
        assertEquals(listOf("Apteka | Twoje leki są gotowe do odbioru"), postedNotifications())
    }
}
