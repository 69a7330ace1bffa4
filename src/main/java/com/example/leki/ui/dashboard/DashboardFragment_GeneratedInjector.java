/*
 * Declares the method through which dependencies are injected into a DashboardFragment.
 */
package com.example.leki.ui.dashboard;

public interface DashboardFragment_GeneratedInjector {
  void injectDashboardFragment(DashboardFragment dashboardFragment);
}
