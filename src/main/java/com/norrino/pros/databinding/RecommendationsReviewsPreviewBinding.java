/*
 * Binds the fragment_recommendations_request_reviews_preview layout, which has a ConstraintLayout
 * root with back and close images, a swipe bar, a title and two text views. An instance comes from
 * inflate or bind: bind finds all six children by id in a fixed order and passes them to the
 * private constructor. If one is missing, bind throws instead of returning an instance with that
 * field left null.
 */
package com.norrino.pros.databinding;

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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RecommendationsReviewsPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView projectDetailsText;

  /**
   * Typed as plain View, so this lookup succeeds whatever class the view with id swipe_bar has.
   */
  @NonNull
  public final View swipeBar;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final TextView title;

  private RecommendationsReviewsPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView close, @NonNull TextView projectDetailsText,
      @NonNull View swipeBar, @NonNull TextView templateText, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.projectDetailsText = projectDetailsText;
    this.swipeBar = swipeBar;
    this.templateText = templateText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsReviewsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendationsReviewsPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching; the parent only provides layout parameters here.
    View root = inflater.inflate(R.layout.fragment_recommendations_request_reviews_preview, parent, false);
    if (attachToParent) {
      // Callers who pass attachToParent true must supply a non-null parent, because it is used
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsReviewsPreviewBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id set to the view that was not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.projectDetailsText;
      TextView projectDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsText == null) {
        break missingId;
      }

      // Unlike the typed lookups, this one cannot fail with ClassCastException, because the result
      // is only used as a View.
      id = R.id.swipe_bar;
      View swipeBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      id = R.id.templateText;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new RecommendationsReviewsPreviewBinding((ConstraintLayout) rootView, back, close,
          projectDetailsText, swipeBar, templateText, title);
    }
    // Example: with back and close present but projectDetailsText absent, id is
    // R.id.projectDetailsText and the message ends in id/projectDetailsText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
