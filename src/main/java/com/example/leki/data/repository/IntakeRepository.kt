/*
 * Server-side intake history: both methods go through the shared call helper, which turns a null
 * list into an empty one and a missing new id into -1.
 */
package com.example.leki.data.repository

import com.example.leki.data.api.ApiClient
import com.example.leki.data.api.models.IntakeLog
import com.example.leki.data.api.models.IntakeLogRequest

/**
 * Historia przyjęć leków, trzymana tylko na serwerze
 */
class IntakeRepository(private val apiClient: ApiClient) {

    suspend fun getHistory(): Result<List<IntakeLog>> = call { apiClient.intakeApi.getHistory() }.map { it ?: emptyList() }

    suspend fun logIntake(request: IntakeLogRequest): Result<Int> =
        call { apiClient.intakeApi.logIntake(request) }.map { it?.id ?: -1 }
}
