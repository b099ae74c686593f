/*
 * Wraps the card_home_delinquency layout, which exposes only its root. inflate creates the view
 * tree and hands it to bind, which checks for null and casts it to CardView before storing it for
 * getRoot.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.pelvatia.sp.R;

public final class CardHomeDelinquencyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardHomeDelinquencyBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeDelinquencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeDelinquencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent is, so the view is added exactly once, by
    // the addView below; parent still supplies layout params.
    View root = inflater.inflate(R.layout.card_home_delinquency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeDelinquencyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardHomeDelinquencyBinding((CardView) rootView);
  }
}
