/*
 * Binds the update-banner layout, a LinearLayout root holding a close image and a title text, to
 * typed fields. Both inflate overloads end in bind, which looks up each child by id and is the
 * only path to the private constructor, so any instance has every field set.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class AppUpdateBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  private AppUpdateBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view.
    // Attaching is done below, and a true flag with a null parent throws there.
    View root = inflater.inflate(R.layout.view_app_update_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateBannerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AppUpdateBannerBinding((LinearLayout) rootView, close, title);
    }
    // This is only reached by a break, so id is the first lookup that failed. With both children
    // missing, the message names close, not title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
