/*
 * Builds a MedicationRepository from two inputs, a remote ApiClient and a local MedicationDao.
 * Both providers are captured by create() or the constructor. get() resolves them at call time,
 * client first and then DAO, and passes both to the static provideMedicationRepository, which
 * delegates to RepositoryModule.INSTANCE and refuses a null result.
 */
package com.example.leki.di;

import com.example.leki.data.api.ApiClient;
import com.example.leki.data.database.dao.MedicationDao;
import com.example.leki.data.repository.MedicationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideMedicationRepositoryFactory implements Factory<MedicationRepository> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<MedicationDao> medicationDaoProvider;

  public RepositoryModule_ProvideMedicationRepositoryFactory(Provider<ApiClient> apiClientProvider,
      Provider<MedicationDao> medicationDaoProvider) {
    this.apiClientProvider = apiClientProvider;
    this.medicationDaoProvider = medicationDaoProvider;
  }

  @Override
  public MedicationRepository get() {
    // Argument order must match provideMedicationRepository's parameters: ApiClient first,
    // MedicationDao second.
    return provideMedicationRepository(apiClientProvider.get(), medicationDaoProvider.get());
  }

  public static RepositoryModule_ProvideMedicationRepositoryFactory create(
      Provider<ApiClient> apiClientProvider, Provider<MedicationDao> medicationDaoProvider) {
    return new RepositoryModule_ProvideMedicationRepositoryFactory(apiClientProvider, medicationDaoProvider);
  }

  public static MedicationRepository provideMedicationRepository(ApiClient apiClient,
      MedicationDao medicationDao) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMedicationRepository(apiClient, medicationDao));
  }
}
