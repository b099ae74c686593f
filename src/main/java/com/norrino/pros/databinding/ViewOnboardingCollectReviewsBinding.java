/*
 * Binds the root LinearLayout of view_onboarding_collect_reviews, its ten child views, and a
 * rootContainer field that is the root itself. These cover three heading texts, an info text, two
 * TextInputEditText fields, three buttons and a scrollContent LinearLayout. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up the children in a fixed order, takes
 * rootContainer by casting rather than searching, and either builds the binding or throws naming
 * the first missing id. Callers then use the public final fields directly.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewOnboardingCollectReviewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collectOpenReviewsFinalTextView;

  @NonNull
  public final TextView collectOpenReviewsSubtitleTextView;

  @NonNull
  public final TextView collectOpenReviewsTitleTextView;

  /**
   * TextInputEditText rather than a plain EditText, so the layout must use that Material class or
   * a subclass for this id and for the phone field, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextInputEditText collectReviewsCustomerEmail;

  @NonNull
  public final TextView collectReviewsCustomerInfo;

  @NonNull
  public final TextInputEditText collectReviewsCustomerPhone;

  @NonNull
  public final Button onboardingPrimaryButton;

  @NonNull
  public final Button onboardingReviewRequestButton;

  @NonNull
  public final Button onboardingSecondaryButton;

  /**
   * Refers to the same LinearLayout object as rootView; it is exposed as a public field, while
   * rootView stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout scrollContent;

  private ViewOnboardingCollectReviewsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collectOpenReviewsFinalTextView,
      @NonNull TextView collectOpenReviewsSubtitleTextView,
      @NonNull TextView collectOpenReviewsTitleTextView,
      @NonNull TextInputEditText collectReviewsCustomerEmail,
      @NonNull TextView collectReviewsCustomerInfo,
      @NonNull TextInputEditText collectReviewsCustomerPhone, @NonNull Button onboardingPrimaryButton,
      @NonNull Button onboardingReviewRequestButton, @NonNull Button onboardingSecondaryButton,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout scrollContent) {
    this.rootView = rootView;
    this.collectOpenReviewsFinalTextView = collectOpenReviewsFinalTextView;
    this.collectOpenReviewsSubtitleTextView = collectOpenReviewsSubtitleTextView;
    this.collectOpenReviewsTitleTextView = collectOpenReviewsTitleTextView;
    this.collectReviewsCustomerEmail = collectReviewsCustomerEmail;
    this.collectReviewsCustomerInfo = collectReviewsCustomerInfo;
    this.collectReviewsCustomerPhone = collectReviewsCustomerPhone;
    this.onboardingPrimaryButton = onboardingPrimaryButton;
    this.onboardingReviewRequestButton = onboardingReviewRequestButton;
    this.onboardingSecondaryButton = onboardingSecondaryButton;
    this.rootContainer = rootContainer;
    this.scrollContent = scrollContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingCollectReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingCollectReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, which bind needs in order
    // to search the right tree; parent only provides layout params, and attaching happens in
    // addView below.
    View root = inflater.inflate(R.layout.view_onboarding_collect_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingCollectReviewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every lookup sets id first, so a null result breaks out with id naming the view that was
    // missing; for example, if onboardingReviewRequestButton is absent, id is
    // R.id.onboardingReviewRequestButton and onboardingSecondaryButton and scrollContent are never
    // searched.
    missingId: {
      id = R.id.collectOpenReviewsFinalTextView;
      // findChildViewById skips rootView itself and searches only its descendants, so these ids
      // must sit on views inside the root.
      TextView collectOpenReviewsFinalTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectOpenReviewsFinalTextView == null) {
        break missingId;
      }

      id = R.id.collectOpenReviewsSubtitleTextView;
      TextView collectOpenReviewsSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectOpenReviewsSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.collectOpenReviewsTitleTextView;
      TextView collectOpenReviewsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (collectOpenReviewsTitleTextView == null) {
        break missingId;
      }

      id = R.id.collectReviewsCustomerEmail;
      TextInputEditText collectReviewsCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (collectReviewsCustomerEmail == null) {
        break missingId;
      }

      id = R.id.collectReviewsCustomerInfo;
      TextView collectReviewsCustomerInfo = ViewBindings.findChildViewById(rootView, id);
      if (collectReviewsCustomerInfo == null) {
        break missingId;
      }

      id = R.id.collectReviewsCustomerPhone;
      TextInputEditText collectReviewsCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (collectReviewsCustomerPhone == null) {
        break missingId;
      }

      id = R.id.onboardingPrimaryButton;
      Button onboardingPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPrimaryButton == null) {
        break missingId;
      }

      id = R.id.onboardingReviewRequestButton;
      Button onboardingReviewRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingReviewRequestButton == null) {
        break missingId;
      }

      id = R.id.onboardingSecondaryButton;
      Button onboardingSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingSecondaryButton == null) {
        break missingId;
      }

      // The root carries this id, and findChildViewById never matches the root, so the root is
      // cast instead of searched; it needs no null check, leaves id unchanged, and throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rootContainer = (LinearLayout) rootView;

      // scrollContent is searched after the rootContainer cast, so a wrong root type fails with a
      // cast error before scrollContent is checked.
      id = R.id.scrollContent;
      LinearLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; rootView is cast again here, so the first and
      // eleventh constructor arguments are the same object.
      return new ViewOnboardingCollectReviewsBinding((LinearLayout) rootView,
          collectOpenReviewsFinalTextView, collectOpenReviewsSubtitleTextView,
          collectOpenReviewsTitleTextView, collectReviewsCustomerEmail, collectReviewsCustomerInfo,
          collectReviewsCustomerPhone, onboardingPrimaryButton, onboardingReviewRequestButton,
          onboardingSecondaryButton, rootContainer, scrollContent);
    }
    // Reached only through break; getResourceName gives the full package:type/name of the missing
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
