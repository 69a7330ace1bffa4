/*
 * Supplies the RemindersViewModel key string from KeyModule to the string set. create() returns
 * one shared factory, built on first use through the nested holder class. provide() null-checks
 * the module's result before returning it.
 */
package com.example.leki.ui.reminders;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemindersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RemindersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RemindersViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RemindersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemindersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
