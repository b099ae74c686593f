/*
 * Wraps the card_covid_funding layout, whose root is a CardView, exposing its apply-now label,
 * funding label and info icon. Either inflate overload inflates without attaching, adds the root
 * to the parent itself only on request, and hands the root to bind. bind checks each child in
 * order and throws, naming the first missing id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardCovidFundingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView applyNowLabel;

  @NonNull
  public final TextView fundingLabel;

  @NonNull
  public final ImageView infoIcon;

  private CardCovidFundingBinding(@NonNull CardView rootView, @NonNull TextView applyNowLabel,
      @NonNull TextView fundingLabel, @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.applyNowLabel = applyNowLabel;
    this.fundingLabel = fundingLabel;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCovidFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCovidFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params for the root without attaching it;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_covid_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCovidFundingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.apply_now_label;
      TextView applyNowLabel = ViewBindings.findChildViewById(rootView, id);
      if (applyNowLabel == null) {
        break missingId;
      }

      id = R.id.funding_label;
      TextView fundingLabel = ViewBindings.findChildViewById(rootView, id);
      if (fundingLabel == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The layout root must be a CardView, since it is cast here for the typed getRoot.
      return new CardCovidFundingBinding((CardView) rootView, applyNowLabel, fundingLabel, infoIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
