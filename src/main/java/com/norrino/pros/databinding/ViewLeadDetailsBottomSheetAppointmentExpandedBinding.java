/*
 * Binds the expanded appointment section of the lead-details sheet, made up of a LinearLayout
 * root, an inner container, a timestamp TextView and five action buttons (call, email, message,
 * request payment and text). inflate produces the tree from the layout resource and hands it to
 * bind. bind checks the seven ids one at a time in a fixed order, and the first absent id aborts
 * with an exception carrying its resource name. Only a complete set of views reaches the private
 * constructor, so every public field is guaranteed non-null for as long as the binding exists. The
 * container is a separate LinearLayout from the root, so getRoot and the container field refer to
 * different views.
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

import com.norrino.pros.R;

public final class ViewLeadDetailsBottomSheetAppointmentExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedCall;

  @NonNull
  public final LinearLayout leadDetailsBottomSheetAppointmentExpandedContainer;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedEmail;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedMessage;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedRequestPayment;

  @NonNull
  public final Button leadDetailsBottomSheetAppointmentExpandedText;

  @NonNull
  public final TextView leadDetailsBottomSheetAppointmentExpandedTimestamp;

  /**
   * Private, so a binding with an unset view can't be built from outside; every instance comes
   * through bind.
   */
  private ViewLeadDetailsBottomSheetAppointmentExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedCall,
      @NonNull LinearLayout leadDetailsBottomSheetAppointmentExpandedContainer,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedEmail,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedMessage,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedRequestPayment,
      @NonNull Button leadDetailsBottomSheetAppointmentExpandedText,
      @NonNull TextView leadDetailsBottomSheetAppointmentExpandedTimestamp) {
    this.rootView = rootView;
    this.leadDetailsBottomSheetAppointmentExpandedCall = leadDetailsBottomSheetAppointmentExpandedCall;
    this.leadDetailsBottomSheetAppointmentExpandedContainer = leadDetailsBottomSheetAppointmentExpandedContainer;
    this.leadDetailsBottomSheetAppointmentExpandedEmail = leadDetailsBottomSheetAppointmentExpandedEmail;
    this.leadDetailsBottomSheetAppointmentExpandedMessage = leadDetailsBottomSheetAppointmentExpandedMessage;
    this.leadDetailsBottomSheetAppointmentExpandedRequestPayment = leadDetailsBottomSheetAppointmentExpandedRequestPayment;
    this.leadDetailsBottomSheetAppointmentExpandedText = leadDetailsBottomSheetAppointmentExpandedText;
    this.leadDetailsBottomSheetAppointmentExpandedTimestamp = leadDetailsBottomSheetAppointmentExpandedTimestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetAppointmentExpandedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a container: the root stays detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetAppointmentExpandedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwarding the parent while attach stays false gives the root layout params that match the
    // parent's type; the attach itself is done by the explicit addView below.
    View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_appointment_expanded, parent, false);
    // addView is called on parent, so attachToParent true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetAppointmentExpandedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Exiting this block through break skips the constructor call and leaves id naming the lookup
    // that failed, so later ids are never checked.
    missingId: {
      id = R.id.leadDetailsBottomSheetAppointmentExpandedCall;
      // The lookup's return type is inferred from this variable, so a view found under this id
      // that isn't a Button throws ClassCastException instead of returning null.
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

      id = R.id.leadDetailsBottomSheetAppointmentExpandedRequestPayment;
      Button leadDetailsBottomSheetAppointmentExpandedRequestPayment = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedRequestPayment == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetAppointmentExpandedText;
      Button leadDetailsBottomSheetAppointmentExpandedText = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedText == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetAppointmentExpandedTimestamp;
      // The last lookup: reaching the return below means all seven views were found.
      TextView leadDetailsBottomSheetAppointmentExpandedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetAppointmentExpandedTimestamp == null) {
        break missingId;
      }

      // If the root passed to bind isn't a LinearLayout, this cast throws ClassCastException even
      // though every child was found.
      return new ViewLeadDetailsBottomSheetAppointmentExpandedBinding((LinearLayout) rootView,
          leadDetailsBottomSheetAppointmentExpandedCall,
          leadDetailsBottomSheetAppointmentExpandedContainer,
          leadDetailsBottomSheetAppointmentExpandedEmail,
          leadDetailsBottomSheetAppointmentExpandedMessage,
          leadDetailsBottomSheetAppointmentExpandedRequestPayment,
          leadDetailsBottomSheetAppointmentExpandedText,
          leadDetailsBottomSheetAppointmentExpandedTimestamp);
    }
    // getResourceName gives package:type/entry, so a missing timestamp is reported as "Missing
    // required view with ID:
    // com.norrino.pros:id/leadDetailsBottomSheetAppointmentExpandedTimestamp".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
