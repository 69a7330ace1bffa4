/*
 * Fills the notificationManager field of FcmService. injectMembers resolves a NotificationManager
 * from the stored provider and passes it to the static injectNotificationManager, which assigns
 * the field directly.
 */
package com.example.leki.service;

import android.app.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FcmService_MembersInjector implements MembersInjector<FcmService> {
  private final Provider<NotificationManager> notificationManagerProvider;

  public FcmService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
  }

  public static MembersInjector<FcmService> create(
      Provider<NotificationManager> notificationManagerProvider) {
    return new FcmService_MembersInjector(notificationManagerProvider);
  }

  @Override
  public void injectMembers(FcmService instance) {
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectNotificationManager(FcmService instance,
      NotificationManager notificationManager) {
    // Direct assignment requires the field to be visible from this package; it is set after the
    // service is constructed, not through its constructor.
    instance.notificationManager = notificationManager;
  }
}
