/*
 * Wraps the card_home_advertise_with_us layout, which exposes no child views. inflate builds the
 * tree and bind only checks and casts the root, so the instance holds just the card returned by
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

public final class CardHomeAdvertiseWithUsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardHomeAdvertiseWithUsBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeAdvertiseWithUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeAdvertiseWithUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_home_advertise_with_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeAdvertiseWithUsBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is one of only two failure paths; the cast below is the
    // other and throws ClassCastException if the root is not a CardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardHomeAdvertiseWithUsBinding((CardView) rootView);
  }
}
