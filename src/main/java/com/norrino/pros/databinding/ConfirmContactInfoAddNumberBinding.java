/*
 * Inflates the add-number contact confirmation layout and exposes its views as typed fields.
 * inflate turns the layout resource into a view tree, may attach it to a parent, and passes the
 * root to bind. bind looks up each required child by id, wraps the toolbar and number-input
 * subtrees in their own bindings, and only then builds the instance. If a required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ConfirmContactInfoAddNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolbarBinding mainToolbar;

  @NonNull
  public final MobileNumberInputBinding mobileNumberInput;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * Refers to the same object as rootView: bind fills it with the root itself rather than with a
   * looked-up child, so both fields name one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout swipeRefreshLayout;

  private ConfirmContactInfoAddNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomToolbarBinding mainToolbar, @NonNull MobileNumberInputBinding mobileNumberInput,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView progressText, @NonNull CoordinatorLayout snackbarContainer,
      @NonNull ConstraintLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.mobileNumberInput = mobileNumberInput;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.snackbarContainer = snackbarContainer;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmContactInfoAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmContactInfoAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false while still passing parent lets the inflater build layout params from
    // the parent without attaching the view.
    View root = inflater.inflate(R.layout.fragment_confirm_contact_info_add_number, parent, false);
    // Attaching is done by hand here, so attachToParent true needs a non-null parent or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmContactInfoAddNumberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in a fixed order, so when several views are missing the error names the one
    // looked up first, e.g. main_toolbar before progress_bar.
    missingId: {
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar subtree gets its own binding built from the found view, and its children are
      // resolved there, not in this method.
      CustomToolbarBinding binding_mainToolbar = CustomToolbarBinding.bind(mainToolbar);

      id = R.id.mobileNumberInput;
      View mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }
      MobileNumberInputBinding binding_mobileNumberInput = MobileNumberInputBinding.bind(mobileNumberInput);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.snackbarContainer;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The root view itself fills this field; this cast, like the one below, throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout swipeRefreshLayout = (ConstraintLayout) rootView;

      return new ConfirmContactInfoAddNumberBinding((ConstraintLayout) rootView, binding_mainToolbar,
          binding_mobileNumberInput, progressBar, progressLayout, progressText, snackbarContainer,
          swipeRefreshLayout);
    }
    // id still holds the id whose lookup returned null, because each step sets id before
    // searching; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
