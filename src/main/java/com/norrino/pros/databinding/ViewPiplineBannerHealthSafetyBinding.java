/*
 * Binds a banner layout whose LinearLayout root holds a required text view and a required image
 * view. inflate creates the view tree and passes its root to bind. bind resolves both children by
 * id and returns a wrapper whose final fields keep those references for the wrapper's lifetime.
 */
package com.norrino.pros.databinding;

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

import com.norrino.pros.R;

public final class ViewPiplineBannerHealthSafetyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hsPipelineBannerEditProfile;

  @NonNull
  public final ImageView hsPipelineBannerX;

  private ViewPiplineBannerHealthSafetyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hsPipelineBannerEditProfile, @NonNull ImageView hsPipelineBannerX) {
    this.rootView = rootView;
    this.hsPipelineBannerEditProfile = hsPipelineBannerEditProfile;
    this.hsPipelineBannerX = hsPipelineBannerX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPiplineBannerHealthSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPiplineBannerHealthSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is used only to derive the root's layout params. The root is returned,
    // and added to the parent below only on request.
    View root = inflater.inflate(R.layout.view_pipline_banner_health_safety, parent, false);
    // A true value with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPiplineBannerHealthSafetyBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // hsPipelineBannerEditProfile is checked first, so it is the one reported when both children
    // are missing.
    missingId: {
      id = R.id.hsPipelineBannerEditProfile;
      TextView hsPipelineBannerEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (hsPipelineBannerEditProfile == null) {
        break missingId;
      }

      id = R.id.hsPipelineBannerX;
      ImageView hsPipelineBannerX = ViewBindings.findChildViewById(rootView, id);
      if (hsPipelineBannerX == null) {
        break missingId;
      }

      // Casting requires the root element to be a LinearLayout, or ClassCastException is thrown.
      return new ViewPiplineBannerHealthSafetyBinding((LinearLayout) rootView,
          hsPipelineBannerEditProfile, hsPipelineBannerX);
    }
    // The message carries the full resource name of the id that failed, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
