/*
 * Binds the fragment_choose_google_business layout, whose root is a ConstraintLayout, to typed
 * fields for its twelve required children. bind looks each id up in a fixed order. Three of them
 * (error_view, shimmer_view, toolbar) are passed to their own binding class's bind, and the field
 * stores that nested binding rather than the raw view. Both inflate overloads end in bind and the
 * constructor is private, so every instance comes from one successful pass over all twelve ids.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.insightbox.InsightBoxView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentChooseGoogleBusinessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton closeButton;

  @NonNull
  public final LinearLayout closeButtonContainer;

  @NonNull
  public final View divider;

  /**
   * This is a nested binding built from the view with id error_view; its inner views are reached
   * through this object and are not looked up by this class.
   */
  @NonNull
  public final ImportGoogleReviewErrorStateBinding errorView;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final InsightBoxView noReviewsAlertBox;

  @NonNull
  public final TextView note;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ChooseGoogleBusinessShimmerBinding shimmerView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null before calling it.
   */
  private FragmentChooseGoogleBusinessBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final PrimaryButton closeButton, @NonNull final LinearLayout closeButtonContainer,
      @NonNull final View divider, @NonNull final ImportGoogleReviewErrorStateBinding errorView,
      @NonNull final NestedScrollView nestedView, @NonNull final InsightBoxView noReviewsAlertBox,
      @NonNull final TextView note, @NonNull final RecyclerView recycler,
      @NonNull final ChooseGoogleBusinessShimmerBinding shimmerView, @NonNull final TextView subTitle,
      @NonNull final TextView title, @NonNull final CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonContainer = closeButtonContainer;
    this.divider = divider;
    this.errorView = errorView;
    this.nestedView = nestedView;
    this.noReviewsAlertBox = noReviewsAlertBox;
    this.note = note;
    this.recycler = recycler;
    this.shimmerView = shimmerView;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseGoogleBusinessBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so control reaches the error lines only through a break, with id
    // holding the first id in this order that was not found; lookups after it never run. For
    // example, if close_button and close_button_container exist but divider does not, the message
    // names divider even when toolbar is also missing.
    missingId: {
      id = R.id.close_button;
      PrimaryButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_container;
      LinearLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_view;
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // The nested binding is created as soon as its view is found and before the remaining ids
      // are checked, so this bind call runs even if a later lookup fails.
      ImportGoogleReviewErrorStateBinding binding_errorView = ImportGoogleReviewErrorStateBinding.bind(errorView);

      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.no_reviews_alert_box;
      InsightBoxView noReviewsAlertBox = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsAlertBox == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // The same pattern applies here: the shimmer view is bound immediately, and the nested
      // binding, not the raw view, is what gets stored.
      ChooseGoogleBusinessShimmerBinding binding_shimmerView = ChooseGoogleBusinessShimmerBinding.bind(shimmerView);

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // toolbar is the last id checked, so its nested bind runs only after all eleven earlier
      // lookups have succeeded.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // here even after all children were found.
      return new FragmentChooseGoogleBusinessBinding((ConstraintLayout) rootView, closeButton,
          closeButtonContainer, divider, binding_errorView, nestedView, noReviewsAlertBox, note,
          recycler, binding_shimmerView, subTitle, title, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentChooseGoogleBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseGoogleBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to the parent only after inflation, so a true attachToParent with a null
    // parent throws before bind runs.
    View root = inflater.inflate(R.layout.fragment_choose_google_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
