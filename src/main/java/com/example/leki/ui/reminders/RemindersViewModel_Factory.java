/*
 * Builds RemindersViewModel instances from a reminder repository and an API client. create() only
 * stores the two providers and resolves nothing. get() asks each provider for a value and passes
 * both to newInstance, which calls the constructor.
 */
package com.example.leki.ui.reminders;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.repository.ReminderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindersViewModel_Factory implements Factory<RemindersViewModel> {
  private final Provider<ReminderRepository> reminderRepositoryProvider;

  private final Provider<ApiClient> apiClientProvider;

  public RemindersViewModel_Factory(Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    this.reminderRepositoryProvider = reminderRepositoryProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public RemindersViewModel get() {
    // Each get() queries both providers again, so two view models share a repository or client
    // only if the providers return the same objects.
    return newInstance(reminderRepositoryProvider.get(), apiClientProvider.get());
  }

  public static RemindersViewModel_Factory create(
      Provider<ReminderRepository> reminderRepositoryProvider,
      Provider<ApiClient> apiClientProvider) {
    return new RemindersViewModel_Factory(reminderRepositoryProvider, apiClientProvider);
  }

  public static RemindersViewModel newInstance(ReminderRepository reminderRepository,
      ApiClient apiClient) {
    return new RemindersViewModel(reminderRepository, apiClient);
  }
}
