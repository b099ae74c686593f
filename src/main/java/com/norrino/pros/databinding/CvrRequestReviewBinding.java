/*
 * Binds the review-request screen from fragment_cvr_request_review: a FrameLayout root holding a
 * RecyclerView, a loading indicator, and a customer-references section with a title, a subtitle
 * and two dividers. Callers either inflate the layout, which delegates to bind, or pass an
 * existing root to bind directly. bind resolves every view by ID in a fixed order and constructs
 * the binding only when all seven are found, so a returned instance never holds a null view.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class CvrRequestReviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cvrRecyclerView;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final View yourCustomerReferencesBottomDivider;

  @NonNull
  public final View yourCustomerReferencesDivider;

  @NonNull
  public final LinearLayout yourCustomerReferencesSection;

  @NonNull
  public final TextView yourCustomerReferencesSubtitle;

  @NonNull
  public final TextView yourCustomerReferencesTitle;

  private CvrRequestReviewBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cvrRecyclerView, @NonNull LinearLayout loadingIndicator,
      @NonNull View yourCustomerReferencesBottomDivider, @NonNull View yourCustomerReferencesDivider,
      @NonNull LinearLayout yourCustomerReferencesSection,
      @NonNull TextView yourCustomerReferencesSubtitle, @NonNull TextView yourCustomerReferencesTitle) {
    this.rootView = rootView;
    this.cvrRecyclerView = cvrRecyclerView;
    this.loadingIndicator = loadingIndicator;
    this.yourCustomerReferencesBottomDivider = yourCustomerReferencesBottomDivider;
    this.yourCustomerReferencesDivider = yourCustomerReferencesDivider;
    this.yourCustomerReferencesSection = yourCustomerReferencesSection;
    this.yourCustomerReferencesSubtitle = yourCustomerReferencesSubtitle;
    this.yourCustomerReferencesTitle = yourCustomerReferencesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CvrRequestReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CvrRequestReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it by hand afterwards, so the
    // returned binding's root is this layout and not the parent, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cvr_request_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CvrRequestReviewBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID of
    // the lookup that failed and can be reported.
    int id;
    // Each step assigns id before searching and breaks out on null, so only the first missing view
    // is reported. For example, with both yourCustomerReferencesDivider and
    // yourCustomerReferencesTitle absent, the error names the divider because it is searched
    // earlier.
    missingId: {
      id = R.id.cvr_recycler_view;
      RecyclerView cvrRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cvrRecyclerView == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.your_customer_references_bottom_divider;
      View yourCustomerReferencesBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (yourCustomerReferencesBottomDivider == null) {
        break missingId;
      }

      id = R.id.yourCustomerReferencesDivider;
      View yourCustomerReferencesDivider = ViewBindings.findChildViewById(rootView, id);
      if (yourCustomerReferencesDivider == null) {
        break missingId;
      }

      id = R.id.yourCustomerReferencesSection;
      LinearLayout yourCustomerReferencesSection = ViewBindings.findChildViewById(rootView, id);
      if (yourCustomerReferencesSection == null) {
        break missingId;
      }

      id = R.id.yourCustomerReferencesSubtitle;
      TextView yourCustomerReferencesSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (yourCustomerReferencesSubtitle == null) {
        break missingId;
      }

      id = R.id.yourCustomerReferencesTitle;
      TextView yourCustomerReferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (yourCustomerReferencesTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // FrameLayout.
      return new CvrRequestReviewBinding((FrameLayout) rootView, cvrRecyclerView, loadingIndicator,
          yourCustomerReferencesBottomDivider, yourCustomerReferencesDivider,
          yourCustomerReferencesSection, yourCustomerReferencesSubtitle,
          yourCustomerReferencesTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the message identifies the view, for instance the cvr_recycler_view entry when the
    // RecyclerView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
