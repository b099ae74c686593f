/*
 * Holds typed references to every required view in the ratings-and-reviews request summary layout,
 * which has a FrameLayout root. It also holds a nested binding for the sharableContainer section.
 * The inflate overloads inflate that layout detached, optionally attach it, and pass the root to
 * bind. bind looks up twenty-nine children in a fixed order and wraps sharableContainer in its own
 * binding. It then returns a fully populated instance, or throws for the first id it cannot find.
 * The fields are final and set once through the private constructor, so a holder of an instance
 * can use any of them without null checks.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.StarRatingBar;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class RatingsAndReviewsRequestReviewSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout so callers need no
   * cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addGoogleReviewsHeader;

  @NonNull
  public final TextView addGoogleReviewsNote;

  @NonNull
  public final TextView addGoogleReviewsSubHeader;

  @NonNull
  public final TextView basedOnNReviews;

  @NonNull
  public final RecyclerView customersRecyclerView;

  /**
   * Looked up by the id cvrsRequestReviewFragment and typed as a plain FrameLayout; nothing in
   * this class puts content into it.
   */
  @NonNull
  public final FrameLayout cvrsRequestReviewFragment;

  @NonNull
  public final View fullBleedDivider;

  @NonNull
  public final LinearLayout googleReviewsSection;

  @NonNull
  public final TextView importGoogleReviewsButton;

  @NonNull
  public final LinearLayout parentContainer;

  @NonNull
  public final TextView pastCustomers;

  /**
   * Typed as the StarRatingBar component rather than a platform widget. The view under rating_bar
   * must be one, or its assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final StarRatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView requestMoreReviews;

  @NonNull
  public final View requestMoreReviewsDivider;

  @NonNull
  public final TextView requestReviews;

  @NonNull
  public final NestedScrollView reviewScrollView;

  /**
   * The view with id reviews_loading_layout is typed as a ProgressBar, so the layout must declare
   * it as one (or a subclass) for bind to succeed.
   */
  @NonNull
  public final ProgressBar reviewsLoadingLayout;

  @NonNull
  public final TextView seeReviews;

  @NonNull
  public final View seeReviewsDivider;

  /**
   * Unlike the other fields, this is a child binding rather than a view. It wraps the view found
   * under sharableContainer, and the included section's own children are reached through it.
   */
  @NonNull
  public final ViewReviewsSharableLinkBinding sharableContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View yourObridexCustomersBottomDivider;

  @NonNull
  public final View yourObridexCustomersDivider;

  @NonNull
  public final LinearLayout yourObridexCustomersSection;

  @NonNull
  public final TextView yourObridexCustomersSubtitle;

  @NonNull
  public final TextView yourObridexCustomersTitle;

  /**
   * Arguments are positional, and many share the type TextView or View, so the call at the end of
   * bind must list them in exactly this order. Swapping two of the same type still compiles but
   * points fields at the wrong views.
   */
  private RatingsAndReviewsRequestReviewSummaryBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addGoogleReviewsHeader, @NonNull TextView addGoogleReviewsNote,
      @NonNull TextView addGoogleReviewsSubHeader, @NonNull TextView basedOnNReviews,
      @NonNull RecyclerView customersRecyclerView, @NonNull FrameLayout cvrsRequestReviewFragment,
      @NonNull View fullBleedDivider, @NonNull LinearLayout googleReviewsSection,
      @NonNull TextView importGoogleReviewsButton, @NonNull LinearLayout parentContainer,
      @NonNull TextView pastCustomers, @NonNull StarRatingBar ratingBar, @NonNull LinearLayout ratingContainer,
      @NonNull TextView ratingText, @NonNull TextView requestMoreReviews,
      @NonNull View requestMoreReviewsDivider, @NonNull TextView requestReviews,
      @NonNull NestedScrollView reviewScrollView, @NonNull ProgressBar reviewsLoadingLayout,
      @NonNull TextView seeReviews, @NonNull View seeReviewsDivider,
      @NonNull ViewReviewsSharableLinkBinding sharableContainer, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull View yourObridexCustomersBottomDivider,
      @NonNull View yourObridexCustomersDivider, @NonNull LinearLayout yourObridexCustomersSection,
      @NonNull TextView yourObridexCustomersSubtitle,
      @NonNull TextView yourObridexCustomersTitle) {
    this.rootView = rootView;
    this.addGoogleReviewsHeader = addGoogleReviewsHeader;
    this.addGoogleReviewsNote = addGoogleReviewsNote;
    this.addGoogleReviewsSubHeader = addGoogleReviewsSubHeader;
    this.basedOnNReviews = basedOnNReviews;
    this.customersRecyclerView = customersRecyclerView;
    this.cvrsRequestReviewFragment = cvrsRequestReviewFragment;
    this.fullBleedDivider = fullBleedDivider;
    this.googleReviewsSection = googleReviewsSection;
    this.importGoogleReviewsButton = importGoogleReviewsButton;
    this.parentContainer = parentContainer;
    this.pastCustomers = pastCustomers;
    this.ratingBar = ratingBar;
    this.ratingContainer = ratingContainer;
    this.ratingText = ratingText;
    this.requestMoreReviews = requestMoreReviews;
    this.requestMoreReviewsDivider = requestMoreReviewsDivider;
    this.requestReviews = requestReviews;
    this.reviewScrollView = reviewScrollView;
    this.reviewsLoadingLayout = reviewsLoadingLayout;
    this.seeReviews = seeReviews;
    this.seeReviewsDivider = seeReviewsDivider;
    this.sharableContainer = sharableContainer;
    this.title = title;
    this.toolbar = toolbar;
    this.yourObridexCustomersBottomDivider = yourObridexCustomersBottomDivider;
    this.yourObridexCustomersDivider = yourObridexCustomersDivider;
    this.yourObridexCustomersSection = yourObridexCustomersSection;
    this.yourObridexCustomersSubtitle = yourObridexCustomersSubtitle;
    this.yourObridexCustomersTitle = yourObridexCustomersTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingsAndReviewsRequestReviewSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null the break leaves id
    // naming exactly that view. For example, if every view up to rating_bar exists but
    // rating_container does not, id equals R.id.rating_container when control reaches the throw.
    missingId: {
      id = R.id.addGoogleReviewsHeader;
      // findChildViewById searches only beneath rootView, so the root's own id never satisfies a
      // lookup. Its generic result is cast to the declared type at this assignment.
      TextView addGoogleReviewsHeader = ViewBindings.findChildViewById(rootView, id);
      if (addGoogleReviewsHeader == null) {
        break missingId;
      }

      id = R.id.addGoogleReviewsNote;
      TextView addGoogleReviewsNote = ViewBindings.findChildViewById(rootView, id);
      if (addGoogleReviewsNote == null) {
        break missingId;
      }

      id = R.id.addGoogleReviewsSubHeader;
      TextView addGoogleReviewsSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (addGoogleReviewsSubHeader == null) {
        break missingId;
      }

      // Ids in this layout mix snake_case and camelCase names, while the field names are camelCase
      // either way. When matching against the layout, search for the R.id name rather than the
      // field name.
      id = R.id.based_on_n_reviews;
      TextView basedOnNReviews = ViewBindings.findChildViewById(rootView, id);
      if (basedOnNReviews == null) {
        break missingId;
      }

      id = R.id.customers_recycler_view;
      // Only the RecyclerView itself is bound; nothing here sets an adapter or layout manager on
      // it.
      RecyclerView customersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customersRecyclerView == null) {
        break missingId;
      }

      id = R.id.cvrsRequestReviewFragment;
      FrameLayout cvrsRequestReviewFragment = ViewBindings.findChildViewById(rootView, id);
      if (cvrsRequestReviewFragment == null) {
        break missingId;
      }

      id = R.id.full_bleed_divider;
      View fullBleedDivider = ViewBindings.findChildViewById(rootView, id);
      if (fullBleedDivider == null) {
        break missingId;
      }

      id = R.id.googleReviewsSection;
      LinearLayout googleReviewsSection = ViewBindings.findChildViewById(rootView, id);
      if (googleReviewsSection == null) {
        break missingId;
      }

      id = R.id.importGoogleReviewsButton;
      TextView importGoogleReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (importGoogleReviewsButton == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayout parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.past_customers;
      TextView pastCustomers = ViewBindings.findChildViewById(rootView, id);
      if (pastCustomers == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      StarRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_container;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.request_more_reviews;
      TextView requestMoreReviews = ViewBindings.findChildViewById(rootView, id);
      if (requestMoreReviews == null) {
        break missingId;
      }

      id = R.id.request_more_reviews_divider;
      View requestMoreReviewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (requestMoreReviewsDivider == null) {
        break missingId;
      }

      id = R.id.request_reviews;
      TextView requestReviews = ViewBindings.findChildViewById(rootView, id);
      if (requestReviews == null) {
        break missingId;
      }

      id = R.id.review_scroll_view;
      NestedScrollView reviewScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reviewScrollView == null) {
        break missingId;
      }

      id = R.id.reviews_loading_layout;
      ProgressBar reviewsLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (reviewsLoadingLayout == null) {
        break missingId;
      }

      id = R.id.see_reviews;
      TextView seeReviews = ViewBindings.findChildViewById(rootView, id);
      if (seeReviews == null) {
        break missingId;
      }

      id = R.id.seeReviewsDivider;
      View seeReviewsDivider = ViewBindings.findChildViewById(rootView, id);
      if (seeReviewsDivider == null) {
        break missingId;
      }

      id = R.id.sharableContainer;
      // Looked up as a plain View first, so the null check reports sharableContainer itself as
      // missing before the included layout is inspected.
      View sharableContainer = ViewBindings.findChildViewById(rootView, id);
      if (sharableContainer == null) {
        break missingId;
      }
      // The nested bind runs here, in the middle of the sequence. Any requirement it enforces on
      // the included layout's children is therefore checked before title and the ids after it, and
      // a failure there comes from that call, not from the throw at the end of this method.
      ViewReviewsSharableLinkBinding binding_sharableContainer = ViewReviewsSharableLinkBinding.bind(sharableContainer);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.your_obridex_customers_bottom_divider;
      View yourObridexCustomersBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (yourObridexCustomersBottomDivider == null) {
        break missingId;
      }

      id = R.id.your_obridex_customers_divider;
      View yourObridexCustomersDivider = ViewBindings.findChildViewById(rootView, id);
      if (yourObridexCustomersDivider == null) {
        break missingId;
      }

      id = R.id.your_obridex_customers_section;
      LinearLayout yourObridexCustomersSection = ViewBindings.findChildViewById(rootView, id);
      if (yourObridexCustomersSection == null) {
        break missingId;
      }

      id = R.id.your_obridex_customers_subtitle;
      TextView yourObridexCustomersSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (yourObridexCustomersSubtitle == null) {
        break missingId;
      }

      id = R.id.your_obridex_customers_title;
      TextView yourObridexCustomersTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourObridexCustomersTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-nine lookups succeeded. The cast requires rootView to be a
      // FrameLayout, which matches getRoot's return type.
      return new RatingsAndReviewsRequestReviewSummaryBinding((FrameLayout) rootView,
          addGoogleReviewsHeader, addGoogleReviewsNote, addGoogleReviewsSubHeader, basedOnNReviews,
          customersRecyclerView, cvrsRequestReviewFragment, fullBleedDivider, googleReviewsSection,
          importGoogleReviewsButton, parentContainer, pastCustomers, ratingBar, ratingContainer,
          ratingText, requestMoreReviews, requestMoreReviewsDivider, requestReviews,
          reviewScrollView, reviewsLoadingLayout, seeReviews, seeReviewsDivider,
          binding_sharableContainer, title, toolbar, yourObridexCustomersBottomDivider,
          yourObridexCustomersDivider, yourObridexCustomersSection,
          yourObridexCustomersSubtitle, yourObridexCustomersTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example package:id/rating_container in the case traced above, and that name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RatingsAndReviewsRequestReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingsAndReviewsRequestReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own
    // FrameLayout root rather than parent, which is what bind needs. parent is still passed so the
    // root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_ratings_and_reviews_request_review_summary, parent, false);
    if (attachToParent) {
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. Attaching happens before bind, so a bind failure leaves the root already added
        // to parent.
        parent.addView(root);
    }
    return bind(root);
  }
}
