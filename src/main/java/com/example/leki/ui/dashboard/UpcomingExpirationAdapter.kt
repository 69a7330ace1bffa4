package com.example.leki.ui.dashboard

/**
 * The statistics screen's adapter already lists upcoming expirations; the dashboard uses it too.
 */
typealias UpcomingExpirationAdapter = com.example.leki.ui.stats.ExpirationAdapter
