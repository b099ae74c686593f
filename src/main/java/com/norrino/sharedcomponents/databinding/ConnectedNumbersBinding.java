/*
 * Gives typed access to the connected-numbers screen's views: buttons, heading texts, an error
 * icon, a progress bar, a list, a pull-to-refresh container and three scroll containers. The
 * inflate overloads produce the view tree and pass its root to bind. bind looks up all fifteen
 * children in a fixed order and either returns one instance holding them all or throws, naming the
 * first id it could not find. The root must be a ConstraintLayout, because bind casts it when
 * building the result.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

/** Binds fragment_connected_numbers.xml. */
@Instrumented
public final class ConnectedNumbersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.addAnotherNumber, so the field name and the id differ; renaming the id in the
   * XML means changing the lookup in bind, not this field.
   */
  @NonNull
  public final PrimaryButton addAnotherNumberButton;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final NestedScrollView dataLayout;

  @NonNull
  public final NestedScrollView errorLayout;

  @NonNull
  public final TextView errorPageHeading;

  @NonNull
  public final ImageView errorPageIcon;

  @NonNull
  public final PrimaryButton errorPageRetryButton;

  @NonNull
  public final TextView errorPageSubheading;

  @NonNull
  public final TextView headingText;

  /**
   * Looked up by the generic id progress, which EditConnectedNumbersBinding also reads from its
   * own layout. Each bind searches only under its own root, so the shared name does not mix the
   * two.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView subheadingText;

  /**
   * Declared as a FrameLayout, so the toolbar_divider view in the layout must be a FrameLayout or
   * a subclass; any other type fails with ClassCastException when bind assigns it.
   */
  @NonNull
  public final FrameLayout toolbarDivider;

  /**
   * Takes the sixteen views in the same order as the fields. Several share a type (four TextViews,
   * three NestedScrollViews), so two swapped arguments of the same type would still compile.
   */
  public ConnectedNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton addAnotherNumberButton, @NonNull ImageView backButton,
      @NonNull NestedScrollView dataLayout, @NonNull NestedScrollView errorLayout,
      @NonNull TextView errorPageHeading, @NonNull ImageView errorPageIcon,
      @NonNull PrimaryButton errorPageRetryButton, @NonNull TextView errorPageSubheading,
      @NonNull TextView headingText, @NonNull ProgressBar progressBar, @NonNull NestedScrollView progressLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView subheadingText, @NonNull FrameLayout toolbarDivider) {
    this.rootView = rootView;
    this.addAnotherNumberButton = addAnotherNumberButton;
    this.backButton = backButton;
    this.dataLayout = dataLayout;
    this.errorLayout = errorLayout;
    this.errorPageHeading = errorPageHeading;
    this.errorPageIcon = errorPageIcon;
    this.errorPageRetryButton = errorPageRetryButton;
    this.errorPageSubheading = errorPageSubheading;
    this.headingText = headingText;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.subheadingText = subheadingText;
    this.toolbarDivider = toolbarDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedNumbersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view manually means inflate returns the layout's own root,
    // which bind needs; passing true would make the inflater return parent instead. attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_connected_numbers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedNumbersBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error path after the block can name it; on success
    // the value is not read again.
    int id;
    missingId: {
      id = R.id.addAnotherNumber;
      PrimaryButton addAnotherNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherNumberButton == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dataLayout;
      NestedScrollView dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      NestedScrollView errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_page_heading;
      TextView errorPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (errorPageHeading == null) {
        break missingId;
      }

      id = R.id.error_page_icon;
      ImageView errorPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorPageIcon == null) {
        break missingId;
      }

      id = R.id.error_page_retry_button;
      PrimaryButton errorPageRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorPageRetryButton == null) {
        break missingId;
      }

      id = R.id.error_page_subheading;
      TextView errorPageSubheading = ViewBindings.findChildViewById(rootView, id);
      if (errorPageSubheading == null) {
        break missingId;
      }

      id = R.id.headingText;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      NestedScrollView progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.subheadingText;
      TextView subheadingText = ViewBindings.findChildViewById(rootView, id);
      if (subheadingText == null) {
        break missingId;
      }

      id = R.id.toolbar_divider;
      FrameLayout toolbarDivider = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivider == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast here throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ConnectedNumbersBinding((ConstraintLayout) rootView, addAnotherNumberButton,
          backButton, dataLayout, errorLayout, errorPageHeading, errorPageIcon, errorPageRetryButton,
          errorPageSubheading, headingText, progressBar, progressLayout, recyclerView, refreshLayout,
          subheadingText, toolbarDivider);
    }
    // For example, if recyclerView were absent, every earlier view would already have been found,
    // id would still hold R.id.recyclerView, and the message would end with id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
