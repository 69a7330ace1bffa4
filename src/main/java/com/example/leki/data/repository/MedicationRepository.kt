/*
 * Keeps a local medication store in step with a remote medication API. Reads come only from the
 * DAO, with each entity turned into a Medication model. Writes go to the server first, and the
 * local data changes only after the server reports success. Create and update then fetch the whole
 * server list through syncMedications, while delete removes only the one local row. Write methods
 * return a Result instead of throwing, and any exception raised during the call becomes a failure.
 */
package com.example.leki.data.repository

import android.util.Log
import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.Medication
import com.example.leki.data.api.models.MedicationRequest
import com.example.leki.data.database.dao.MedicationDao
import com.example.leki.data.database.entities.MedicationEntity
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class MedicationRepository @Inject constructor(
    private val apiClient: ApiClient,
    private val medicationDao: MedicationDao
) {
    
    fun getAllMedications(): Flow<List<Medication>> {
        // The outer map runs on each list the DAO emits, so the flow emits again whenever the
        // DAO's flow does.
        return medicationDao.getAllMedications().map { entities ->
            entities.map { it.toMedication() }
        }
    }
    
    suspend fun getMedicationById(id: Int): Medication? {
        return medicationDao.getMedicationById(id)?.toMedication()
    }
    
    suspend fun getAllMedicationsAsList(): List<Medication> {
        return medicationDao.getAllMedicationsList().map { it.toMedication() }
    }
    
    /**
     * The days value, 7 by default, goes straight to the DAO query, which decides what counts as
     * critical.
     */
    fun getCriticalMedications(days: Int = 7): Flow<List<Medication>> {
        return medicationDao.getCriticalMedications(days).map { entities ->
            entities.map { it.toMedication() }
        }
    }
    
    fun getExpiredMedications(): Flow<List<Medication>> {
        return medicationDao.getExpiredMedications().map { entities ->
            entities.map { it.toMedication() }
        }
    }
    
    fun searchMedications(term: String): Flow<List<Medication>> {
        // The term is wrapped in percent wildcards for a SQL LIKE substring match, so "asp"
        // becomes "%asp%".
        return medicationDao.searchMedications("%$term%").map { entities ->
            entities.map { it.toMedication() }
        }
    }
    
    suspend fun syncMedications() {
        try {
            val api = apiClient.medicationApi
            
            val response = api.getMedications()
            // A sync succeeds only if the HTTP status is 2xx and the body's status is "success". A
            // 200 response with any other status takes the else branch.
            if (response.isSuccessful && response.body()?.status == "success") {
                // Null data becomes an empty list. This method only inserts, so local rows missing
                // from the response stay as they are.
                val medications = response.body()?.data ?: emptyList()
                val entities = medications.map { MedicationEntity.fromMedication(it) }
                medicationDao.insertMedications(entities)
            } else {
                // The catch below swallows this exception unless its message contains one of the
                // matched words, which can come from the server's message.
                throw Exception("Błąd synchronizacji leków: ${response.body()?.message ?: "Błąd: ${response.code()}"}")
            }
        } catch (e: Exception) {
            Log.e("MedicationRepository", "Error syncing medications: ${e.message}", e)
            // Only parsing/authentication errors are propagated; other failures are logged and ignored
            if (e.message?.contains("JsonReader") == true || e.message?.contains("JSON") == true || e.message?.contains("JsonSyntaxException") == true || e.message?.contains("Authentication failed") == true) {
                Log.e("MedicationRepository", "Server returned HTML instead of JSON - authentication may have failed")
                throw e
            }
        }
    }
    
    suspend fun createMedication(request: MedicationRequest): Result<Int> {
        return try {
            val response = apiClient.medicationApi.createMedication(request)
            if (response.isSuccessful && response.body()?.status == "success") {
                // If the data or its id is missing, the caller gets a success holding -1.
                val id = response.body()?.data?.id ?: -1
                // Refresh local database
                syncMedications()
                // Most sync errors are swallowed, so a failed refresh still returns success. JSON
                // or authentication errors are rethrown, so the create becomes a failure even
                // though the server accepted it.
                Result.success(id)
            } else {
                // This uses the HTTP reason phrase, not the message in the body.
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    suspend fun updateMedication(id: Int, request: MedicationRequest): Result<Unit> {
        return try {
            val response = apiClient.medicationApi.updateMedication(id, request)
            if (response.isSuccessful && response.body()?.status == "success") {
                // Refresh local database, which the list, detail and edit screens read
                syncMedications()
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
    
    suspend fun deleteMedication(id: Int): Result<Unit> {
        return try {
            val response = apiClient.medicationApi.deleteMedication(id)
            if (response.isSuccessful && response.body()?.status == "success") {
                // Only this row is removed locally; no full sync runs.
                medicationDao.deleteMedicationById(id)
                Result.success(Unit)
            } else {
                Result.failure(Exception(response.message()))
            }
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
