/*
 * Holds one integer for each medication status: active, warning, critical and expired.
 */
package com.example.leki.data.api.models

data class MedicationsByStatus(
    val active: Int,
    val warning: Int,
    val critical: Int,
    val expired: Int
)
