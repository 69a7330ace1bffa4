/*
 * Pairs a medication name with its usage count and rank.
 */
package com.example.leki.ui.stats

data class PopularMedication(
    val name: String,
    val usageCount: Int,
    val rank: Int
)
