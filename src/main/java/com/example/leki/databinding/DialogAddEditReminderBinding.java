/*
 * Wraps the add/edit reminder dialog layout so callers get typed, non-null references to its views
 * instead of calling findViewById themselves. Either inflate overload creates the layout and hands
 * its root to bind, or a caller passes an already inflated root straight to bind. Bind looks up
 * every view by id in a fixed order and builds an instance only when all of them are found.
 * Otherwise it throws before any object exists, so a binding never holds a partial set of views.
 */
package com.example.leki.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.leki.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogAddEditReminderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ScrollView because bind casts to that type; it is
   * reachable only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This and every public field below refer to a view that bind found beneath rootView by id, so
   * none of them is ever null on a constructed instance.
   */
  @NonNull
  public final AutoCompleteTextView actvMedicationName;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialButton btnTimePicker;

  @NonNull
  public final MaterialCardView cardDaysOfWeek;

  @NonNull
  public final Chip chipAdvance0;

  @NonNull
  public final Chip chipAdvance15;

  @NonNull
  public final Chip chipAdvance30;

  @NonNull
  public final Chip chipAdvance60;

  @NonNull
  public final Chip chipEvening;

  @NonNull
  public final Chip chipFriday;

  @NonNull
  public final ChipGroup chipGroupAdvanceTime;

  @NonNull
  public final ChipGroup chipGroupDays;

  @NonNull
  public final ChipGroup chipGroupTimeSuggestions;

  @NonNull
  public final Chip chipMonday;

  @NonNull
  public final Chip chipMorning;

  @NonNull
  public final Chip chipNight;

  @NonNull
  public final Chip chipNoon;

  @NonNull
  public final Chip chipSaturday;

  @NonNull
  public final Chip chipSunday;

  @NonNull
  public final Chip chipThursday;

  @NonNull
  public final Chip chipTuesday;

  @NonNull
  public final Chip chipWednesday;

  @NonNull
  public final TextInputEditText etNotes;

  @NonNull
  public final LinearLayout layoutAdvanceNotification;

  @NonNull
  public final LinearLayout layoutDaysOfWeek;

  @NonNull
  public final SwitchMaterial switchDaily;

  @NonNull
  public final SwitchMaterial switchNotifications;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type (a long
   * run of Chip, three MaterialButton), so swapping two arguments in bind's call would still
   * compile but attach a view to the wrong field. Keep the order here and in that call matched.
   */
  private DialogAddEditReminderBinding(@NonNull ScrollView rootView,
      @NonNull AutoCompleteTextView actvMedicationName, @NonNull MaterialButton btnCancel,
      @NonNull MaterialButton btnSave, @NonNull MaterialButton btnTimePicker,
      @NonNull MaterialCardView cardDaysOfWeek, @NonNull Chip chipAdvance0,
      @NonNull Chip chipAdvance15, @NonNull Chip chipAdvance30, @NonNull Chip chipAdvance60,
      @NonNull Chip chipEvening, @NonNull Chip chipFriday, @NonNull ChipGroup chipGroupAdvanceTime,
      @NonNull ChipGroup chipGroupDays, @NonNull ChipGroup chipGroupTimeSuggestions,
      @NonNull Chip chipMonday, @NonNull Chip chipMorning, @NonNull Chip chipNight,
      @NonNull Chip chipNoon, @NonNull Chip chipSaturday, @NonNull Chip chipSunday,
      @NonNull Chip chipThursday, @NonNull Chip chipTuesday, @NonNull Chip chipWednesday,
      @NonNull TextInputEditText etNotes, @NonNull LinearLayout layoutAdvanceNotification,
      @NonNull LinearLayout layoutDaysOfWeek, @NonNull SwitchMaterial switchDaily,
      @NonNull SwitchMaterial switchNotifications) {
    this.rootView = rootView;
    this.actvMedicationName = actvMedicationName;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnTimePicker = btnTimePicker;
    this.cardDaysOfWeek = cardDaysOfWeek;
    this.chipAdvance0 = chipAdvance0;
    this.chipAdvance15 = chipAdvance15;
    this.chipAdvance30 = chipAdvance30;
    this.chipAdvance60 = chipAdvance60;
    this.chipEvening = chipEvening;
    this.chipFriday = chipFriday;
    this.chipGroupAdvanceTime = chipGroupAdvanceTime;
    this.chipGroupDays = chipGroupDays;
    this.chipGroupTimeSuggestions = chipGroupTimeSuggestions;
    this.chipMonday = chipMonday;
    this.chipMorning = chipMorning;
    this.chipNight = chipNight;
    this.chipNoon = chipNoon;
    this.chipSaturday = chipSaturday;
    this.chipSunday = chipSunday;
    this.chipThursday = chipThursday;
    this.chipTuesday = chipTuesday;
    this.chipWednesday = chipWednesday;
    this.etNotes = etNotes;
    this.layoutAdvanceNotification = layoutAdvanceNotification;
    this.layoutDaysOfWeek = layoutDaysOfWeek;
    this.switchDaily = switchDaily;
    this.switchNotifications = switchNotifications;
  }

  /**
   * Returns the same view object that bind received, which is the one to place into a dialog or
   * parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root gets no layout params from a container
   * and stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DialogAddEditReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView throws a
   * NullPointerException after inflation.
   */
  @NonNull
  public static DialogAddEditReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout's own root rather
    // than the parent; bind needs that root. The parent, when given, only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.dialog_add_edit_reminder, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same effect as attachToRoot true, while keeping
      // the returned view the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required view in the order listed and fails on the first one that is absent or
   * of the wrong class. A caller that passes some other layout's root gets an exception rather
   * than a binding with holes.
   */
  @NonNull
  public static DialogAddEditReminderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every lookup one shared failure exit. Id is assigned before each
    // lookup, so after a break it still names the view that failed. Example: if actvMedicationName
    // and btnCancel are found but btnSave is not, the break leaves id equal to R.id.btnSave, and
    // no later lookups run.
    missingId: {
      id = R.id.actvMedicationName;
      // findChildViewById searches below rootView and returns null when nothing carries the id.
      // The target type comes from the variable, so a view with this id but another class throws
      // ClassCastException at this assignment rather than reaching the missing-id path.
      AutoCompleteTextView actvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (actvMedicationName == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTimePicker;
      MaterialButton btnTimePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnTimePicker == null) {
        break missingId;
      }

      id = R.id.cardDaysOfWeek;
      MaterialCardView cardDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (cardDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.chipAdvance0;
      Chip chipAdvance0 = ViewBindings.findChildViewById(rootView, id);
      if (chipAdvance0 == null) {
        break missingId;
      }

      id = R.id.chipAdvance15;
      Chip chipAdvance15 = ViewBindings.findChildViewById(rootView, id);
      if (chipAdvance15 == null) {
        break missingId;
      }

      id = R.id.chipAdvance30;
      Chip chipAdvance30 = ViewBindings.findChildViewById(rootView, id);
      if (chipAdvance30 == null) {
        break missingId;
      }

      id = R.id.chipAdvance60;
      Chip chipAdvance60 = ViewBindings.findChildViewById(rootView, id);
      if (chipAdvance60 == null) {
        break missingId;
      }

      id = R.id.chipEvening;
      Chip chipEvening = ViewBindings.findChildViewById(rootView, id);
      if (chipEvening == null) {
        break missingId;
      }

      id = R.id.chipFriday;
      Chip chipFriday = ViewBindings.findChildViewById(rootView, id);
      if (chipFriday == null) {
        break missingId;
      }

      id = R.id.chipGroupAdvanceTime;
      ChipGroup chipGroupAdvanceTime = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupAdvanceTime == null) {
        break missingId;
      }

      id = R.id.chipGroupDays;
      ChipGroup chipGroupDays = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupDays == null) {
        break missingId;
      }

      id = R.id.chipGroupTimeSuggestions;
      ChipGroup chipGroupTimeSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupTimeSuggestions == null) {
        break missingId;
      }

      id = R.id.chipMonday;
      Chip chipMonday = ViewBindings.findChildViewById(rootView, id);
      if (chipMonday == null) {
        break missingId;
      }

      id = R.id.chipMorning;
      Chip chipMorning = ViewBindings.findChildViewById(rootView, id);
      if (chipMorning == null) {
        break missingId;
      }

      id = R.id.chipNight;
      Chip chipNight = ViewBindings.findChildViewById(rootView, id);
      if (chipNight == null) {
        break missingId;
      }

      id = R.id.chipNoon;
      Chip chipNoon = ViewBindings.findChildViewById(rootView, id);
      if (chipNoon == null) {
        break missingId;
      }

      id = R.id.chipSaturday;
      Chip chipSaturday = ViewBindings.findChildViewById(rootView, id);
      if (chipSaturday == null) {
        break missingId;
      }

      id = R.id.chipSunday;
      Chip chipSunday = ViewBindings.findChildViewById(rootView, id);
      if (chipSunday == null) {
        break missingId;
      }

      id = R.id.chipThursday;
      Chip chipThursday = ViewBindings.findChildViewById(rootView, id);
      if (chipThursday == null) {
        break missingId;
      }

      id = R.id.chipTuesday;
      Chip chipTuesday = ViewBindings.findChildViewById(rootView, id);
      if (chipTuesday == null) {
        break missingId;
      }

      id = R.id.chipWednesday;
      Chip chipWednesday = ViewBindings.findChildViewById(rootView, id);
      if (chipWednesday == null) {
        break missingId;
      }

      id = R.id.etNotes;
      TextInputEditText etNotes = ViewBindings.findChildViewById(rootView, id);
      if (etNotes == null) {
        break missingId;
      }

      id = R.id.layoutAdvanceNotification;
      LinearLayout layoutAdvanceNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdvanceNotification == null) {
        break missingId;
      }

      id = R.id.layoutDaysOfWeek;
      LinearLayout layoutDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaysOfWeek == null) {
        break missingId;
      }

      id = R.id.switchDaily;
      SwitchMaterial switchDaily = ViewBindings.findChildViewById(rootView, id);
      if (switchDaily == null) {
        break missingId;
      }

      id = R.id.switchNotifications;
      SwitchMaterial switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      // The ScrollView cast runs only after every lookup has succeeded; a root of any other class
      // throws ClassCastException here.
      return new DialogAddEditReminderBinding((ScrollView) rootView, actvMedicationName, btnCancel,
          btnSave, btnTimePicker, cardDaysOfWeek, chipAdvance0, chipAdvance15, chipAdvance30,
          chipAdvance60, chipEvening, chipFriday, chipGroupAdvanceTime, chipGroupDays,
          chipGroupTimeSuggestions, chipMonday, chipMorning, chipNight, chipNoon, chipSaturday,
          chipSunday, chipThursday, chipTuesday, chipWednesday, etNotes, layoutAdvanceNotification,
          layoutDaysOfWeek, switchDaily, switchNotifications);
    }
    // Turns the numeric id left by the break into its full resource name, in package:type/entry
    // form, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException naming that view; nothing is returned on
    // this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
