package com.example.leki.data.api.models

import com.google.gson.annotations.SerializedName

//Podsumowanie statystyk zgodności
data class ComplianceSummary(
    @SerializedName("average_compliance") val averageCompliance: Double,
    @SerializedName("medications_with_stats") val medicationsWithStats: Int
)
