/*
 * One-method interface through which a MedicationListFragment receives Dagger member injection.
 */
package com.example.leki.ui.medications;

public interface MedicationListFragment_GeneratedInjector {
  void injectMedicationListFragment(MedicationListFragment medicationListFragment);
}
