/*
 * Wraps the edit-categories screen layout, giving typed access to its floating add button, toolbar
 * views, list and progress view. inflate attaches the layout to a caller-supplied parent and
 * passes that parent to bind, which resolves each required child by ID and only then builds the
 * instance. A missing view stops bind with a NullPointerException that names the first absent ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

public final class ScreenEditCategoriesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton addCategoryFab;

  @NonNull
  public final ImageView editCategoriesToolbarBackButton;

  @NonNull
  public final TextView editCategoriesToolbarHeader;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View editCategoriesToolbarView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialProgressView progress;

  /**
   * Private so every instance comes from bind with all six views already confirmed non-null.
   */
  private ScreenEditCategoriesBinding(@NonNull View rootView,
      @NonNull FloatingActionButton addCategoryFab,
      @NonNull ImageView editCategoriesToolbarBackButton,
      @NonNull TextView editCategoriesToolbarHeader, @NonNull View editCategoriesToolbarView,
      @NonNull RecyclerView list, @NonNull MaterialProgressView progress) {
    this.rootView = rootView;
    this.addCategoryFab = addCategoryFab;
    this.editCategoriesToolbarBackButton = editCategoriesToolbarBackButton;
    this.editCategoriesToolbarHeader = editCategoriesToolbarHeader;
    this.editCategoriesToolbarView = editCategoriesToolbarView;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_edit_categories, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenEditCategoriesBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order with id set before each one, so the first failure decides the
    // message: if both add_category_fab and list are missing, the break happens at
    // add_category_fab and only that ID is reported.
    missingId: {
      id = R.id.add_category_fab;
      FloatingActionButton addCategoryFab = ViewBindings.findChildViewById(rootView, id);
      if (addCategoryFab == null) {
        break missingId;
      }

      id = R.id.edit_categories_toolbar_back_button;
      ImageView editCategoriesToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (editCategoriesToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.edit_categories_toolbar_header;
      TextView editCategoriesToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (editCategoriesToolbarHeader == null) {
        break missingId;
      }

      id = R.id.edit_categories_toolbar_view;
      View editCategoriesToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (editCategoriesToolbarView == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ScreenEditCategoriesBinding(rootView, addCategoryFab, editCategoriesToolbarBackButton, editCategoriesToolbarHeader, editCategoriesToolbarView, list, progress);
    }
    // Resolves the numeric ID to its resource name for the exception text, so the message reads as
    // a name such as id/progress rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
