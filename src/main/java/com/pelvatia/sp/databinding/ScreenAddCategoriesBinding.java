/*
 * Binds the twelve required views of the screen_add_categories layout into typed public fields,
 * including a RecyclerView, an EditText, a Toolbar and a MaterialProgressView. inflate adds the
 * layout into a parent the caller supplies and then binds that parent, while bind alone can be
 * used on a tree that already exists. bind checks the ids one at a time, in declaration order. The
 * first missing id ends the search and is turned into a resource name for the exception message,
 * so the caller gets either a fully populated binding or an exception, never a partial one.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

public final class ScreenAddCategoriesBinding implements ViewBinding {
  /**
   * Set to whatever bind was given. After inflate this is the parent argument, so getRoot returns
   * the caller's own container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView extraCategoriesChip;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final RelativeLayout maxWidth;

  @NonNull
  public final RelativeLayout noResults;

  /**
   * Typed as the app's own MaterialProgressView, so the view with this id must be that class or a
   * subclass of it.
   */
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
   * Reached only from bind once all twelve lookups have succeeded; the constructor stores the
   * arguments and does nothing else.
   */
  private ScreenAddCategoriesBinding(@NonNull View rootView,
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

  /**
   * Returns the stored root, which is the same object bind was called with.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Calls the two-argument inflate, so the layout's views are attached to parent at once and
   * parent becomes the root that bind searches.
   */
  @NonNull
  public static ScreenAddCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_add_categories, parent);
    return bind(parent);
  }

  /**
   * Every id must be present below rootView; one absent view makes the whole bind fail.
   */
  @NonNull
  public static ScreenAddCategoriesBinding bind(@NonNull View rootView) {
    // Written just before each lookup, so after a break it holds the id of the view that was not
    // found.
    int id;
    // Any null lookup breaks out to the error path after this block. Falling through to the return
    // means all twelve views were found.
    missingId: {
      id = R.id.extra_categories_chip;
      TextView extraCategoriesChip = ViewBindings.findChildViewById(rootView, id);
      if (extraCategoriesChip == null) {
        break missingId;
      }

      id = R.id.list;
      // The RecyclerView type is inferred from the assignment; a view with this id of another
      // class throws ClassCastException here.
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
      // If this id is used by a view that is not a MaterialProgressView, the call site fails with
      // ClassCastException rather than returning null.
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

      // All twelve locals are non-null here, matching the @NonNull contract on the fields.
      return new ScreenAddCategoriesBinding(rootView, extraCategoriesChip, list, maxWidth,
          noResults, progress, searchBar, selectedCategories, selectedTextview, subtitleTextView,
          subtitleTwoTextView, titleLabel, toolbar);
    }
    // Example: if both search_bar and toolbar are missing, search_bar is looked up first and
    // breaks out, so only its name, in the form package:id/search_bar, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException naming the first missing view, not a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
