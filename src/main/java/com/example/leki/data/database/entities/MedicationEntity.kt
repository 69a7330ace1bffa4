/*
 * Room row for the medications table, paired with converters to and from the API Medication model.
 * The id comes from the caller rather than being generated, so inserting a record with an existing
 * id replaces that row. lastSynced exists only on this entity and records when the instance was
 * built.
 */
package com.example.leki.data.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.example.leki.data.api.models.Medication

@Entity(tableName = "medications")
data class MedicationEntity(
    @PrimaryKey val id: Int,
    val userId: Int,
    val name: String,
    val dosage: String,
    val packageSize: Int,
    val purchaseDate: String,
    val nextPurchaseDate: String?,
    val monthlyNeeds: Double,
    val currentStock: Int,
    val expectedEnd: String?,
    val notes: String?,
    val dosingSchedule: String,
    val dosesPerDay: Int,
    val packagesPurchased: Int,
    val status: String?,
    val daysRemaining: Int?,
    val price: Double?,
    val cost: Double?,
    val lastSynced: Long = System.currentTimeMillis()
) {
    /**
     * Copies every field one to one. lastSynced is not passed, so it does not leave the database
     * layer.
     */
    fun toMedication(): Medication {
        return Medication(
            id = id,
            userId = userId,
            name = name,
            dosage = dosage,
            packageSize = packageSize,
            purchaseDate = purchaseDate,
            nextPurchaseDate = nextPurchaseDate,
            monthlyNeeds = monthlyNeeds,
            currentStock = currentStock,
            expectedEnd = expectedEnd,
            notes = notes,
            dosingSchedule = dosingSchedule,
            dosesPerDay = dosesPerDay,
            packagesPurchased = packagesPurchased,
            status = status,
            daysRemaining = daysRemaining,
            price = price,
            cost = cost
        )
    }
    
    companion object {
        /**
         * lastSynced is not set here, so it takes the current time. Every conversion followed by
         * an insert stamps the row with the moment of that write.
         */
        fun fromMedication(medication: Medication): MedicationEntity {
            return MedicationEntity(
                id = medication.id,
                userId = medication.userId,
                name = medication.name,
                dosage = medication.dosage,
                packageSize = medication.packageSize,
                purchaseDate = medication.purchaseDate,
                nextPurchaseDate = medication.nextPurchaseDate,
                monthlyNeeds = medication.monthlyNeeds,
                currentStock = medication.currentStock,
                expectedEnd = medication.expectedEnd,
                notes = medication.notes,
                dosingSchedule = medication.dosingSchedule,
                dosesPerDay = medication.dosesPerDay,
                packagesPurchased = medication.packagesPurchased,
                status = medication.status,
                daysRemaining = medication.daysRemaining,
                price = medication.price,
                cost = medication.cost
            )
        }
    }
}
