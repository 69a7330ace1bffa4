package com.example.leki.service;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Contract for building a ScheduleNotificationWorker from the Context and WorkerParameters given
 * at run time.
 */
@AssistedFactory
public interface ScheduleNotificationWorker_AssistedFactory extends WorkerAssistedFactory<ScheduleNotificationWorker> {
}
