package com.example.leki.service;

/**
 * Declares the one injection entry point for a MedicationMonitorService's fields.
 */
public interface MedicationMonitorService_GeneratedInjector {
  void injectMedicationMonitorService(MedicationMonitorService medicationMonitorService);
}
