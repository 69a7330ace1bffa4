/*
 * Builds a ReminderRepository from an ApiClient and a ReminderDao. The two providers are stored at
 * construction and only resolved inside get(), which asks for the client before the DAO and
 * forwards both to provideReminderRepository. That static method delegates to
 * RepositoryModule.INSTANCE and throws if it gets null back.
 */
package com.example.leki.di;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.database.dao.ReminderDao;
import com.example.leki.data.repository.ReminderRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReminderRepositoryFactory implements Factory<ReminderRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<ReminderDao> reminderDaoProvider;

  public RepositoryModule_ProvideReminderRepositoryFactory(Provider<ApiClient> apiClientProvider,
      Provider<ReminderDao> reminderDaoProvider) {
    this.apiClientProvider = apiClientProvider;
    this.reminderDaoProvider = reminderDaoProvider;
  }

  @Override
  public ReminderRepository get() {
    // Each call resolves both providers and asks the module again; this factory itself keeps no
    // repository instance.
    return provideReminderRepository(apiClientProvider.get(), reminderDaoProvider.get());
  }

  public static RepositoryModule_ProvideReminderRepositoryFactory create(
      Provider<ApiClient> apiClientProvider, Provider<ReminderDao> reminderDaoProvider) {
    return new RepositoryModule_ProvideReminderRepositoryFactory(apiClientProvider, reminderDaoProvider);
  }

  public static ReminderRepository provideReminderRepository(ApiClient apiClient,
      ReminderDao reminderDao) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideReminderRepository(apiClient, reminderDao));
  }
}
