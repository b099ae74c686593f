/*
 * Binds the card_categories_select layout: its RelativeLayout root, a check ImageView and a name
 * TextView. inflate builds the view tree and hands it to bind, which looks up each child by ID and
 * throws if one is absent, so a returned binding has every field set.
 */
package com.belnomex.unified.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.unified.R;

public final class CardCategoriesSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView categoryCheck;

  @NonNull
  public final TextView categoryName;

  /**
   * Same object as the root; bind fills it by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout categorySelect;

  private CardCategoriesSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView categoryCheck, @NonNull TextView categoryName,
      @NonNull RelativeLayout categorySelect) {
    this.rootView = rootView;
    this.categoryCheck = categoryCheck;
    this.categoryName = categoryName;
    this.categorySelect = categorySelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategoriesSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoriesSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so a true attachToParent adds the view exactly once; that
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.card_categories_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoriesSelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.category_check;
      // findChildViewById searches below rootView, not rootView itself, and its generic result is
      // cast to ImageView on assignment, so a view of another class with this ID throws
      // ClassCastException.
      ImageView categoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheck == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      // Filled from the root itself, which a child search would not reach.
      RelativeLayout categorySelect = (RelativeLayout) rootView;

      return new CardCategoriesSelectBinding((RelativeLayout) rootView, categoryCheck, categoryName,
          categorySelect);
    }
    // getResourceName yields the package:type/entry form, for example
    // com.belnomex.unified:id/category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
