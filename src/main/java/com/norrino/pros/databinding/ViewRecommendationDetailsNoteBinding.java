/*
 * Wraps the view_recommendation_details_note layout, a ConstraintLayout root with one required
 * TextView exposed as detailsText. Inflating always ends in bind, which looks up that TextView and
 * builds the instance. If the TextView is absent, bind throws a NullPointerException carrying the
 * id's resource name. A root of the wrong type fails the cast only after the child is found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewRecommendationDetailsNoteBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the detailsText id; a view of another class under that id throws
   * ClassCastException at the lookup.
   */
  @NonNull
  public final TextView detailsText;

  private ViewRecommendationDetailsNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailsText) {
    this.rootView = rootView;
    this.detailsText = detailsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecommendationDetailsNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecommendationDetailsNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, using parent only for layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_recommendation_details_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecommendationDetailsNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.detailsText;
      // The generic lookup's result is cast to TextView when assigned, so a type mismatch is not
      // reported as a missing view.
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      return new ViewRecommendationDetailsNoteBinding((ConstraintLayout) rootView, detailsText);
    }
    // The name comes from the id set before the failed lookup, so the message identifies which
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
