/*
 * Registers MedicationOptionsViewModel for Hilt. BindsModule puts the instance into a ViewModel
 * map keyed by its fully qualified class name, and KeyModule adds that name to a string set.
 */
package com.example.leki.ui.medications;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MedicationOptionsViewModel_HiltModules {
  private MedicationOptionsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.leki.ui.medications.MedicationOptionsViewModel")
    public abstract ViewModel binds(MedicationOptionsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds, so the set and the map refer to one
      // class.
      return "com.example.leki.ui.medications.MedicationOptionsViewModel";
    }
  }
}
