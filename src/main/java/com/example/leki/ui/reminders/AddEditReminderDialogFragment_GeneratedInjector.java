/*
 * Contract a component implements to inject an AddEditReminderDialogFragment instance.
 */
package com.example.leki.ui.reminders;

public interface AddEditReminderDialogFragment_GeneratedInjector {
  void injectAddEditReminderDialogFragment(AddEditReminderDialogFragment addEditReminderDialogFragment);
}
