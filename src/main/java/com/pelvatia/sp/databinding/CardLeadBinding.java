/*
 * Wraps the card_lead layout: a LinearLayout root and seven TextView children. inflate builds the
 * tree and hands it to bind, which resolves each child by ID in declaration order. bind constructs
 * the binding only when all seven exist; the first missing one stops the search and raises a
 * NullPointerException naming it. Callers fill the text views through the public final fields and
 * attach the card through getRoot.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class CardLeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimedOn;

  @NonNull
  public final TextView leadType;

  @NonNull
  public final TextView leadsHeading;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView title;

  private CardLeadBinding(@NonNull LinearLayout rootView, @NonNull TextView claimedOn, @NonNull TextView leadType, @NonNull TextView leadsHeading, @NonNull TextView location, @NonNull TextView name, @NonNull TextView status, @NonNull TextView title) {
    this.rootView = rootView;
    this.claimedOn = claimedOn;
    this.leadType = leadType;
    this.leadsHeading = leadsHeading;
    this.location = location;
    this.name = name;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLeadBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // This overload never lets the inflater attach. It passes parent for layout params and calls
    // addView itself when attachToParent is true, after which bind runs on the same root.
    View root = inflater.inflate(R.layout.card_lead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it identifies the view that was not
      // found. With seven lookups, a missing title is detected only after the other six succeed.
      id = R.id.claimed_on;
      TextView claimedOn = ViewBindings.findChildViewById(rootView, id);
      if (claimedOn == null) {
        break missingId;
      }

      id = R.id.lead_type;
      TextView leadType = ViewBindings.findChildViewById(rootView, id);
      if (leadType == null) {
        break missingId;
      }

      id = R.id.leads_heading;
      TextView leadsHeading = ViewBindings.findChildViewById(rootView, id);
      if (leadsHeading == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardLeadBinding((LinearLayout) rootView, claimedOn, leadType, leadsHeading, location, name, status, title);
    }
    // getResourceName yields the full package:type/entry name, so the message identifies the exact
    // missing ID, for example the one for status if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
