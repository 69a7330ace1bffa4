/*
 * Registers RemindersViewModel in two Dagger multibindings. BindsModule maps its fully qualified
 * class name to the injected instance as a ViewModel, and KeyModule adds that same name to a
 * string set, so both literals must change together.
 */
package com.example.leki.ui.reminders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemindersViewModel_HiltModules {
  private RemindersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.example.leki.ui.reminders.RemindersViewModel")
    public abstract ViewModel binds(RemindersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.example.leki.ui.reminders.RemindersViewModel";
    }
  }
}
