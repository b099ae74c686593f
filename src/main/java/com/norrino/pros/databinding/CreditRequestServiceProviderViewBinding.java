package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

/**
 * Typed references to the nine required views of credit_request_service_provider_view, under a
 * MaterialCardView root. The two Space views are required too. Removing topSpoof or bottomSpoof
 * from the layout makes bind throw.
 */
@SuppressWarnings("unused")
@Instrumented
public final class CreditRequestServiceProviderViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final Space bottomSpoof;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView divider;

  @NonNull
  public final TextView leadNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final Space topSpoof;

  private CreditRequestServiceProviderViewBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView address, @NonNull Space bottomSpoof, @NonNull ConstraintLayout container,
      @NonNull TextView date, @NonNull TextView description, @NonNull TextView divider,
      @NonNull TextView leadNumber, @NonNull TextView name, @NonNull Space topSpoof) {
    this.rootView = rootView;
    this.address = address;
    this.bottomSpoof = bottomSpoof;
    this.container = container;
    this.date = date;
    this.description = description;
    this.divider = divider;
    this.leadNumber = leadNumber;
    this.name = name;
    this.topSpoof = topSpoof;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditRequestServiceProviderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached card. Use the three-argument form to get layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditRequestServiceProviderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the card root. The parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.credit_request_service_provider_view, parent, false);
    // Requires a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditRequestServiceProviderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order and stop at the first null. id then names that view, so only one
    // missing view is reported even if several are absent.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bottomSpoof;
      Space bottomSpoof = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpoof == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      TextView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The resource id lead_number maps to the field leadNumber. Renaming either side alone
      // breaks this lookup.
      id = R.id.lead_number;
      TextView leadNumber = ViewBindings.findChildViewById(rootView, id);
      if (leadNumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.topSpoof;
      Space topSpoof = ViewBindings.findChildViewById(rootView, id);
      if (topSpoof == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a MaterialCardView.
      return new CreditRequestServiceProviderViewBinding((MaterialCardView) rootView, address,
          bottomSpoof, container, date, description, divider, leadNumber, name, topSpoof);
    }
    // e.g. "Missing required view with ID: com.norrino.pros:id/topSpoof".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
