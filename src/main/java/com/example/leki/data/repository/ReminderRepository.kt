/*
 * Keeps reminders in step between a local DAO and a remote reminder API. Read methods return DAO
 * entities converted with toReminder, either as Flows or as one-shot lists; only getTodayReminders
 * reads straight from the network. Writes go to the API first. After a successful create or
 * update, syncReminders pulls the full list and inserts it into the DAO. After a successful
 * delete, only that local row is removed.
 */
package com.example.leki.data.repository

import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.Reminder
import com.example.leki.data.api.models.ReminderRequest
import com.example.leki.data.database.dao.ReminderDao
import com.example.leki.data.database.entities.ReminderEntity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReminderRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val reminderDao: ReminderDao
) {

    fun getAllReminders(): Flow<List<Reminder>> {
        // Each emission from the DAO flow is converted entity by entity, so collectors receive a
        // fresh converted list whenever the DAO flow emits.
        return reminderDao.getAllReminders().map { entities ->
            entities.map { it.toReminder() }
        }
    }

    fun getActiveReminders(): Flow<List<Reminder>> {
        return reminderDao.getActiveReminders().map { entities ->
            entities.map { it.toReminder() }
        }
    }

    suspend fun getReminderById(id: Int): Reminder? {
        return reminderDao.getReminderById(id)?.toReminder()
    }

    fun getRemindersForMedication(medicationId: Int): Flow<List<Reminder>> {
        return reminderDao.getRemindersForMedication(medicationId).map { entities ->
            entities.map { it.toReminder() }
        }
    }

    /**
     * Nothing is cached locally here. A non-success status, a missing body or any exception all
     * give an empty list, so callers cannot tell a failure from a day with no reminders.
     */
    suspend fun getTodayReminders(): List<Reminder> {
        return try {
            val api = apiClient.reminderApi
            val response = api.getTodayReminders()
            // A response counts as good only when the HTTP call succeeds and the body's status
            // field equals "success".
            if (response.isSuccessful && response.body()?.status == "success") {
                response.body()?.data ?: emptyList()
            } else {
                emptyList()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    suspend fun getRemindersBetween(startTime: String, endTime: String): List<Reminder> {
        return reminderDao.getRemindersBetweenTimes(startTime, endTime).map { it.toReminder() }
    }

    suspend fun getAllRemindersAsList(): List<Reminder> {
        return reminderDao.getAllRemindersList().map { it.toReminder() }
    }

    suspend fun getRemindersForMedicationAsList(medicationId: String): List<Reminder> {
        return reminderDao.getRemindersForMedicationList(medicationId).map { it.toReminder() }
    }

    suspend fun syncReminders() {
        try {
            val api = apiClient.reminderApi
            val response = api.getReminders()
            // Every reminder returned is converted with ReminderEntity.fromReminder and inserted
            // in one insertReminders call.
            if (response.isSuccessful && response.body()?.status == "success") {
                val reminders = response.body()?.data ?: emptyList()
                val entities = reminders.map { ReminderEntity.fromReminder(it) }
                reminderDao.insertReminders(entities)
            } else {
                val errorMsg = response.body()?.message ?: "Błąd: ${response.code()}"
                // The error is thrown so that it passes through the catch below, which decides
                // whether it propagates.
                throw Exception("Błąd synchronizacji przypomnień: $errorMsg")
            }
        } catch (e: Exception) {
            android.util.Log.e("ReminderRepository", "Error syncing reminders: ${e.message}", e)
            // Only parsing and authentication failures are rethrown; other errors are logged and swallowed
            when {
                // These checks match on message text, so a server error built above is rethrown
                // only if its text happens to contain one of these substrings.
                e.message?.contains("JsonReader") == true ||
                        e.message?.contains("JSON") == true ||
                        e.message?.contains("JsonSyntaxException") == true -> {
                    android.util.Log.e("ReminderRepository", "Server returned HTML instead of JSON - authentication may have failed")
                    throw e
                }
                e.message?.contains("Authentication failed") == true -> {
                    android.util.Log.e("ReminderRepository", "Server returned HTML instead of JSON - authentication may have failed")
                    throw e
                }
            }
        }
    }

    suspend fun createReminder(request: ReminderRequest): Result<Int> {
        return try {
            val api = apiClient.reminderApi
            val response = api.createReminder(request)
            if (response.isSuccessful && response.body()?.status == "success") {
                // The value is -1 when the body or its data is missing, even though the status was
                // success.
                val newId = response.body()?.data?.id ?: -1
                // If syncReminders rethrows, the outer catch returns Result.failure although the
                // server has already created the reminder.
                syncReminders()
                Result.success(newId)
            } else {
                // response.message() is the HTTP reason phrase, not the message field of the body.
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun updateReminder(id: Int, request: ReminderRequest): Result<Unit> {
        return try {
            val api = apiClient.reminderApi
            val response = api.updateReminder(id, request)
            if (response.isSuccessful && response.body()?.status == "success") {
                // The same applies here: a sync that rethrows makes an update the server accepted
                // come back as a failure.
                syncReminders()
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun deleteReminder(id: Int): Result<Unit> {
        return try {
            val api = apiClient.reminderApi
            val response = api.delete(id)
            if (response.isSuccessful && response.body()?.status == "success") {
                // Only the matching local row is removed, so no resync is needed after a delete.
                reminderDao.deleteReminderById(id)
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
