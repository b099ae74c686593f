/*
 * Gives typed access to a banner layout's two labels and its info icon under a ConstraintLayout
 * root. inflate turns the layout resource into views and hands the root to bind. bind resolves
 * apply_now_label, funding_label and info_icon in that order and stores them with the root. The
 * first ID not found ends the search with a NullPointerException naming it.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class BannerCovidFundingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyNowLabel;

  @NonNull
  public final TextView fundingLabel;

  @NonNull
  public final ImageView infoIcon;

  private BannerCovidFundingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyNowLabel, @NonNull TextView fundingLabel,
      @NonNull ImageView infoIcon) {
    this.rootView = rootView;
    this.applyNowLabel = applyNowLabel;
    this.fundingLabel = fundingLabel;
    this.infoIcon = infoIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCovidFundingBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: the result is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCovidFundingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_covid_funding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCovidFundingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID is reported. If both funding_label and info_icon are absent,
      // the search stops at funding_label, and only that name appears in the message.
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

      return new BannerCovidFundingBinding((ConstraintLayout) rootView, applyNowLabel, fundingLabel,
          infoIcon);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
