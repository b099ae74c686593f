/*
 * Gives code direct access to the children of the fragment_credit_request_selection layout: each
 * public final field holds one named child, found once instead of on every use. An instance comes
 * from inflate, which calls bind, or from bind alone on a tree that is already inflated. bind
 * looks up each child by id in a fixed order and hands all of them to the private constructor, the
 * only place the fields are set. The toolbar field is a nested CustomToolbarBinding, not a view.
 * If any required child is absent, no instance is created and bind throws.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.Dropdown;
import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.creditreport.view.CreditRequestFaq;
import com.norrino.pros.creditreport.view.CreditServiceProvider;

@Instrumented
public final class CreditServiceSelectionBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is typed ConstraintLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PrimaryButton continueButton;

  @NonNull
  public final CreditServiceProvider creditServiceProvider;

  @NonNull
  public final Dropdown dropDown;

  @NonNull
  public final CreditRequestFaq faqLayout;

  @NonNull
  public final NestedScrollView nestedView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private CreditServiceSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrimaryButton continueButton, @NonNull CreditServiceProvider creditServiceProvider,
      @NonNull Dropdown dropDown, @NonNull CreditRequestFaq faqLayout,
      @NonNull NestedScrollView nestedView, @NonNull RecyclerView recycler,
      @NonNull TextView titleText, @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.creditServiceProvider = creditServiceProvider;
    this.dropDown = dropDown;
    this.faqLayout = faqLayout;
    this.nestedView = nestedView;
    this.recycler = recycler;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout parameters
    // and the view is added by hand below. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_credit_request_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditServiceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after an early break id still names the view that
    // was not found. Example: if every view through recycler is present but title_text is not, id
    // holds R.id.title_text and the message ends in id/title_text.
    missingId: {
      id = R.id.continue_button;
      PrimaryButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.credit_service_provider;
      CreditServiceProvider creditServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (creditServiceProvider == null) {
        break missingId;
      }

      id = R.id.drop_down;
      Dropdown dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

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

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar id marks an included layout, so its root is wrapped in a CustomToolbarBinding,
      // which gives access to that layout's own children.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new CreditServiceSelectionBinding((ConstraintLayout) rootView, continueButton,
          creditServiceProvider, dropDown, faqLayout, nestedView, recycler, titleText,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
