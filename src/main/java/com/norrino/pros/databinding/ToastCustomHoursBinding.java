/*
 * Holds typed references to the two text views of the toast_custom_hours layout, under a CardView
 * root. Both inflate overloads end in bind. bind looks up apply_all_days_button and
 * selected_hours_text by id and either returns a binding with both fields non-null or throws
 * NullPointerException naming the first id it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ToastCustomHoursBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as a TextView, so only TextView and View methods such as click listeners are available
   * through this field.
   */
  @NonNull
  public final TextView applyAllDaysButton;

  @NonNull
  public final TextView selectedHoursText;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ToastCustomHoursBinding(@NonNull CardView rootView, @NonNull TextView applyAllDaysButton,
      @NonNull TextView selectedHoursText) {
    this.rootView = rootView;
    this.applyAllDaysButton = applyAllDaysButton;
    this.selectedHoursText = selectedHoursText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastCustomHoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastCustomHoursBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the CardView root rather than the parent. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.toast_custom_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ToastCustomHoursBinding.bind(root);
  }

  @NonNull
  public static ToastCustomHoursBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // apply_all_days_button is checked first, so if both views are missing the message names it.
      id = R.id.apply_all_days_button;
      TextView applyAllDaysButton = ViewBindings.findChildViewById(rootView, id);
      if (applyAllDaysButton == null) {
        break missingId;
      }

      id = R.id.selected_hours_text;
      TextView selectedHoursText = ViewBindings.findChildViewById(rootView, id);
      if (selectedHoursText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other type throws
      // ClassCastException.
      return new ToastCustomHoursBinding((CardView) rootView, applyAllDaysButton, selectedHoursText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
