/*
 * Implements the ScheduleNotificationWorker assisted-factory contract by forwarding
 * create(context, params) to a ScheduleNotificationWorker_Factory, which supplies the injected
 * repositories and notification service. The static create wraps a single instance in an
 * InstanceFactory, so every request for this factory returns that object.
 */
package com.example.leki.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ScheduleNotificationWorker_AssistedFactory_Impl implements ScheduleNotificationWorker_AssistedFactory {
  private final ScheduleNotificationWorker_Factory delegateFactory;

  ScheduleNotificationWorker_AssistedFactory_Impl(
      ScheduleNotificationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScheduleNotificationWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<ScheduleNotificationWorker_AssistedFactory> create(
      ScheduleNotificationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ScheduleNotificationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
