/*
 * Wraps the custom_search_toolbar layout, tying its back chevron, container, divider, search icon,
 * SearchView and title to the root ConstraintLayout. Both inflate overloads pass through bind, so
 * both entry points check the same six children and fail the same way. The fields are final and
 * set once in the private constructor, so a binding stays tied to the views it was built with.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * ViewBinding implementation for R.layout.custom_search_toolbar. This class holds a reference to
 * the inflated view hierarchy and provides access to all the Views.
 *
 * You can use one of the static inflate methods to instantiate and load the layout.
 */
@Instrumented
public final class CustomSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backChevron;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  private CustomSearchToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backChevron, @NonNull LinearLayout container, @NonNull View divider,
      @NonNull ImageView searchIcon, @NonNull SearchView searchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backChevron = backChevron;
    this.container = container;
    this.divider = divider;
    this.searchIcon = searchIcon;
    this.searchView = searchView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSearchToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in a fixed order, and id holds the ID currently being looked up. The
    // first missing view ends the block and skips every later lookup.
    missingId: {
      id = R.id.back_chevron;
      ImageView backChevron = ViewBindings.findChildViewById(rootView, id);
      if (backChevron == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast without a check. A root that is not a ConstraintLayout throws
      // ClassCastException here even when every child was found.
      return new CustomSearchToolbarBinding((ConstraintLayout) rootView, backChevron, container,
          divider, searchIcon, searchView, title);
    }
    // getResourceName turns the numeric ID into a package:type/entry name. For example, a layout
    // that has back_chevron through search_icon but lacks search_view reports the search_view
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CustomSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params without
    // attaching. Attaching is then done here, so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.custom_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
