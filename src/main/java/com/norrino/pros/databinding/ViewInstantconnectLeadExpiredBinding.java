/*
 * Binds the expired-lead layout: inflate creates the tree from its resource and passes the root to
 * bind, which resolves the two close controls, the expired text, the tip container and the header
 * by id. Lookups run in a fixed order and stop at the first miss, which raises an exception naming
 * that id, so a returned binding never holds a null field. The fields are final and set once in
 * the private constructor, so they keep pointing at the same views for the life of the binding,
 * even if the views are later removed from the tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewInstantconnectLeadExpiredBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final Button closeButtonBottom;

  @NonNull
  public final TextView expiredText;

  @NonNull
  public final LinearLayout expiredTip;

  @NonNull
  public final RelativeLayout opportunityHeader;

  private ViewInstantconnectLeadExpiredBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull Button closeButtonBottom,
      @NonNull TextView expiredText, @NonNull LinearLayout expiredTip,
      @NonNull RelativeLayout opportunityHeader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonBottom = closeButtonBottom;
    this.expiredText = expiredText;
    this.expiredTip = expiredTip;
    this.opportunityHeader = opportunityHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantconnectLeadExpiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantconnectLeadExpiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded: the inflater only takes layout params from
    // parent, and addView below does the attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_instantconnect_lead_expired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantconnectLeadExpiredBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      // findChildViewById infers its return type from the assignment, so a view with this id but a
      // different class fails with ClassCastException rather than returning null.
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_bottom;
      Button closeButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBottom == null) {
        break missingId;
      }

      id = R.id.expired_text;
      TextView expiredText = ViewBindings.findChildViewById(rootView, id);
      if (expiredText == null) {
        break missingId;
      }

      id = R.id.expired_tip;
      // If the tip is absent, the three earlier lookups have already succeeded, id now holds
      // expired_tip, and the header is never looked up.
      LinearLayout expiredTip = ViewBindings.findChildViewById(rootView, id);
      if (expiredTip == null) {
        break missingId;
      }

      id = R.id.opportunity_header;
      RelativeLayout opportunityHeader = ViewBindings.findChildViewById(rootView, id);
      if (opportunityHeader == null) {
        break missingId;
      }

      return new ViewInstantconnectLeadExpiredBinding((RelativeLayout) rootView, closeButton,
          closeButtonBottom, expiredText, expiredTip, opportunityHeader);
    }
    // Reached only through a break; id is the first id in lookup order with no matching view,
    // which getResourceName turns into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
