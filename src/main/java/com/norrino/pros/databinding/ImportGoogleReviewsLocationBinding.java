/*
 * Gives typed access to a layout for one business location: address, name and review text views
 * plus a select button. Callers get an instance from inflate, which builds the layout and hands it
 * to bind, or they call bind directly on a view they already hold. bind looks up each child by ID
 * in a fixed order. It either returns a binding holding all four views or throws, so a returned
 * instance never has a null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ImportGoogleReviewsLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businessAddress;

  @NonNull
  public final TextView businessName;

  @NonNull
  public final TextView businessReviews;

  @NonNull
  public final PrimaryButton selectButton;

  /**
   * Private so that the only route to an instance is bind, after every lookup has succeeded.
   */
  private ImportGoogleReviewsLocationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businessAddress, @NonNull TextView businessName,
      @NonNull TextView businessReviews, @NonNull PrimaryButton selectButton) {
    this.rootView = rootView;
    this.businessAddress = businessAddress;
    this.businessName = businessName;
    this.businessReviews = businessReviews;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportGoogleReviewsLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImportGoogleReviewsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // without adding the view. Adding is done below only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.import_google_reviews_business_location_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportGoogleReviewsLocationBinding bind(@NonNull View rootView) {
    int id;
    // On the first failed lookup the block is left early with id still set to that view's ID. For
    // example, if business_name is absent, the later lookups are skipped and the message reports
    // business_name.
    missingId: {
      id = R.id.business_address;
      TextView businessAddress = ViewBindings.findChildViewById(rootView, id);
      if (businessAddress == null) {
        break missingId;
      }

      id = R.id.business_name;
      TextView businessName = ViewBindings.findChildViewById(rootView, id);
      if (businessName == null) {
        break missingId;
      }

      id = R.id.business_reviews;
      TextView businessReviews = ViewBindings.findChildViewById(rootView, id);
      if (businessReviews == null) {
        break missingId;
      }

      id = R.id.select_button;
      PrimaryButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new ImportGoogleReviewsLocationBinding((LinearLayout) rootView, businessAddress,
          businessName, businessReviews, selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
