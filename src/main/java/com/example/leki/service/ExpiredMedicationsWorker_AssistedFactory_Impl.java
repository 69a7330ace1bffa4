/*
 * Implements the ExpiredMedicationsWorker assisted-factory contract by forwarding create(context,
 * params) to an ExpiredMedicationsWorker_Factory, which adds the injected repository and
 * notification service. The static create wraps one instance in an InstanceFactory, so the graph
 * hands out that same object each time.
 */
package com.example.leki.service;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExpiredMedicationsWorker_AssistedFactory_Impl implements ExpiredMedicationsWorker_AssistedFactory {
  private final ExpiredMedicationsWorker_Factory delegateFactory;

  ExpiredMedicationsWorker_AssistedFactory_Impl(ExpiredMedicationsWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExpiredMedicationsWorker create(Context context, WorkerParameters params) {
    return delegateFactory.get(context, params);
  }

  public static Provider<ExpiredMedicationsWorker_AssistedFactory> create(
      ExpiredMedicationsWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ExpiredMedicationsWorker_AssistedFactory_Impl(delegateFactory));
  }
}
