/*
 * Wraps the card_lead_selection layout: a ConstraintLayout root with a check image and four text
 * views. inflate builds the tree and passes it to bind, which resolves the five children in order.
 * bind returns a binding only if all five are present; otherwise it throws, naming the first
 * missing ID. getRoot returns the ConstraintLayout.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class CardLeadSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final TextView leadCategory;

  @NonNull
  public final TextView leadDate;

  @NonNull
  public final TextView leadLocation;

  @NonNull
  public final TextView leadName;

  private CardLeadSelectionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check, @NonNull TextView leadCategory, @NonNull TextView leadDate, @NonNull TextView leadLocation, @NonNull TextView leadName) {
    this.rootView = rootView;
    this.check = check;
    this.leadCategory = leadCategory;
    this.leadDate = leadDate;
    this.leadLocation = leadLocation;
    this.leadName = leadName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLeadSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLeadSelectionBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false. parent, if given, only shapes the layout params, and the
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.card_lead_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLeadSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The check image is looked up first, so if it is absent the error names it even when other
    // children are missing too.
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.lead_category;
      TextView leadCategory = ViewBindings.findChildViewById(rootView, id);
      if (leadCategory == null) {
        break missingId;
      }

      id = R.id.lead_date;
      TextView leadDate = ViewBindings.findChildViewById(rootView, id);
      if (leadDate == null) {
        break missingId;
      }

      id = R.id.lead_location;
      TextView leadLocation = ViewBindings.findChildViewById(rootView, id);
      if (leadLocation == null) {
        break missingId;
      }

      id = R.id.lead_name;
      TextView leadName = ViewBindings.findChildViewById(rootView, id);
      if (leadName == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new CardLeadSelectionBinding((ConstraintLayout) rootView, check, leadCategory, leadDate, leadLocation, leadName);
    }
    // id holds whichever lookup failed, for example R.id.lead_date if check and lead_category were
    // found but lead_date was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
