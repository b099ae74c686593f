/*
 * Wraps an inflated card_showcase_published_header layout whose root is a LinearLayout. No child
 * views are bound, so the root is the only handle. Callers either use one of the two inflate
 * overloads or pass an existing view to bind.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.pelvatia.sp.R;

public final class CardShowcasePublishedHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CardShowcasePublishedHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardShowcasePublishedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardShowcasePublishedHeaderBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still takes layout params from parent but leaves the view
    // unattached; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.card_showcase_published_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardShowcasePublishedHeaderBinding bind(@NonNull View rootView) {
    // Nothing is looked up here; a root that is not a LinearLayout throws ClassCastException.
    return new CardShowcasePublishedHeaderBinding((LinearLayout) rootView);
  }
}
