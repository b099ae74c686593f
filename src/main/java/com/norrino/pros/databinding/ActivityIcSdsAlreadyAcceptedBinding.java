/*
 * Binds the already-accepted screen layout to typed view references. inflate loads the layout and
 * passes its root to bind, which looks up the bottom close button, the closeable header and the
 * view-leads text view by id and stores them in final fields. bind either returns a fully
 * populated binding or throws naming the first id it could not find, so every public field is
 * non-null once an instance exists.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.CloseableHeader;

public final class ActivityIcSdsAlreadyAcceptedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button oppLeadAlreadyAcceptedBottomCloseButton;

  @NonNull
  public final CloseableHeader oppLeadAlreadyAcceptedHeader;

  @NonNull
  public final TextView oppLeadAlreadyAcceptedViewLeadsButton;

  private ActivityIcSdsAlreadyAcceptedBinding(@NonNull LinearLayout rootView,
      @NonNull Button oppLeadAlreadyAcceptedBottomCloseButton,
      @NonNull CloseableHeader oppLeadAlreadyAcceptedHeader,
      @NonNull TextView oppLeadAlreadyAcceptedViewLeadsButton) {
    this.rootView = rootView;
    this.oppLeadAlreadyAcceptedBottomCloseButton = oppLeadAlreadyAcceptedBottomCloseButton;
    this.oppLeadAlreadyAcceptedHeader = oppLeadAlreadyAcceptedHeader;
    this.oppLeadAlreadyAcceptedViewLeadsButton = oppLeadAlreadyAcceptedViewLeadsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIcSdsAlreadyAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIcSdsAlreadyAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // the view bind expects; the parent only supplies layout parameters here, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_ic_sds_already_accepted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIcSdsAlreadyAcceptedBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this labeled block leaves id naming the
    // missing view: if the button is found but the header is not, id is
    // R.id.oppLeadAlreadyAcceptedHeader and the throw reports that name.
    missingId: {
      id = R.id.oppLeadAlreadyAcceptedBottomCloseButton;
      Button oppLeadAlreadyAcceptedBottomCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadAlreadyAcceptedBottomCloseButton == null) {
        break missingId;
      }

      id = R.id.oppLeadAlreadyAcceptedHeader;
      CloseableHeader oppLeadAlreadyAcceptedHeader = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadAlreadyAcceptedHeader == null) {
        break missingId;
      }

      id = R.id.oppLeadAlreadyAcceptedViewLeadsButton;
      TextView oppLeadAlreadyAcceptedViewLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (oppLeadAlreadyAcceptedViewLeadsButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must receive a view of that type or the cast
      // throws ClassCastException.
      return new ActivityIcSdsAlreadyAcceptedBinding((LinearLayout) rootView,
          oppLeadAlreadyAcceptedBottomCloseButton, oppLeadAlreadyAcceptedHeader,
          oppLeadAlreadyAcceptedViewLeadsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
