/*
 * Gives typed access to the fragment_credit_request layout, rooted at a ConstraintLayout, whose
 * fields mix plain widgets with three nested bindings for the error, shimmer and toolbar sections.
 * bind walks the ids in a fixed order and stops at the first one it cannot find. For each included
 * section it finds that section's root view and hands it to the section's own bind, so the whole
 * tree is checked in one call. The inflate overloads inflate the layout and then delegate to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.norrino.pros.creditreport.view.CreditRequestFaq;

@Instrumented
public final class FragmentCreditRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InsightBoxView autoCheckInsightBox;

  @NonNull
  public final PrimaryButton continueButton;

  /**
   * Holds the binding built from the error_view subtree, not the view itself; the same holds for
   * shimmerView and toolbar below.
   */
  @NonNull
  public final CreditRequestErrorBinding errorView;

  @NonNull
  public final CreditRequestFaq faqLayout;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CreditRequestShimmerViewBinding shimmerView;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private FragmentCreditRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull InsightBoxView autoCheckInsightBox, @NonNull PrimaryButton continueButton,
      @NonNull CreditRequestErrorBinding errorView, @NonNull CreditRequestFaq faqLayout,
      @NonNull NestedScrollView nestedView, @NonNull RecyclerView recycler,
      @NonNull CreditRequestShimmerViewBinding shimmerView, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.autoCheckInsightBox = autoCheckInsightBox;
    this.continueButton = continueButton;
    this.errorView = errorView;
    this.faqLayout = faqLayout;
    this.nestedView = nestedView;
    this.recycler = recycler;
    this.shimmerView = shimmerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in declaration order. For example, if shimmer_view is absent, every lookup from
   * auto_check_insight_box through recycler has already succeeded and the error section's nested
   * bind has already run. id is then R.id.shimmer_view when the throw below is reached.
   */
  @NonNull
  public static FragmentCreditRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.auto_check_insight_box;
      InsightBoxView autoCheckInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (autoCheckInsightBox == null) {
        break missingId;
      }

      id = R.id.continue_button;
      PrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Found as a plain View because the next line, not this class, decides how to read it.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      // Runs only after the lookup above succeeded; an exception thrown inside the nested bind is
      // not caught here, so this bind then returns nothing.
      CreditRequestErrorBinding binding_errorView = CreditRequestErrorBinding.bind(errorView);

      id = R.id.faq_layout;
      CreditRequestFaq faqLayout = ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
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
      CreditRequestShimmerViewBinding binding_shimmerView = CreditRequestShimmerViewBinding.bind(shimmerView);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The cast throws ClassCastException when the given view is not a ConstraintLayout.
      return new FragmentCreditRequestBinding((ConstraintLayout) rootView, autoCheckInsightBox,
          continueButton, binding_errorView, faqLayout, nestedView, recycler, binding_shimmerView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentCreditRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflated layout root, not the parent, comes back
    // for bind. When the caller's flag is true, parent is dereferenced below, so a non-null parent
    // is required then.
    View root = inflater.inflate(R.layout.fragment_credit_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
