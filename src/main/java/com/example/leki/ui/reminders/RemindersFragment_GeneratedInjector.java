/*
 * Contract a component implements to inject a RemindersFragment instance.
 */
package com.example.leki.ui.reminders;

public interface RemindersFragment_GeneratedInjector {
  void injectRemindersFragment(RemindersFragment remindersFragment);
}
