/*
 * Holds direct references to the views of the fragment_payforall_request_payments layout, whose
 * root is a FrameLayout. inflate builds the view tree and passes it to bind. bind looks up each
 * required view once by id, wraps the get-started include in its own binding class and builds the
 * instance. If any view is missing, the whole bind fails with a NullPointerException that names
 * that id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.norrino.pros.R;

public final class FragmentPayforallRequestPaymentsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the included layout, so its inner views are reached through this object
   * rather than by id on this root.
   */
  @NonNull
  public final ListitemPayforallGetStartedBinding getStartedCard;

  @NonNull
  public final TextView importContactButton;

  @NonNull
  public final RecyclerView paymentsRecyclerview;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialButton requestPaymentButton;

  @NonNull
  public final Button requestPaymentsErrorButton;

  @NonNull
  public final CardView searchButton;

  private FragmentPayforallRequestPaymentsBinding(@NonNull FrameLayout rootView,
      @NonNull ListitemPayforallGetStartedBinding getStartedCard,
      @NonNull TextView importContactButton, @NonNull RecyclerView paymentsRecyclerview,
      @NonNull ProgressBar progress, @NonNull MaterialButton requestPaymentButton,
      @NonNull Button requestPaymentsErrorButton, @NonNull CardView searchButton) {
    this.rootView = rootView;
    this.getStartedCard = getStartedCard;
    this.importContactButton = importContactButton;
    this.paymentsRecyclerview = paymentsRecyclerview;
    this.progress = progress;
    this.requestPaymentButton = requestPaymentButton;
    this.requestPaymentsErrorButton = requestPaymentsErrorButton;
    this.searchButton = searchButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayforallRequestPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayforallRequestPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added by hand below so that bind
    // always gets the layout root and never the parent.
    View root = inflater.inflate(R.layout.fragment_payforall_request_payments, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayforallRequestPaymentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Setting id before each lookup lets the break report the view that was actually missing.
      id = R.id.get_started_card;
      View getStartedCard = ViewBindings.findChildViewById(rootView, id);
      if (getStartedCard == null) {
        break missingId;
      }
      // The include is found as a plain View and then wrapped by the include's binding class,
      // which resolves that layout's own children.
      ListitemPayforallGetStartedBinding binding_getStartedCard = ListitemPayforallGetStartedBinding.bind(getStartedCard);

      id = R.id.import_contact_button;
      TextView importContactButton = ViewBindings.findChildViewById(rootView, id);
      if (importContactButton == null) {
        break missingId;
      }

      id = R.id.payments_recyclerview;
      RecyclerView paymentsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.requestPaymentButton;
      // Each lookup gets its type from the variable it is assigned to, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      MaterialButton requestPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentButton == null) {
        break missingId;
      }

      id = R.id.requestPaymentsErrorButton;
      Button requestPaymentsErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (requestPaymentsErrorButton == null) {
        break missingId;
      }

      id = R.id.search_button;
      CardView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPayforallRequestPaymentsBinding((FrameLayout) rootView,
          binding_getStartedCard, importContactButton, paymentsRecyclerview, progress,
          requestPaymentButton, requestPaymentsErrorButton, searchButton);
    }
    // getResourceName gives the full package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
