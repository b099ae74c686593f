/*
 * Binds the second lead-details layout: an app bar and toolbar, a swipe-refresh layout, a recycler
 * view, a latest-info message with a retry button, a view held only as a plain View, and a custom
 * bottom sheet. inflate loads the layout and bind resolves the eight children by id in declaration
 * order; the first id that resolves to null ends the search and becomes the subject of the thrown
 * exception. A returned binding therefore has every field set, and getRoot gives back the
 * ConstraintLayout that bind received.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.norrino.pros.R;
import com.norrino.pros.leaddetails.views.LeadDetailsBottomSheet;

public final class ActivityLeadDetails2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout leadDetails2AppBarLayout;

  /**
   * Typed only as View, so any view class under this id satisfies the lookup and callers get no
   * subclass methods.
   */
  @NonNull
  public final View leadDetails2BlockInteraction;

  /**
   * Although this field is itself a ConstraintLayout, it is found by id under the root, unlike
   * rootView, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout leadDetails2LatestInfoMessage;

  @NonNull
  public final Button leadDetails2LatestInfoRetry;

  @NonNull
  public final RecyclerView leadDetails2RecyclerView;

  @NonNull
  public final SwipeRefreshLayout leadDetails2SwipeRefresh;

  @NonNull
  public final MaterialToolbar leadDetails2Toolbar;

  @NonNull
  public final LeadDetailsBottomSheet leadDetailsBottomSheet;

  private ActivityLeadDetails2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout leadDetails2AppBarLayout,
      @NonNull View leadDetails2BlockInteraction,
      @NonNull ConstraintLayout leadDetails2LatestInfoMessage,
      @NonNull Button leadDetails2LatestInfoRetry,
      @NonNull RecyclerView leadDetails2RecyclerView,
      @NonNull SwipeRefreshLayout leadDetails2SwipeRefresh,
      @NonNull MaterialToolbar leadDetails2Toolbar,
      @NonNull LeadDetailsBottomSheet leadDetailsBottomSheet) {
    this.rootView = rootView;
    this.leadDetails2AppBarLayout = leadDetails2AppBarLayout;
    this.leadDetails2BlockInteraction = leadDetails2BlockInteraction;
    this.leadDetails2LatestInfoMessage = leadDetails2LatestInfoMessage;
    this.leadDetails2LatestInfoRetry = leadDetails2LatestInfoRetry;
    this.leadDetails2RecyclerView = leadDetails2RecyclerView;
    this.leadDetails2SwipeRefresh = leadDetails2SwipeRefresh;
    this.leadDetails2Toolbar = leadDetails2Toolbar;
    this.leadDetailsBottomSheet = leadDetailsBottomSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root; when attachToParent is true
    // the parent must be non-null because it is used directly.
    View root = inflater.inflate(R.layout.activity_lead_details_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadDetails2Binding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the id being searched for, so a break leaves it naming the
    // view that failed; if the app bar and block view resolve but leadDetails2LatestInfoMessage
    // does not, the message names that id.
    missingId: {
      id = R.id.leadDetails2AppBarLayout;
      AppBarLayout leadDetails2AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2AppBarLayout == null) {
        break missingId;
      }

      id = R.id.leadDetails2BlockInteraction;
      View leadDetails2BlockInteraction = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2BlockInteraction == null) {
        break missingId;
      }

      id = R.id.leadDetails2LatestInfoMessage;
      ConstraintLayout leadDetails2LatestInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2LatestInfoMessage == null) {
        break missingId;
      }

      id = R.id.leadDetails2LatestInfoRetry;
      Button leadDetails2LatestInfoRetry = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2LatestInfoRetry == null) {
        break missingId;
      }

      id = R.id.leadDetails2RecyclerView;
      RecyclerView leadDetails2RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2RecyclerView == null) {
        break missingId;
      }

      id = R.id.leadDetails2SwipeRefresh;
      SwipeRefreshLayout leadDetails2SwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2SwipeRefresh == null) {
        break missingId;
      }

      id = R.id.leadDetails2Toolbar;
      MaterialToolbar leadDetails2Toolbar = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2Toolbar == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheet;
      // Last check; if it fails, id already holds R.id.leadDetailsBottomSheet, so the exception
      // names the sheet.
      LeadDetailsBottomSheet leadDetailsBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheet == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout, otherwise
      // ClassCastException is thrown after all eight lookups have passed.
      return new ActivityLeadDetails2Binding((ConstraintLayout) rootView, leadDetails2AppBarLayout,
          leadDetails2BlockInteraction, leadDetails2LatestInfoMessage, leadDetails2LatestInfoRetry,
          leadDetails2RecyclerView, leadDetails2SwipeRefresh, leadDetails2Toolbar,
          leadDetailsBottomSheet);
    }
    // Only reached via a break, with id holding the first unresolved id; getResourceName converts
    // it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
