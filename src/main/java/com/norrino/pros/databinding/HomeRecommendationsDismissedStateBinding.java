/*
 * Binds the home_recommendations_dismissed_state layout, which has a ConstraintLayout root and six
 * required children: a container, an image, a title, a subtitle and two buttons. Instances come
 * from inflate or bind. bind is the only path to the private constructor, so every instance has
 * all six fields non-null. The lookups run in a fixed order, and the first absent child stops the
 * process with an exception that names that child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class HomeRecommendationsDismissedStateBinding implements ViewBinding {
  /**
   * Returned as-is by getRoot; callers add this view, not a child field, to their hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout homeRecommendationsDismissStateCtaContainer;

  @NonNull
  public final ImageView homeRecommendationsDismissStateImage;

  @NonNull
  public final TextView homeRecommendationsDismissStateSubTitle;

  @NonNull
  public final TextView homeRecommendationsDismissStateTitle;

  @NonNull
  public final PrimaryButton homeRecommendationsRefresh;

  @NonNull
  public final SecondaryNeutralButton homeRecommendationsViewAll;

  /**
   * Only bind calls this, after every lookup has returned a view, which is what makes the non-null
   * field annotations hold.
   */
  private HomeRecommendationsDismissedStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout homeRecommendationsDismissStateCtaContainer,
      @NonNull ImageView homeRecommendationsDismissStateImage,
      @NonNull TextView homeRecommendationsDismissStateSubTitle,
      @NonNull TextView homeRecommendationsDismissStateTitle,
      @NonNull PrimaryButton homeRecommendationsRefresh,
      @NonNull SecondaryNeutralButton homeRecommendationsViewAll) {
    this.rootView = rootView;
    this.homeRecommendationsDismissStateCtaContainer = homeRecommendationsDismissStateCtaContainer;
    this.homeRecommendationsDismissStateImage = homeRecommendationsDismissStateImage;
    this.homeRecommendationsDismissStateSubTitle = homeRecommendationsDismissStateSubTitle;
    this.homeRecommendationsDismissStateTitle = homeRecommendationsDismissStateTitle;
    this.homeRecommendationsRefresh = homeRecommendationsRefresh;
    this.homeRecommendationsViewAll = homeRecommendationsViewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendationsDismissedStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching. The resulting root is
    // not attached to any parent, and its layout parameters are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendationsDismissedStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is left to the addView call
    // below, so bind runs on the same root either way.
    View root = inflater.inflate(R.layout.home_recommendations_dismissed_state, parent, false);
    // attachToParent true with a null parent fails at addView, so callers that attach must pass a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendationsDismissedStateBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // exception below. Only a complete set of views reaches the return.
    missingId: {
      // id is reassigned before every lookup, so it always names the most recent lookup, which is
      // the failed one when a break happens.
      id = R.id.home_recommendations_dismiss_state_cta_container;
      LinearLayout homeRecommendationsDismissStateCtaContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationsDismissStateCtaContainer == null) {
        break missingId;
      }

      id = R.id.home_recommendations_dismiss_state_image;
      ImageView homeRecommendationsDismissStateImage = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationsDismissStateImage == null) {
        break missingId;
      }

      id = R.id.home_recommendations_dismiss_state_sub_title;
      TextView homeRecommendationsDismissStateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationsDismissStateSubTitle == null) {
        break missingId;
      }

      id = R.id.home_recommendations_dismiss_state_title;
      TextView homeRecommendationsDismissStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationsDismissStateTitle == null) {
        break missingId;
      }

      id = R.id.home_recommendations_refresh;
      // The lookup result is cast to the declared type. A view with this id but of another class
      // throws ClassCastException here instead of the missing-view error.
      PrimaryButton homeRecommendationsRefresh = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationsRefresh == null) {
        break missingId;
      }

      id = R.id.home_recommendations_view_all;
      SecondaryNeutralButton homeRecommendationsViewAll = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendationsViewAll == null) {
        break missingId;
      }

      return new HomeRecommendationsDismissedStateBinding((ConstraintLayout) rootView,
          homeRecommendationsDismissStateCtaContainer, homeRecommendationsDismissStateImage,
          homeRecommendationsDismissStateSubTitle, homeRecommendationsDismissStateTitle,
          homeRecommendationsRefresh, homeRecommendationsViewAll);
    }
    // Example: if the refresh button is absent, id is R.id.home_recommendations_refresh here, and
    // the message ends in id/home_recommendations_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
