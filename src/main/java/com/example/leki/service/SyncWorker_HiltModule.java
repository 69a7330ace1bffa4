/*
 * Registers SyncWorker_AssistedFactory in a Dagger map of worker factories, keyed by SyncWorker's
 * fully qualified class name. A lookup succeeds only if the name matches that key exactly.
 */
package com.example.leki.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface SyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.example.leki.service.SyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SyncWorker_AssistedFactory factory);
}
