/*
 * Binds a header layout whose LinearLayout root holds one text view. inflate and bind follow the
 * same path as the other bindings: inflate the resource, then resolve the single ID or throw with
 * its resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for card_category_header.xml.
 */
public final class CardCategoryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHeaderTitle;

  private CardCategoryHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView textHeaderTitle) {
    this.rootView = rootView;
    this.textHeaderTitle = textHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the header itself; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.card_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break can only mean text_header_title is missing, and that is the name
    // the exception reports.
    missingId: {
      id = R.id.text_header_title;
      TextView textHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHeaderTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new CardCategoryHeaderBinding((LinearLayout) rootView, textHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
