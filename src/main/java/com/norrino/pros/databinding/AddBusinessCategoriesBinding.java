/*
 * Holds typed references to the views of the add-business-categories layout, so callers need no
 * view lookups of their own. Both inflate paths inflate R.layout.fragment_add_business_categories
 * and hand the result to bind. bind resolves twelve child views by id and passes them, with the
 * root, to the private constructor. bind can also be called directly on a view inflated elsewhere.
 * Every field is final and set once, and a missing child makes bind throw instead of returning a
 * partial binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class AddBusinessCategoriesBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Top view of the layout; bind casts whatever view it receives to ConstraintLayout to fill this
   * field.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null once an instance exists, because the constructor is reached
   * only after every lookup in bind has succeeded.
   */
  @androidx.annotation.NonNull
  public final TextView extraCategoriesChip;

  @androidx.annotation.NonNull
  public final RecyclerView list;

  @androidx.annotation.NonNull
  public final RelativeLayout maxWidth;

  @androidx.annotation.NonNull
  public final RelativeLayout noResults;

  @androidx.annotation.NonNull
  public final AngiCircularProgressIndicator progress;

  @androidx.annotation.NonNull
  public final EditText searchBar;

  @androidx.annotation.NonNull
  public final TextView selectedCategories;

  @androidx.annotation.NonNull
  public final TextView selectedTextview;

  @androidx.annotation.NonNull
  public final TextView subtitleTextView;

  @androidx.annotation.NonNull
  public final TextView subtitleTwoTextView;

  @androidx.annotation.NonNull
  public final TextView titleLabel;

  @androidx.annotation.NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance; the references are stored as given,
   * without further checks.
   */
  private AddBusinessCategoriesBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull TextView extraCategoriesChip, @androidx.annotation.NonNull RecyclerView list,
      @androidx.annotation.NonNull RelativeLayout maxWidth, @androidx.annotation.NonNull RelativeLayout noResults,
      @androidx.annotation.NonNull AngiCircularProgressIndicator progress, @androidx.annotation.NonNull EditText searchBar,
      @androidx.annotation.NonNull TextView selectedCategories, @androidx.annotation.NonNull TextView selectedTextview,
      @androidx.annotation.NonNull TextView subtitleTextView, @androidx.annotation.NonNull TextView subtitleTwoTextView,
      @androidx.annotation.NonNull TextView titleLabel, @androidx.annotation.NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.extraCategoriesChip = extraCategoriesChip;
    this.list = list;
    this.maxWidth = maxWidth;
    this.noResults = noResults;
    this.progress = progress;
    this.searchBar = searchBar;
    this.selectedCategories = selectedCategories;
    this.selectedTextview = selectedTextview;
    this.subtitleTextView = subtitleTextView;
    this.subtitleTwoTextView = subtitleTwoTextView;
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, which after inflate is the newly inflated top view of the
    // layout.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AddBusinessCategoriesBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params and the
    // caller must add it to a view tree.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AddBusinessCategoriesBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attachment is
    // always false here and done by hand below, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_business_categories, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AddBusinessCategoriesBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Lookups run in this fixed order, so with several children absent only the first is named.
    // For example, if list and toolbar are both missing, the message names list, because the block
    // is left before toolbar is tried.
    missingId: {
      id = R.id.extra_categories_chip;
      // The cast assumes the view under this id is a TextView; a view of another type throws
      // ClassCastException instead of taking the missing-view path.
      TextView extraCategoriesChip = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extraCategoriesChip == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.max_width;
      RelativeLayout maxWidth = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (maxWidth == null) {
        break missingId;
      }

      id = R.id.no_results;
      RelativeLayout noResults = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.progress;
      AngiCircularProgressIndicator progress = (AngiCircularProgressIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.selected_categories;
      TextView selectedCategories = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedCategories == null) {
        break missingId;
      }

      id = R.id.selected_textview;
      TextView selectedTextview = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (selectedTextview == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTwoTextView;
      TextView subtitleTwoTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwoTextView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; the root cast to ConstraintLayout
      // happens only at this point.
      return new AddBusinessCategoriesBinding((ConstraintLayout) rootView, extraCategoriesChip,
          list, maxWidth, noResults, progress, searchBar, selectedCategories, selectedTextview,
          subtitleTextView, subtitleTwoTextView, titleLabel, toolbar);
    }
    // id still holds the last value assigned before the break, so this is the missing child's name
    // in getResourceName's package:type/entry form, ending in :id/list when list is the one
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; an absent view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
