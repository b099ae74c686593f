/*
 * Wraps the collapsing-toolbar layout, rooted at an AppBarLayout, and exposes its
 * CollapsingToolbarLayout and Toolbar as fields. Both inflate overloads inflate the layout and
 * pass the root to bind. bind finds each required child by id and builds the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class MessagingComponentCollapsingToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  private MessagingComponentCollapsingToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagingComponentCollapsingToolbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagingComponentCollapsingToolbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attachToParent is true, so inflate returns the layout root rather
    // than parent; parent still supplies layout parameters. The root is then added by hand, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.messaging_component_collapsing_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingComponentCollapsingToolbarBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when a required view is missing
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the child that was not
    // found. For example, if only the toolbar is absent, id is R.id.toolbar and the message names
    // it.
    missingId: {
      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must itself be an AppBarLayout, or this cast throws.
      return new MessagingComponentCollapsingToolbarBinding((AppBarLayout) rootView,
          collapsingToolbar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
