/*
 * Wraps the activity_appointment_confirmed layout in a typed holder exposing seventeen views
 * beneath a ConstraintLayout root: buttons, text views, icons, three guidelines and a nested
 * ConstraintLayout section. Inflate builds the tree and hands it to bind. Bind resolves each id in
 * alphabetical field order, stops at the first one not found, and otherwise passes all references
 * to the private constructor. Instances are therefore either fully populated or never created.
 * Callers reach the views through the public final fields and the root through getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Every public field is final and set once in the constructor, so the references stay fixed for
 * the life of the binding.
 */
public final class ActivityAppointmentConfirmedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button apptConfirmedAddToCalendarButton;

  @NonNull
  public final Button apptConfirmedCallButton;

  /**
   * Typed as ImageView, unlike the Button-typed controls, so callers see only ImageView methods on
   * it.
   */
  @NonNull
  public final ImageView apptConfirmedCloseButton;

  @NonNull
  public final TextView apptConfirmedConsumerName;

  @NonNull
  public final TextView apptConfirmedDate;

  @NonNull
  public final ImageView apptConfirmedDateIcon;

  @NonNull
  public final TextView apptConfirmedDescription;

  /**
   * The three Guideline fields are looked up like every other view, so each must stay in the
   * layout for bind to succeed.
   */
  @NonNull
  public final Guideline apptConfirmedIconGuideline;

  @NonNull
  public final Guideline apptConfirmedInfoEndGuideline;

  /**
   * A ConstraintLayout nested under the root. Because findChildViewById searches the whole subtree
   * below rootView, views at any depth are found without going through this section.
   */
  @NonNull
  public final ConstraintLayout apptConfirmedInfoSection;

  @NonNull
  public final Guideline apptConfirmedInfoStartGuideline;

  @NonNull
  public final Button apptConfirmedLeadDetailsButton;

  @NonNull
  public final TextView apptConfirmedLocation;

  @NonNull
  public final ImageView apptConfirmedLocationIcon;

  @NonNull
  public final TextView apptConfirmedMessage;

  @NonNull
  public final Button apptConfirmedTextOrMessageButton;

  @NonNull
  public final TextView apptConfirmedTitle;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   * The argument order must match the call in bind: several neighbours share a type, so a swap
   * would still compile.
   */
  private ActivityAppointmentConfirmedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button apptConfirmedAddToCalendarButton, @NonNull Button apptConfirmedCallButton,
      @NonNull ImageView apptConfirmedCloseButton, @NonNull TextView apptConfirmedConsumerName,
      @NonNull TextView apptConfirmedDate, @NonNull ImageView apptConfirmedDateIcon,
      @NonNull TextView apptConfirmedDescription, @NonNull Guideline apptConfirmedIconGuideline,
      @NonNull Guideline apptConfirmedInfoEndGuideline,
      @NonNull ConstraintLayout apptConfirmedInfoSection,
      @NonNull Guideline apptConfirmedInfoStartGuideline,
      @NonNull Button apptConfirmedLeadDetailsButton, @NonNull TextView apptConfirmedLocation,
      @NonNull ImageView apptConfirmedLocationIcon, @NonNull TextView apptConfirmedMessage,
      @NonNull Button apptConfirmedTextOrMessageButton, @NonNull TextView apptConfirmedTitle) {
    this.rootView = rootView;
    this.apptConfirmedAddToCalendarButton = apptConfirmedAddToCalendarButton;
    this.apptConfirmedCallButton = apptConfirmedCallButton;
    this.apptConfirmedCloseButton = apptConfirmedCloseButton;
    this.apptConfirmedConsumerName = apptConfirmedConsumerName;
    this.apptConfirmedDate = apptConfirmedDate;
    this.apptConfirmedDateIcon = apptConfirmedDateIcon;
    this.apptConfirmedDescription = apptConfirmedDescription;
    this.apptConfirmedIconGuideline = apptConfirmedIconGuideline;
    this.apptConfirmedInfoEndGuideline = apptConfirmedInfoEndGuideline;
    this.apptConfirmedInfoSection = apptConfirmedInfoSection;
    this.apptConfirmedInfoStartGuideline = apptConfirmedInfoStartGuideline;
    this.apptConfirmedLeadDetailsButton = apptConfirmedLeadDetailsButton;
    this.apptConfirmedLocation = apptConfirmedLocation;
    this.apptConfirmedLocationIcon = apptConfirmedLocationIcon;
    this.apptConfirmedMessage = apptConfirmedMessage;
    this.apptConfirmedTextOrMessageButton = apptConfirmedTextOrMessageButton;
    this.apptConfirmedTitle = apptConfirmedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppointmentConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppointmentConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the root itself while parent still supplies its
    // layout params. addView then attaches it when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_appointment_confirmed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppointmentConfirmedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the code after this labelled block with id set to the view just
    // searched. For example, if apptConfirmedLocation is absent, the twelve earlier lookups have
    // succeeded, the four later ones never run, and the message names apptConfirmedLocation. The
    // label and the String variable below can share the name missingId because Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      id = R.id.apptConfirmedAddToCalendarButton;
      Button apptConfirmedAddToCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedAddToCalendarButton == null) {
        break missingId;
      }

      id = R.id.apptConfirmedCallButton;
      Button apptConfirmedCallButton = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedCallButton == null) {
        break missingId;
      }

      id = R.id.apptConfirmedCloseButton;
      ImageView apptConfirmedCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedCloseButton == null) {
        break missingId;
      }

      id = R.id.apptConfirmedConsumerName;
      TextView apptConfirmedConsumerName = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedConsumerName == null) {
        break missingId;
      }

      id = R.id.apptConfirmedDate;
      TextView apptConfirmedDate = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedDate == null) {
        break missingId;
      }

      id = R.id.apptConfirmedDateIcon;
      ImageView apptConfirmedDateIcon = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedDateIcon == null) {
        break missingId;
      }

      id = R.id.apptConfirmedDescription;
      TextView apptConfirmedDescription = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedDescription == null) {
        break missingId;
      }

      // The generic findChildViewById result is cast to the declared local type at this
      // assignment, so a view of another class under this id throws ClassCastException rather than
      // returning null.
      id = R.id.apptConfirmedIconGuideline;
      Guideline apptConfirmedIconGuideline = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedIconGuideline == null) {
        break missingId;
      }

      id = R.id.apptConfirmedInfoEndGuideline;
      Guideline apptConfirmedInfoEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedInfoEndGuideline == null) {
        break missingId;
      }

      // The section's own id is resolved like a leaf view. A null here ends the search before any
      // of the views after it alphabetically.
      id = R.id.apptConfirmedInfoSection;
      ConstraintLayout apptConfirmedInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedInfoSection == null) {
        break missingId;
      }

      id = R.id.apptConfirmedInfoStartGuideline;
      Guideline apptConfirmedInfoStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedInfoStartGuideline == null) {
        break missingId;
      }

      id = R.id.apptConfirmedLeadDetailsButton;
      Button apptConfirmedLeadDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedLeadDetailsButton == null) {
        break missingId;
      }

      id = R.id.apptConfirmedLocation;
      TextView apptConfirmedLocation = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedLocation == null) {
        break missingId;
      }

      id = R.id.apptConfirmedLocationIcon;
      ImageView apptConfirmedLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedLocationIcon == null) {
        break missingId;
      }

      id = R.id.apptConfirmedMessage;
      TextView apptConfirmedMessage = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedMessage == null) {
        break missingId;
      }

      id = R.id.apptConfirmedTextOrMessageButton;
      Button apptConfirmedTextOrMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedTextOrMessageButton == null) {
        break missingId;
      }

      id = R.id.apptConfirmedTitle;
      TextView apptConfirmedTitle = ViewBindings.findChildViewById(rootView, id);
      if (apptConfirmedTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups return non-null. The cast assumes the inflated
      // root is a ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityAppointmentConfirmedBinding((ConstraintLayout) rootView,
          apptConfirmedAddToCalendarButton, apptConfirmedCallButton, apptConfirmedCloseButton,
          apptConfirmedConsumerName, apptConfirmedDate, apptConfirmedDateIcon,
          apptConfirmedDescription, apptConfirmedIconGuideline, apptConfirmedInfoEndGuideline,
          apptConfirmedInfoSection, apptConfirmedInfoStartGuideline,
          apptConfirmedLeadDetailsButton, apptConfirmedLocation, apptConfirmedLocationIcon,
          apptConfirmedMessage, apptConfirmedTextOrMessageButton, apptConfirmedTitle);
    }
    // Yields the full resource name, for example "com.norrino.pros:id/apptConfirmedTitle", so
    // the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so callers that handle layout
    // mismatches must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
