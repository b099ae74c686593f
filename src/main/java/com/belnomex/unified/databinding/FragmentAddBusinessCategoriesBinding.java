/*
 * Wraps the inflated add-business-categories layout and holds typed references to its toolbar,
 * search bar, result list, no-results panel, progress view and text views. Callers use one of the
 * two inflate methods, which load the layout resource and pass its root to bind, or they call bind
 * on a view that is already inflated. bind finds every child by id, and only after that does it
 * call the private constructor. Once built, the object cannot change: each reference is a final
 * field set once, and getRoot returns the root ConstraintLayout.
 */
package com.belnomex.unified.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.unified.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

public final class FragmentAddBusinessCategoriesBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, so callers reach the root through the ViewBinding
   * interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView extraCategoriesChip;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout maxWidth;

  @NonNull
  public final RelativeLayout noResults;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final TextView selectedCategories;

  @NonNull
  public final TextView selectedTextview;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView subtitleTwoTextView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found in the view tree before the object exists.
   */
  private FragmentAddBusinessCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView extraCategoriesChip, @NonNull RecyclerView list,
      @NonNull RelativeLayout maxWidth, @NonNull RelativeLayout noResults,
      @NonNull MaterialProgressView progress, @NonNull EditText searchBar,
      @NonNull TextView selectedCategories, @NonNull TextView selectedTextview,
      @NonNull TextView subtitleTextView, @NonNull TextView subtitleTwoTextView,
      @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddBusinessCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a container: no layout params come from a parent and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddBusinessCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Here the parent only supplies layout params, and attaching is done by hand in
    // the next step.
    View root = inflater.inflate(R.layout.fragment_add_business_categories, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly;
    // with a null parent this throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddBusinessCategoriesBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to the error below.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // For example, if only the toolbar is absent, the eleven earlier lookups succeed, id ends as
    // R.id.toolbar, and that name is reported. When several views are missing, only the first in
    // this order is named.
    missingId: {
      id = R.id.extra_categories_chip;
      TextView extraCategoriesChip = ViewBindings.findChildViewById(rootView, id);
      if (extraCategoriesChip == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.max_width;
      RelativeLayout maxWidth = ViewBindings.findChildViewById(rootView, id);
      if (maxWidth == null) {
        break missingId;
      }

      id = R.id.no_results;
      RelativeLayout noResults = ViewBindings.findChildViewById(rootView, id);
      if (noResults == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.selected_categories;
      TextView selectedCategories = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategories == null) {
        break missingId;
      }

      id = R.id.selected_textview;
      TextView selectedTextview = ViewBindings.findChildViewById(rootView, id);
      if (selectedTextview == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.subtitleTwoTextView;
      TextView subtitleTwoTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTwoTextView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed; a root that is not a ConstraintLayout
      // fails here with a ClassCastException, not with the missing-view error.
      return new FragmentAddBusinessCategoriesBinding((ConstraintLayout) rootView,
          extraCategoriesChip, list, maxWidth, noResults, progress, searchBar, selectedCategories,
          selectedTextview, subtitleTextView, subtitleTwoTextView, titleLabel, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
