/*
 * Binds eleven required views of the screen_add_categories_v1 layout to typed fields, including a
 * RecyclerView, an EditText, a Toolbar and a MaterialProgressView. inflate adds the layout's views
 * to a parent the caller supplies and passes that parent to bind as the root. bind finds each view
 * by id in a fixed order and gives up at the first one that is absent. It then reports the missing
 * resource by name in a NullPointerException; otherwise it builds the instance through the private
 * constructor.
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

public final class ScreenAddCategoriesV1Binding implements ViewBinding {
  /**
   * The view bind was called with; after inflate it is the caller's parent rather than a newly
   * created view.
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
   * Declared as MaterialProgressView, so the layout's view with this id must be an instance of
   * that class.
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
  public final TextView titleLabel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and called only by bind with views that have all been found, so none of the stored
   * fields is null.
   */
  private ScreenAddCategoriesV1Binding(@NonNull View rootView,
      @NonNull TextView extraCategoriesChip, @NonNull RecyclerView list,
      @NonNull RelativeLayout maxWidth, @NonNull RelativeLayout noResults,
      @NonNull MaterialProgressView progress, @NonNull EditText searchBar,
      @NonNull TextView selectedCategories, @NonNull TextView selectedTextview,
      @NonNull TextView subtitleTextView, @NonNull TextView titleLabel, @NonNull Toolbar toolbar) {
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
    this.titleLabel = titleLabel;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root unchanged; for inflate-built bindings this is the parent the caller already
   * holds.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Because the views are attached to parent during inflation, the binding does not produce a
   * separate root that the caller would still need to add.
   */
  @NonNull
  public static ScreenAddCategoriesV1Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_add_categories_v1, parent);
    return bind(parent);
  }

  /**
   * rootView must contain all eleven ids below it, whether it came from inflate or was built
   * elsewhere.
   */
  @NonNull
  public static ScreenAddCategoriesV1Binding bind(@NonNull View rootView) {
    // Assigned right before each lookup, so after a break it identifies the view that failed.
    int id;
    // The first lookup that returns null breaks to the code after this block; otherwise execution
    // reaches the return.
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
      // The class is inferred from the variable type, so a view with this id that is not a
      // MaterialProgressView throws ClassCastException at this point.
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

      // Every local is non-null when this line runs, so the returned binding is complete.
      return new ScreenAddCategoriesV1Binding(rootView, extraCategoriesChip, list, maxWidth,
          noResults, progress, searchBar, selectedCategories, selectedTextview, subtitleTextView,
          titleLabel, toolbar);
    }
    // Example: if only titleLabel is absent, the first nine lookups succeed and id holds
    // R.id.titleLabel when the block is left. That name, in the form package:id/titleLabel, ends
    // up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so
    // callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
