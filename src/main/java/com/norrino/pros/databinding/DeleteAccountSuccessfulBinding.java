/*
 * Ties the delete-account-successful layout to typed references to its views. Both inflate methods
 * end in bind. bind looks up each required child by id, wraps the toolbar child in its own
 * CustomToolbarBinding and hands everything to the private constructor. All fields are final and
 * set once. A missing child stops construction with a NullPointerException naming that child's
 * resource.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryColorButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class DeleteAccountSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletedTextView;

  @NonNull
  public final TextView callUsLink;

  @NonNull
  public final ImageView checkmark;

  @NonNull
  public final PrimaryButton closeButton;

  @NonNull
  public final ConstraintLayout deleteAccountButtonHolder;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView haveQuestionsHeading;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView listHeading;

  @NonNull
  public final TextView officeHours;

  @NonNull
  public final SecondaryColorButton signOutButton;

  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView visitHelpCenterLink;

  private DeleteAccountSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletedTextView, @NonNull TextView callUsLink, @NonNull ImageView checkmark,
      @NonNull PrimaryButton closeButton, @NonNull ConstraintLayout deleteAccountButtonHolder,
      @NonNull View divider, @NonNull TextView haveQuestionsHeading, @NonNull TextView heading,
      @NonNull TextView listHeading, @NonNull TextView officeHours, @NonNull SecondaryColorButton signOutButton,
      @NonNull CustomToolbarBinding toolbar, @NonNull TextView visitHelpCenterLink) {
    this.rootView = rootView;
    this.bulletedTextView = bulletedTextView;
    this.callUsLink = callUsLink;
    this.checkmark = checkmark;
    this.closeButton = closeButton;
    this.deleteAccountButtonHolder = deleteAccountButtonHolder;
    this.divider = divider;
    this.haveQuestionsHeading = haveQuestionsHeading;
    this.heading = heading;
    this.listHeading = listHeading;
    this.officeHours = officeHours;
    this.signOutButton = signOutButton;
    this.toolbar = toolbar;
    this.visitHelpCenterLink = visitHelpCenterLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches through the inflater, so the parent only supplies
    // layout params. Attaching by hand below keeps root as the layout's own root rather than the
    // parent that LayoutInflater returns when asked to attach.
    View root = inflater.inflate(R.layout.fragment_delete_account_successful, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountSuccessfulBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so on a break id names the view that was not found,
    // and the first gap in this fixed order wins. Example: with bulletedTextView present but
    // callUsLink absent, the second check breaks with id set to R.id.callUsLink.
    missingId: {
      id = R.id.bulletedTextView;
      TextView bulletedTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletedTextView == null) {
        break missingId;
      }

      id = R.id.callUsLink;
      TextView callUsLink = ViewBindings.findChildViewById(rootView, id);
      if (callUsLink == null) {
        break missingId;
      }

      id = R.id.checkmark;
      ImageView checkmark = ViewBindings.findChildViewById(rootView, id);
      if (checkmark == null) {
        break missingId;
      }

      id = R.id.closeButton;
      PrimaryButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountButtonHolder;
      ConstraintLayout deleteAccountButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButtonHolder == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.haveQuestionsHeading;
      TextView haveQuestionsHeading = ViewBindings.findChildViewById(rootView, id);
      if (haveQuestionsHeading == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.listHeading;
      TextView listHeading = ViewBindings.findChildViewById(rootView, id);
      if (listHeading == null) {
        break missingId;
      }

      id = R.id.officeHours;
      TextView officeHours = ViewBindings.findChildViewById(rootView, id);
      if (officeHours == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      SecondaryColorButton signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound as a nested layout only after the null check, so CustomToolbarBinding.bind never
      // receives null.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.visitHelpCenterLink;
      TextView visitHelpCenterLink = ViewBindings.findChildViewById(rootView, id);
      if (visitHelpCenterLink == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new DeleteAccountSuccessfulBinding((ConstraintLayout) rootView, bulletedTextView,
          callUsLink, checkmark, closeButton, deleteAccountButtonHolder, divider,
          haveQuestionsHeading, heading, listHeading, officeHours, signOutButton, binding_toolbar,
          visitHelpCenterLink);
    }
    // Reached only through a break. getResourceName turns the stored id into its package:type/name
    // form, so the case above ends the message with id/callUsLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
