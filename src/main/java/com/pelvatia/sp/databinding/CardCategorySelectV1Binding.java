/*
 * Binds the check image, name text view and inner LinearLayout of a category row layout with a
 * LinearLayout root. Apart from the layout resource it inflates, it matches
 * CardCategorySelectBinding: same fields, same IDs and same lookup order. inflate creates the view
 * and passes it to bind, which returns a binding or throws naming the first absent ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for card_category_select_v1.xml.
 */
public final class CardCategorySelectV1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView categoryCheck;

  @NonNull
  public final TextView categoryName;

  /**
   * Inner LinearLayout found by ID below the root, distinct from rootView.
   */
  @NonNull
  public final LinearLayout categorySelect;

  private CardCategorySelectV1Binding(@NonNull LinearLayout rootView, @NonNull ImageView categoryCheck, @NonNull TextView categoryName, @NonNull LinearLayout categorySelect) {
    this.rootView = rootView;
    this.categoryCheck = categoryCheck;
    this.categoryName = categoryName;
    this.categorySelect = categorySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategorySelectV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategorySelectV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The only line that differs from CardCategorySelectBinding. bind checks just the IDs and root
    // type, so it accepts either layout as long as those match.
    View root = inflater.inflate(R.layout.card_category_select_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategorySelectV1Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming it. For example, a missing category_name
    // stops the block before category_select is looked up.
    missingId: {
      id = R.id.category_check;
      ImageView categoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (categoryCheck == null) {
        break missingId;
      }

      id = R.id.category_name;
      TextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.category_select;
      LinearLayout categorySelect = ViewBindings.findChildViewById(rootView, id);
      if (categorySelect == null) {
        break missingId;
      }

      // Built only after all three lookups succeed, with the root cast to LinearLayout.
      return new CardCategorySelectV1Binding((LinearLayout) rootView, categoryCheck, categoryName, categorySelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
