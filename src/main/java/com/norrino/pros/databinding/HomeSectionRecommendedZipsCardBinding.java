/*
 * Wraps the home_section_recommended_zips_card layout in a typed holder: the root is a
 * LinearLayout, and recommendationCard is the RecommendationCard found under it. Both inflate
 * overloads end in bind, which does the lookup, the root cast and the missing-view check. A view
 * inflated elsewhere from the same layout can therefore be wrapped by calling bind directly.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.design.RecommendationCard;
import com.norrino.pros.R;

@Instrumented
public final class HomeSectionRecommendedZipsCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecommendationCard recommendationCard;

  private HomeSectionRecommendedZipsCardBinding(@NonNull LinearLayout rootView,
      @NonNull RecommendationCard recommendationCard) {
    this.rootView = rootView;
    this.recommendationCard = recommendationCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionRecommendedZipsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionRecommendedZipsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and inflate returns the new
    // view itself. Attaching is done separately, and attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.home_section_recommended_zips_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionRecommendedZipsCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.recommendation_card;
      RecommendationCard recommendationCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendationCard == null) {
        // Leaving the block skips the return, so control falls to the error path with id still set
        // to R.id.recommendation_card, the lookup that failed.
        break missingId;
      }

      return new HomeSectionRecommendedZipsCardBinding((LinearLayout) rootView, recommendationCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
