/*
 * Wraps KeyModule.provide as a shared Dagger Factory of the class-name string. get calls the
 * static provide, which passes the result through a non-null check.
 */
package com.example.leki.ui.medications;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MedicationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MedicationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the same instance each time, taken from the holder below.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MedicationListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MedicationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MedicationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
