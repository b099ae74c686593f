/*
 * Wraps the item_recommendation layout in a typed holder whose root is a ConstraintLayout and
 * whose card field is the RecommendationCard found under it. The inflate overloads inflate the
 * layout and pass it to bind, which performs the lookup and the check.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.design.RecommendationCard;
import com.norrino.pros.R;

@Instrumented
public final class ItemRecommendationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecommendationCard card;

  private ItemRecommendationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecommendationCard card) {
    this.rootView = rootView;
    this.card = card;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent contributes only layout parameters; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_recommendation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.card;
      RecommendationCard card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after the card lookup has succeeded.
      return new ItemRecommendationBinding((ConstraintLayout) rootView, card);
    }
    // Reached only through the break, so id is R.id.card; getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
