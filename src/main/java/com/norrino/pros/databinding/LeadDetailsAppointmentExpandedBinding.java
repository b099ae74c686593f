/*
 * Gives typed access to the expanded appointment panel of a lead details bottom sheet: call,
 * email, message and text buttons, a container layout and a timestamp label. inflate builds the
 * layout and passes it to bind, and bind can also be called on an existing view. Six lookups run
 * in a fixed order. The first one that finds nothing sends control to a shared error path that
 * throws, so a returned binding holds no null field. All fields are final and set once.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LeadDetailsAppointmentExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedCall;

  /**
   * Looked up by ID below the root in bind, so it is a nested layout and not the view that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout leadDetailsBottomSheetAppointmentExpandedContainer;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedEmail;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedMessage;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedText;

  @NonNull
  public final TextView leadDetailsBottomSheetAppointmentExpandedTimestamp;

  /**
   * Private so instances are built only by bind, which has already confirmed that each of the six
   * child views exists.
   */
  private LeadDetailsAppointmentExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedCall,
      @NonNull LinearLayout leadDetailsBottomSheetAppointmentExpandedContainer,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedEmail,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedMessage,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedText,
      @NonNull TextView leadDetailsBottomSheetAppointmentExpandedTimestamp) {
    this.rootView = rootView;
    this.leadDetailsBottomSheetAppointmentExpandedCall = leadDetailsBottomSheetAppointmentExpandedCall;
    this.leadDetailsBottomSheetAppointmentExpandedContainer = leadDetailsBottomSheetAppointmentExpandedContainer;
    this.leadDetailsBottomSheetAppointmentExpandedEmail = leadDetailsBottomSheetAppointmentExpandedEmail;
    this.leadDetailsBottomSheetAppointmentExpandedMessage = leadDetailsBottomSheetAppointmentExpandedMessage;
    this.leadDetailsBottomSheetAppointmentExpandedText = leadDetailsBottomSheetAppointmentExpandedText;
    this.leadDetailsBottomSheetAppointmentExpandedTimestamp = leadDetailsBottomSheetAppointmentExpandedTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadDetailsAppointmentExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes are not applied. The view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadDetailsAppointmentExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create matching layout params. The view is attached
    // in the next step, and only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_appointment_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadDetailsAppointmentExpandedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so when control breaks out of this block, id names
    // the view that was not found.
    missingId: {
      id = R.id.leadDetailsBottomSheetAppointmentExpandedCall;
      Button leadDetailsBottomSheetAppointmentExpandedCall = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedCall == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetAppointmentExpandedContainer;
      LinearLayout leadDetailsBottomSheetAppointmentExpandedContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedContainer == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetAppointmentExpandedEmail;
      Button leadDetailsBottomSheetAppointmentExpandedEmail = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedEmail == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetAppointmentExpandedMessage;
      Button leadDetailsBottomSheetAppointmentExpandedMessage = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedMessage == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetAppointmentExpandedText;
      Button leadDetailsBottomSheetAppointmentExpandedText = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedText == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetAppointmentExpandedTimestamp;
      TextView leadDetailsBottomSheetAppointmentExpandedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedTimestamp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout and throws ClassCastException if a
      // different view is passed in.
      return new LeadDetailsAppointmentExpandedBinding((LinearLayout) rootView,
          leadDetailsBottomSheetAppointmentExpandedCall,
          leadDetailsBottomSheetAppointmentExpandedContainer,
          leadDetailsBottomSheetAppointmentExpandedEmail,
          leadDetailsBottomSheetAppointmentExpandedMessage,
          leadDetailsBottomSheetAppointmentExpandedText,
          leadDetailsBottomSheetAppointmentExpandedTimestamp);
    }
    // getResourceName turns the numeric ID into its resource name so the exception message
    // identifies the view. If the email button is absent, the name has the form
    // package:id/leadDetailsBottomSheetAppointmentExpandedEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
