/*
 * Binds the business-choice shimmer layout, whose ShimmerLayout root holds two TextViews. inflate
 * builds the tree and hands its root to bind. bind looks up both children in order and only then
 * constructs the instance, so a returned binding always has every field set.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ChooseGoogleBusinessShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerLayout rootView;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  private ChooseGoogleBusinessShimmerBinding(@NonNull ShimmerLayout rootView,
      @NonNull TextView view1, @NonNull TextView view2) {
    this.rootView = rootView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ShimmerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGoogleBusinessShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGoogleBusinessShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so parent only supplies layout params. A true attachToParent
    // then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.choose_google_business_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGoogleBusinessShimmerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.view_1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // id is overwritten before each lookup, so on a break it names the first view not found.
      // With view_1 present and view_2 missing, id holds R.id.view_2 and the exception names
      // view_2.
      id = R.id.view_2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ShimmerLayout, otherwise this cast throws ClassCastException.
      return new ChooseGoogleBusinessShimmerBinding((ShimmerLayout) rootView, view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
