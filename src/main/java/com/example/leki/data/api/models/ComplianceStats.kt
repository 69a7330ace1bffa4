/*
 * Holds an optional average compliance and optional per-medication compliance statistics.
 */
package com.example.leki.data.api.models

data class ComplianceStats(
    val average_compliance: Double? = null,
    val medications_stats: List<MedicationCompliance>? = null
)
