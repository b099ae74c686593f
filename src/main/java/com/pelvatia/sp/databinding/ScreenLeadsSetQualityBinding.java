/*
 * Binds the screen_leads_set_quality layout, a close image and five star images, to final fields
 * after inflating it into a caller-given parent, which then serves as the root. bind looks up the
 * six images in a fixed order, from close_btn through feedback_five_stars, and throws on the first
 * missing one instead of returning a partial binding.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for screen_leads_set_quality: one field per view with an ID, set once by bind.
 */
public final class ScreenLeadsSetQualityBinding implements ViewBinding {
  /**
   * The parent passed to inflate, or whatever View was given to bind directly.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeBtn;

  /**
   * Each star is a separate ImageView field; nothing here groups them or records which one is
   * chosen.
   */
  @NonNull
  public final ImageView feedbackOneStar;

  @NonNull
  public final ImageView feedbackTwoStars;

  @NonNull
  public final ImageView feedbackThreeStars;

  @NonNull
  public final ImageView feedbackFourStars;

  @NonNull
  public final ImageView feedbackFiveStars;

  private ScreenLeadsSetQualityBinding(@NonNull View rootView, @NonNull ImageView closeBtn, @NonNull ImageView feedbackOneStar, @NonNull ImageView feedbackTwoStars, @NonNull ImageView feedbackThreeStars, @NonNull ImageView feedbackFourStars, @NonNull ImageView feedbackFiveStars) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.feedbackOneStar = feedbackOneStar;
    this.feedbackTwoStars = feedbackTwoStars;
    this.feedbackThreeStars = feedbackThreeStars;
    this.feedbackFourStars = feedbackFourStars;
    this.feedbackFiveStars = feedbackFiveStars;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLeadsSetQualityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails with the message parent instead of inside the
    // inflater.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_leads_set_quality, parent);
    // Returning bind(parent) means getRoot yields parent itself.
    return bind(parent);
  }

  @NonNull
  public static ScreenLeadsSetQualityBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere inside jumps past the return to the throw, with id left on the failed
    // lookup.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.feedback_one_star;
      ImageView feedbackOneStar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOneStar == null) {
        break missingId;
      }

      id = R.id.feedback_two_stars;
      ImageView feedbackTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTwoStars == null) {
        break missingId;
      }

      id = R.id.feedback_three_stars;
      ImageView feedbackThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThreeStars == null) {
        break missingId;
      }

      id = R.id.feedback_four_stars;
      ImageView feedbackFourStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFourStars == null) {
        break missingId;
      }

      id = R.id.feedback_five_stars;
      ImageView feedbackFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFiveStars == null) {
        break missingId;
      }

      // All six images were found, and rootView is stored as is, with no cast.
      return new ScreenLeadsSetQualityBinding(rootView, closeBtn, feedbackOneStar, feedbackTwoStars, feedbackThreeStars, feedbackFourStars, feedbackFiveStars);
    }
    // Example: if feedback_three_stars is absent, the third break fires before the fourth and
    // fifth lookups run, and the message names feedback_three_stars.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
