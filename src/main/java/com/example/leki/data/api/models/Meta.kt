/*
 * Holds total, limit, offset and count values, each nullable and null by default.
 */
package com.example.leki.data.api.models

data class Meta(
    val total: Int? = null,
    val limit: Int? = null,
    val offset: Int? = null,
    val count: Int? = null
)
