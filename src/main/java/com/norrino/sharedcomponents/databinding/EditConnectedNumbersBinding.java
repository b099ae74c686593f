/*
 * Gives typed access to the edit-connected-number screen's views: a back button, two text inputs,
 * a delete button with an insight box, an error icon, a progress bar and the ConstraintLayout
 * groups around them. inflate builds the tree from fragment_edit_connected_numbers, and bind looks
 * up its eleven children by id in field order. bind returns one instance that holds them together
 * with the root. Any missing child makes bind throw with that child's resource name instead of
 * returning.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.input.AngiTextInput;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

/** Binds fragment_edit_connected_numbers.xml. */
@Instrumented
public final class EditConnectedNumbersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * Four fields are ConstraintLayouts: the root, this one, errorTextLayout and progressLayout.
   * Only the root comes from the cast in bind; the others are looked up as children.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SecondaryNeutralButton deleteButton;

  @NonNull
  public final InsightBoxView deleteConnectedNumberInsightBox;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final ConstraintLayout errorTextLayout;

  /**
   * Read from R.id.name, and phoneNumberInput reads R.id.phoneNumber, while the bottom sheet
   * binding's nameInput reads R.id.nameInput from its own layout.
   */
  @NonNull
  public final AngiTextInput nameInput;

  @NonNull
  public final AngiTextInput phoneNumberInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * In this layout progressLayout must be a ConstraintLayout, unlike the connected-numbers screen,
   * where the view with the same id is a NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final FrameLayout toolbarDivider;

  public EditConnectedNumbersBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ConstraintLayout contentLayout, @NonNull SecondaryNeutralButton deleteButton,
      @NonNull InsightBoxView deleteConnectedNumberInsightBox, @NonNull ImageView errorIcon,
      @NonNull ConstraintLayout errorTextLayout, @NonNull AngiTextInput nameInput,
      @NonNull AngiTextInput phoneNumberInput, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressLayout, @NonNull FrameLayout toolbarDivider) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.deleteConnectedNumberInsightBox = deleteConnectedNumberInsightBox;
    this.errorIcon = errorIcon;
    this.errorTextLayout = errorTextLayout;
    this.nameInput = nameInput;
    this.phoneNumberInput = phoneNumberInput;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditConnectedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditConnectedNumbersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root and not parent.
    // Attaching happens afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_connected_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditConnectedNumbersBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, declared outside the block so the error path can still
    // report it.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      SecondaryNeutralButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_connected_number_insight_box;
      InsightBoxView deleteConnectedNumberInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (deleteConnectedNumberInsightBox == null) {
        break missingId;
      }

      id = R.id.errorIcon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.errorTextLayout;
      ConstraintLayout errorTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorTextLayout == null) {
        break missingId;
      }

      id = R.id.name;
      AngiTextInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      AngiTextInput phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      // R.id.progress is read here and in the connected-numbers binding; the lookup searches only
      // under this rootView, so each binding gets its own view.
      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      FrameLayout toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root is cast, not searched, so bind
      // throws ClassCastException if the given view is not a ConstraintLayout.
      return new EditConnectedNumbersBinding((ConstraintLayout) rootView, backButton, contentLayout,
          deleteButton, deleteConnectedNumberInsightBox, errorIcon, errorTextLayout, nameInput,
          phoneNumberInput, progressBar, progressLayout, toolbarDivider);
    }
    // The failure is a NullPointerException whose message ends with the missing entry's name, for
    // instance id/errorIcon if that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
