/*
 * Holds typed references to the views of the screen_manage_associates layout, whose root is a
 * ConstraintLayout. Callers get an instance from inflate, which builds the layout and hands its
 * root to bind, or they call bind on a view tree that already exists. bind looks up each required
 * id in a fixed order and either returns a binding holding every view it found or throws. The
 * network error area is exposed through its own NetworkErrorBinding rather than as a plain view.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ScreenManageAssociatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView mngAssociatesNestedScrollView;

  @NonNull
  public final Button mngAssociatesToolbarBackButton;

  @NonNull
  public final RecyclerView mngAssociatesRecyclerview;

  @NonNull
  public final Button mngAssociatesAddBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Exposes the view found under network_error_layout through its own binding type instead of as a
   * plain View.
   */
  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  private ScreenManageAssociatesBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView mngAssociatesNestedScrollView, @NonNull Button mngAssociatesToolbarBackButton, @NonNull RecyclerView mngAssociatesRecyclerview, @NonNull Button mngAssociatesAddBtn, @NonNull ProgressBar progressBar, @NonNull NetworkErrorBinding networkErrorLayout) {
    this.rootView = rootView;
    this.mngAssociatesNestedScrollView = mngAssociatesNestedScrollView;
    this.mngAssociatesToolbarBackButton = mngAssociatesToolbarBackButton;
    this.mngAssociatesRecyclerview = mngAssociatesRecyclerview;
    this.mngAssociatesAddBtn = mngAssociatesAddBtn;
    this.progressBar = progressBar;
    this.networkErrorLayout = networkErrorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenManageAssociatesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the
    // caller must add the returned root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenManageAssociatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters suited to it. Attaching is
    // left false here and done by addView below, so bind gets the layout's own root. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.screen_manage_associates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenManageAssociatesBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    missingId: {
      id = R.id.mng_associates_nested_scroll_view;
      NestedScrollView mngAssociatesNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesNestedScrollView == null) {
        break missingId;
      }

      id = R.id.mng_associates_toolbar_back_button;
      Button mngAssociatesToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.mng_associates_recyclerview;
      RecyclerView mngAssociatesRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesRecyclerview == null) {
        break missingId;
      }

      id = R.id.mng_associates_add_btn;
      Button mngAssociatesAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesAddBtn == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      // Looked up as a plain View because it is only passed on to NetworkErrorBinding.bind below.
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      NetworkErrorBinding binding_networkErrorLayout = NetworkErrorBinding.bind(networkErrorLayout);

      // The cast assumes rootView is the layout's ConstraintLayout. Any other class fails here
      // with ClassCastException, but only after all six lookups succeeded.
      return new ScreenManageAssociatesBinding((ConstraintLayout) rootView, mngAssociatesNestedScrollView, mngAssociatesToolbarBackButton, mngAssociatesRecyclerview, mngAssociatesAddBtn, progressBar, binding_networkErrorLayout);
    }
    // Example: if progress_bar is absent, lookups stop there and id still equals
    // R.id.progress_bar, so the message carries its full resource name. network_error_layout is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
