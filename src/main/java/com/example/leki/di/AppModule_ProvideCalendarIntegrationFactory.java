/*
 * Supplies a CalendarIntegration to the dependency graph. get() pulls a Context from the stored
 * provider and passes it to the static provideCalendarIntegration, which asks AppModule.INSTANCE
 * to build the object and rejects a null result.
 */
package com.example.leki.di;

import android.content.Context;

import com.example.leki.util.CalendarIntegration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCalendarIntegrationFactory implements Factory<CalendarIntegration> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideCalendarIntegrationFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CalendarIntegration get() {
    return provideCalendarIntegration(contextProvider.get());
  }

  public static AppModule_ProvideCalendarIntegrationFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideCalendarIntegrationFactory(contextProvider);
  }

  public static CalendarIntegration provideCalendarIntegration(Context context) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers never receive a null CalendarIntegration.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCalendarIntegration(context));
  }
}
