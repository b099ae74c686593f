/*
 * Binds the Google reviews list layout, R.layout.fragment_google_reviews_list, to typed fields.
 * Plain views are resolved by id and cast. Three included sub-layouts (error_view, shimmer_view
 * and toolbar) are found as untyped views and handed to their own binding classes' bind methods,
 * so a problem inside an included layout surfaces from that nested call. The nested bindings are
 * built in the same pass, before the outer constructor runs. The outer object keeps them as fields
 * instead of the raw views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class GoogleReviewsListBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Filled by casting the view given to bind to ConstraintLayout.
   */
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout addReviewButtonContainer;

  @androidx.annotation.NonNull
  public final PrimaryButton addReviewsButton;

  /**
   * A binding for the included error-state layout, not a view; its children are reached through
   * its fields and its top view through its getRoot.
   */
  @androidx.annotation.NonNull
  public final ImportGoogleReviewErrorStateBinding errorView;

  @androidx.annotation.NonNull
  public final LinearLayout loadingIndicator;

  @androidx.annotation.NonNull
  public final NestedScrollView nestedView;

  @androidx.annotation.NonNull
  public final RecyclerView recycler;

  @androidx.annotation.NonNull
  public final ChooseGoogleReviewsShimmerBinding shimmerView;

  @androidx.annotation.NonNull
  public final TextView subTitle;

  @androidx.annotation.NonNull
  public final TextView title;

  /**
   * A binding object for the included toolbar layout rather than a Toolbar view.
   */
  @androidx.annotation.NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * Only bind calls this, after every view and nested binding has been resolved, so none of the
   * fields is null.
   */
  private GoogleReviewsListBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull LinearLayout addReviewButtonContainer,
      @androidx.annotation.NonNull PrimaryButton addReviewsButton,
      @androidx.annotation.NonNull ImportGoogleReviewErrorStateBinding errorView,
      @androidx.annotation.NonNull LinearLayout loadingIndicator, @androidx.annotation.NonNull NestedScrollView nestedView,
      @androidx.annotation.NonNull RecyclerView recycler, @androidx.annotation.NonNull ChooseGoogleReviewsShimmerBinding shimmerView,
      @androidx.annotation.NonNull TextView subTitle, @androidx.annotation.NonNull TextView title,
      @androidx.annotation.NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.addReviewButtonContainer = addReviewButtonContainer;
    this.addReviewsButton = addReviewsButton;
    this.errorView = errorView;
    this.loadingIndicator = loadingIndicator;
    this.nestedView = nestedView;
    this.recycler = recycler;
    this.shimmerView = shimmerView;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static GoogleReviewsListBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static GoogleReviewsListBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left false and done below, so bind gets the layout root rather than the parent
    // that inflate would otherwise return.
    View root = inflater.inflate(R.layout.fragment_google_reviews_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static GoogleReviewsListBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The block is left at the first missing id, so id names that child afterwards, and children
    // later in the order are never looked up.
    missingId: {
      id = R.id.add_review_button_container;
      LinearLayout addReviewButtonContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addReviewButtonContainer == null) {
        break missingId;
      }

      id = R.id.add_reviews_button;
      PrimaryButton addReviewsButton = (PrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addReviewsButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Looked up untyped because only the nested binding needs a type.
      // ImportGoogleReviewErrorStateBinding.bind casts it to ConstraintLayout and then checks its
      // divider, linearLayout2, primary_button, sub_title and title children.
      View errorView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // A child missing inside the included layout throws here, from the nested bind, naming that
      // child rather than error_view; the outer lookups after this point then never run.
      ImportGoogleReviewErrorStateBinding binding_errorView = ImportGoogleReviewErrorStateBinding.bind(errorView);

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      ChooseGoogleReviewsShimmerBinding binding_shimmerView = ChooseGoogleReviewsShimmerBinding.bind(shimmerView);

      id = R.id.sub_title;
      TextView subTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is converted the same way, right after its null check, so each nested
      // binding is complete before the next outer lookup.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The nested bindings, not the raw included views, are what the constructor receives.
      return new GoogleReviewsListBinding((ConstraintLayout) rootView, addReviewButtonContainer,
          addReviewsButton, binding_errorView, loadingIndicator, nestedView, recycler,
          binding_shimmerView, subTitle, title, binding_toolbar);
    }
    // Only failed outer lookups reach this line, so a name such as error_view appears here only
    // when the include itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
