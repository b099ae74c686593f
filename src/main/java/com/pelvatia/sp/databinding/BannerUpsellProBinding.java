package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.pelvatia.sp.R;

public final class BannerUpsellProBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private BannerUpsellProBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerUpsellProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerUpsellProBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_upsell_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerUpsellProBinding bind(@NonNull View rootView) {
    return new BannerUpsellProBinding((ConstraintLayout) rootView);
  }
}
