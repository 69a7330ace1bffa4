/*
 * Supplies NotificationService through constructor injection. The factory keeps providers for a
 * Context and a NotificationManager, and get() resolves both and passes them to newInstance.
 * newInstance calls the NotificationService constructor with context first and manager second.
 * Because it is static, it can build a service from values already in hand without going through
 * providers.
 */
package com.example.leki.service;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public NotificationService_Factory(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationService get() {
    return newInstance(contextProvider.get(), notificationManagerProvider.get());
  }

  public static NotificationService_Factory create(Provider<Context> contextProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new NotificationService_Factory(contextProvider, notificationManagerProvider);
  }

  public static NotificationService newInstance(Context context,
      NotificationManager notificationManager) {
    return new NotificationService(context, notificationManager);
  }
}
