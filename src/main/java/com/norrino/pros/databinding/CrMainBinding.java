/*
 * Binds the cr_main layout, whose root is a LinearLayout, to typed references for its divider,
 * credit-request container, lead info text, nested toolbar binding and request button. inflate
 * creates the tree and always routes through bind. bind resolves each child by ID in order and
 * throws a NullPointerException naming the first one it cannot find. crRoot comes from no lookup:
 * it is the root view itself, so crRoot and getRoot() return the same object.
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
import com.norrino.pros.views.CreditRequestContainer;

public final class CrMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View crDivider;

  /**
   * Same object as rootView, exposed under the layout's own ID name.
   */
  @NonNull
  public final LinearLayout crRoot;

  @NonNull
  public final CreditRequestContainer creditRequestContainer;

  @NonNull
  public final TextView leadInfoText;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final Button requestCredit;

  private CrMainBinding(@NonNull LinearLayout rootView, @NonNull View crDivider,
      @NonNull LinearLayout crRoot, @NonNull CreditRequestContainer creditRequestContainer,
      @NonNull TextView leadInfoText, @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull Button requestCredit) {
    this.rootView = rootView;
    this.crDivider = crDivider;
    this.crRoot = crRoot;
    this.creditRequestContainer = creditRequestContainer;
    this.leadInfoText = leadInfoText;
    this.mainToolbar = mainToolbar;
    this.requestCredit = requestCredit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is deferred so the parent only shapes layout params; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.cr_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrMainBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id left at the ID that failed, so the shared error path
    // below can name it.
    missingId: {
      id = R.id.cr_divider;
      View crDivider = ViewBindings.findChildViewById(rootView, id);
      if (crDivider == null) {
        break missingId;
      }

      // The cast happens after the divider check, so a non-LinearLayout root with a missing
      // divider reports the divider, while one with a divider present throws ClassCastException
      // here.
      LinearLayout crRoot = (LinearLayout) rootView;

      id = R.id.credit_request_container;
      CreditRequestContainer creditRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditRequestContainer == null) {
        break missingId;
      }

      id = R.id.lead_info_text;
      TextView leadInfoText = ViewBindings.findChildViewById(rootView, id);
      if (leadInfoText == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before request_credit is checked, so any failure
      // inside it surfaces first.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.request_credit;
      Button requestCredit = ViewBindings.findChildViewById(rootView, id);
      if (requestCredit == null) {
        break missingId;
      }

      return new CrMainBinding((LinearLayout) rootView, crDivider, crRoot, creditRequestContainer,
          leadInfoText, binding_mainToolbar, requestCredit);
    }
    // For example, if lead_info_text and request_credit are both absent, id still holds
    // lead_info_text, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
