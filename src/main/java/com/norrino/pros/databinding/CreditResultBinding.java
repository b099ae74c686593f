/*
 * Binds the fragment_credit_result layout to typed references. inflate turns the layout resource
 * into a view tree, and bind finds each required child by id and hands them to the private
 * constructor. The resulting object exposes those children as final fields, plus the
 * ConstraintLayout root. Lookups run in a fixed order inside a labelled block, so the first id
 * that cannot be found stops the search and is named in a NullPointerException. The toolbar child
 * is wrapped in its own CustomToolbarBinding rather than kept as a bare view.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.creditreport.view.CreditRequestFaq;
import com.norrino.pros.creditreport.view.CreditServiceProvider;
import com.norrino.pros.views.TellUsMoreFeedbackView;

@Instrumented
public final class CreditResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TellUsMoreFeedbackView creditResultTellUsMoreLayout;

  @NonNull
  public final CreditServiceProvider creditServiceProvider;

  @NonNull
  public final CreditRequestFaq faqLayout;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView successIv;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding for the toolbar view, so the views inside it are reached through toolbar's
   * own fields rather than from this class.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  private CreditResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TellUsMoreFeedbackView creditResultTellUsMoreLayout,
      @NonNull CreditServiceProvider creditServiceProvider, @NonNull CreditRequestFaq faqLayout,
      @NonNull NestedScrollView nestedView, @NonNull RecyclerView recycler, @NonNull TextView subtitleText,
      @NonNull ImageView successIv, @NonNull TextView titleText, @NonNull CustomToolbarBinding toolbar) {
    // Only bind calls this constructor, and only after every lookup has returned a non-null view,
    // which is what lets the @NonNull fields hold.
    this.rootView = rootView;
    this.creditResultTellUsMoreLayout = creditResultTellUsMoreLayout;
    this.creditServiceProvider = creditServiceProvider;
    this.faqLayout = faqLayout;
    this.nestedView = nestedView;
    this.recycler = recycler;
    this.subtitleText = subtitleText;
    this.successIv = successIv;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outermost view of the tree, typed as ConstraintLayout; every child field lies
    // beneath it.
    return rootView;
  }

  @NonNull
  public static CreditResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached anywhere and gets no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation always passes false, so attaching is done explicitly below, while passing the
    // parent still lets the inflater build layout parameters for the root. If attachToParent is
    // true the parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_credit_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditResultBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the first view that was not found.
    int id;
    // The order of these lookups decides what is reported when several ids are absent: if both
    // faq_layout and recycler are missing, the search stops at faq_layout because it comes first.
    missingId: {
      id = R.id.credit_result_tell_us_more_layout;
      // Each cast is checked at run time, so a view with this id but of another class throws
      // ClassCastException instead of being skipped.
      TellUsMoreFeedbackView creditResultTellUsMoreLayout = (TellUsMoreFeedbackView) ViewBindings.findChildViewById(rootView, id);
      if (creditResultTellUsMoreLayout == null) {
        break missingId;
      }

      id = R.id.credit_service_provider;
      CreditServiceProvider creditServiceProvider = (CreditServiceProvider) ViewBindings.findChildViewById(rootView, id);
      if (creditServiceProvider == null) {
        break missingId;
      }

      id = R.id.faq_layout;
      CreditRequestFaq faqLayout = (CreditRequestFaq) ViewBindings.findChildViewById(rootView, id);
      if (faqLayout == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.success_iv;
      ImageView successIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (successIv == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only once the toolbar view is known to exist; CustomToolbarBinding.bind receives
      // that view as its root.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The root is cast to ConstraintLayout only after every child was found, so a root of
      // another type fails with ClassCastException rather than a missing-id error.
      return new CreditResultBinding((ConstraintLayout) rootView, creditResultTellUsMoreLayout,
          creditServiceProvider, faqLayout, nestedView, recycler, subtitleText, successIv,
          titleText, binding_toolbar);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // it into a readable name of the form package:id/recycler for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
