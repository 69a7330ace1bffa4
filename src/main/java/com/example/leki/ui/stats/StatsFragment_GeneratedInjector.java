/*
 * Contract a component implements to inject a StatsFragment instance.
 */
package com.example.leki.ui.stats;

public interface StatsFragment_GeneratedInjector {
  void injectStatsFragment(StatsFragment statsFragment);
}
