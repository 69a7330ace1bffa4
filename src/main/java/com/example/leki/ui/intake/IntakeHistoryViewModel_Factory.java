/*
 * Supplies IntakeHistoryViewModel instances to Dagger. create wraps a repository Provider in a new
 * factory, get asks that Provider for an IntakeRepository and hands it to newInstance, and
 * newInstance just calls the constructor.
 */
package com.example.leki.ui.intake;

import com.example.leki.data.repository.IntakeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntakeHistoryViewModel_Factory implements Factory<IntakeHistoryViewModel> {
  private final Provider<IntakeRepository> intakeRepositoryProvider;

  public IntakeHistoryViewModel_Factory(Provider<IntakeRepository> intakeRepositoryProvider) {
    this.intakeRepositoryProvider = intakeRepositoryProvider;
  }

  @Override
  public IntakeHistoryViewModel get() {
    // The Provider is queried on each call, so whether instances share one repository depends on
    // the Provider's own scope.
    return newInstance(intakeRepositoryProvider.get());
  }

  public static IntakeHistoryViewModel_Factory create(
      Provider<IntakeRepository> intakeRepositoryProvider) {
    return new IntakeHistoryViewModel_Factory(intakeRepositoryProvider);
  }

  public static IntakeHistoryViewModel newInstance(IntakeRepository intakeRepository) {
    return new IntakeHistoryViewModel(intakeRepository);
  }
}
