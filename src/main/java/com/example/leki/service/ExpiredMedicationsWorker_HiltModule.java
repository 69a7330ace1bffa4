/*
 * Registers ExpiredMedicationsWorker_AssistedFactory in a string-keyed map of worker factories
 * under the worker's fully qualified class name, so a lookup by that name finds the factory.
 */
package com.example.leki.service;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface ExpiredMedicationsWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.example.leki.service.ExpiredMedicationsWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      ExpiredMedicationsWorker_AssistedFactory factory);
}
