/*
 * Binds the ld_section_request_payment layout, a LinearLayout holding one required Button, to a
 * typed field. Both inflate overloads delegate to bind, which builds the binding only if the
 * button is found under the root and throws a NullPointerException naming the id otherwise.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class LdSectionRequestPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button leadDetails2RequestPaymentButton;

  private LdSectionRequestPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button leadDetails2RequestPaymentButton) {
    this.rootView = rootView;
    this.leadDetails2RequestPaymentButton = leadDetails2RequestPaymentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionRequestPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionRequestPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.ld_section_request_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionRequestPaymentBinding bind(@NonNull View rootView) {
    // Looks up the required child and reports it if missing.
    int id;
    missingId: {
      // Only one child is required, so the labelled block has a single lookup before the return.
      id = R.id.leadDetails2RequestPaymentButton;
      Button leadDetails2RequestPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (leadDetails2RequestPaymentButton == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root is any other view type.
      return new LdSectionRequestPaymentBinding((LinearLayout) rootView,
          leadDetails2RequestPaymentButton);
    }
    // id still holds the button's id here, so the message reads like Missing required view with
    // ID: com.norrino.pros:id/leadDetails2RequestPaymentButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
