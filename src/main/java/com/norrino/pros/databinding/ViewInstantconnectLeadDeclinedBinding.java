/*
 * Turns the declined-lead layout into an object of typed view references. The inflate methods
 * build the view tree from the layout resource, attach it to a parent only on request, and pass it
 * to bind. bind looks up every required child by id and throws on the first one it can't find. A
 * binding therefore exists only when all of its views were found, so callers can read the fields
 * directly instead of searching the tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewInstantconnectLeadDeclinedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout closeButton;

  @NonNull
  public final Button closeButtonBottom;

  @NonNull
  public final RelativeLayout opportunityHeader;

  private ViewInstantconnectLeadDeclinedBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout closeButton, @NonNull Button closeButtonBottom,
      @NonNull RelativeLayout opportunityHeader) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.closeButtonBottom = closeButtonBottom;
    this.opportunityHeader = opportunityHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstantconnectLeadDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and isn't attached, so the
    // caller must add getRoot() to a view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInstantconnectLeadDeclinedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params that suit
    // the parent without adding the view. The add happens on the next line, and only on request,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_instantconnect_lead_declined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInstantconnectLeadDeclinedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close_button;
      FrameLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.close_button_bottom;
      Button closeButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBottom == null) {
        break missingId;
      }

      id = R.id.opportunity_header;
      RelativeLayout opportunityHeader = ViewBindings.findChildViewById(rootView, id);
      if (opportunityHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that isn't a RelativeLayout.
      return new ViewInstantconnectLeadDeclinedBinding((RelativeLayout) rootView, closeButton,
          closeButtonBottom, opportunityHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns package:type/entry, so a missing header gives "Missing required view
    // with ID: com.norrino.pros:id/opportunity_header".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
