/*
 * Binds the activity_confirm_contact_info_update layout, which holds an included navigation
 * toolbar and a RecyclerView under a RelativeLayout root. inflate creates the tree and delegates
 * to bind. bind resolves main_toolbar first and wraps it in NavigationToolbarBinding, then
 * resolves recyclerView, throwing on the first missing ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityConfirmContactInfoUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included toolbar rather than the toolbar view itself, built from the
   * view found under R.id.main_toolbar.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityConfirmContactInfoUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmContactInfoUpdateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmContactInfoUpdateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachToParent=true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.activity_confirm_contact_info_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmContactInfoUpdateBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // A missing toolbar is reported before recyclerView is even checked.
      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Called only after the null check, so NavigationToolbarBinding.bind is never handed null.
      // Any exception it raises escapes this method directly.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it runs only
      // after both lookups succeed.
      return new ActivityConfirmContactInfoUpdateBinding((RelativeLayout) rootView, binding_mainToolbar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
