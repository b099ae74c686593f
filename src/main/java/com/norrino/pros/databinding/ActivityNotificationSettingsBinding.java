/*
 * Ties activity_notification_settings to typed fields: inflate builds the view tree, and bind
 * looks up the ten child views one by one, building the binding only when all are found, so every
 * field is non-null. The first id not found ends the search and is reported by resource name in a
 * NullPointerException; later ids are not checked.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norrino.pros.R;

/**
 * View binding of activity_notification_settings, in the form the view binding generator writes.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button onBoardingTaskDoneButton;

  @NonNull
  public final CheckBox cbNewLeads;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout containerNewLeads;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPhoneNumberHeader;

  @NonNull
  public final TextView etPhoneNumberValue;

  /**
   * Private, so bind is the only way to get an instance. It passes each view in parameter order;
   * note, tvNote, tvPhoneNumberHeader and etPhoneNumberValue share a type, as do divider1 and
   * divider2, so swapping them compiles but wires the wrong views.
   */
  private ActivityNotificationSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button onBoardingTaskDoneButton, @NonNull CheckBox cbNewLeads, @NonNull ProgressBar progressBar, @NonNull LinearLayout containerNewLeads, @NonNull View divider1, @NonNull View divider2, @NonNull TextView note, @NonNull TextView tvNote, @NonNull TextView tvPhoneNumberHeader, @NonNull TextView etPhoneNumberValue) {
    this.rootView = rootView;
    this.onBoardingTaskDoneButton = onBoardingTaskDoneButton;
    this.cbNewLeads = cbNewLeads;
    this.progressBar = progressBar;
    this.containerNewLeads = containerNewLeads;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.note = note;
    this.tvNote = tvNote;
    this.tvPhoneNumberHeader = tvPhoneNumberHeader;
    this.etPhoneNumberValue = etPhoneNumberValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding.getRoot() to LinearLayout, which bind guarantees by its cast.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params when
    // inflating.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attaching then happens by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps past the block with id still holding the lookup that failed; the label
    // and the later String missingId are separate names in Java.
    missingId: {
      id = R.id.onBoardingTaskDoneButton;
      Button onBoardingTaskDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (onBoardingTaskDoneButton == null) {
        break missingId;
      }

      id = R.id.cbNewLeads;
      CheckBox cbNewLeads = ViewBindings.findChildViewById(rootView, id);
      if (cbNewLeads == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.containerNewLeads;
      LinearLayout containerNewLeads = ViewBindings.findChildViewById(rootView, id);
      if (containerNewLeads == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberHeader;
      TextView tvPhoneNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberHeader == null) {
        break missingId;
      }

      id = R.id.etPhoneNumberValue;
      // Looked up as a TextView; a view of an unrelated class under this id would throw
      // ClassCastException at this assignment instead of reaching the null check.
      TextView etPhoneNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumberValue == null) {
        break missingId;
      }

      return new ActivityNotificationSettingsBinding((LinearLayout) rootView, onBoardingTaskDoneButton, cbNewLeads, progressBar, containerNewLeads, divider1, divider2, note, tvNote, tvPhoneNumberHeader, etPhoneNumberValue);
    }
    // E.g. a layout without cbNewLeads yields a message ending in "id/cbNewLeads";
    // onBoardingTaskDoneButton was found first, and nothing after cbNewLeads was looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
