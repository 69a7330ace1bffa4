/*
 * Room DAO for the medications table. Observable queries return a Flow that re-emits whenever the
 * table changes, while suspend functions run one-shot reads and writes. Every list query sorts by
 * daysRemaining, so the medication that runs out soonest comes first.
 */
package com.example.leki.data.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.example.leki.data.database.entities.MedicationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface MedicationDao {
    /**
     * SQLite sorts NULL first in ascending order, so rows with an unknown daysRemaining appear
     * before all others.
     */
    @Query("SELECT * FROM medications ORDER BY daysRemaining ASC")
    fun getAllMedications(): Flow<List<MedicationEntity>>
    
    @Query("SELECT * FROM medications WHERE status = :status ORDER BY daysRemaining ASC")
    fun getMedicationsByStatus(status: String): Flow<List<MedicationEntity>>
    
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM medications WHERE id = :id")
    suspend fun getMedicationById(id: Int): MedicationEntity?
    
    @Query("SELECT * FROM medications ORDER BY daysRemaining ASC")
    suspend fun getAllMedicationsList(): List<MedicationEntity>
    
    /**
     * REPLACE deletes any existing row with the same id and then inserts, so saving a record twice
     * overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedication(medication: MedicationEntity)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMedications(medications: List<MedicationEntity>)
    
    /**
     * Matches rows by primary key. If no row has that id, nothing changes and no row is inserted.
     */
    @Update
    suspend fun updateMedication(medication: MedicationEntity)
    
    @Delete
    suspend fun deleteMedication(medication: MedicationEntity)
    
    @Query("DELETE FROM medications WHERE id = :id")
    suspend fun deleteMedicationById(id: Int)
    
    @Query("DELETE FROM medications")
    suspend fun deleteAllMedications()
    
    /**
     * The term is wrapped in %, so it matches anywhere in the name. SQLite LIKE ignores ASCII
     * case, and a % or _ inside the term acts as a wildcard.
     */
    @Query("SELECT * FROM medications WHERE name LIKE '%' || :searchTerm || '%' ORDER BY daysRemaining ASC")
    fun searchMedications(searchTerm: String): Flow<List<MedicationEntity>>
    
    /**
     * Includes negative values, so expired medications are returned too. With days = 7, a row at 7
     * matches and a row at 8 does not.
     */
    @Query("SELECT * FROM medications WHERE daysRemaining <= :days ORDER BY daysRemaining ASC")
    fun getCriticalMedications(days: Int = 7): Flow<List<MedicationEntity>>
    
    /**
     * Strictly below zero. Rows with a NULL daysRemaining never match.
     */
    @Query("SELECT * FROM medications WHERE daysRemaining < 0 ORDER BY daysRemaining ASC")
    fun getExpiredMedications(): Flow<List<MedicationEntity>>
}
