/*
 * Dashboard summary read from the API: medication counts, total cost, and nested status,
 * expiration, cart, reminder and compliance summaries.
 */
package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

/**
 * cart, reminders and compliance have no SerializedName, so Gson matches them to JSON keys by
 * property name.
 */
data class DashboardStats(
    @SerializedName("total_medications") val totalMedications: Int,
    @SerializedName("active_medications") val activeMedications: Int,
    @SerializedName("expired_medications") val expiredMedications: Int,
    @SerializedName("critical_medications") val criticalMedications: Int,
    @SerializedName("total_cost") val totalCost: Double,
    @SerializedName("medications_by_status") val medicationsByStatus: MedicationsByStatus,
    @SerializedName("upcoming_expirations") val upcomingExpirations: List<UpcomingExpiration>,
    val cart: CartSummary,
    val reminders: RemindersSummary,
    val compliance: ComplianceSummary
)
