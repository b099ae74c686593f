/*
 * Binds the item_billing_error layout, whose root ConstraintLayout is exposed as billingError
 * alongside four required children: two texts, an icon and a primary button. inflate builds the
 * layout unattached, adds it to the parent when asked, then calls bind, which looks the children
 * up in order and throws a NullPointerException naming the first id it cannot find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ItemBillingErrorBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns both from the one root view, so this field needs no
   * lookup and can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout billingError;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView errorPageIcon;

  @NonNull
  public final Button errorPrimaryButton;

  @NonNull
  public final TextView errorTitle;

  private ItemBillingErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout billingError,
      @NonNull TextView errorMessage,
      @NonNull ImageView errorPageIcon,
      @NonNull Button errorPrimaryButton, @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.billingError = billingError;
    this.errorMessage = errorMessage;
    this.errorPageIcon = errorPageIcon;
    this.errorPrimaryButton = errorPrimaryButton;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be built for it, but attaching stays off here so
    // bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_billing_error, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The root is taken as billingError directly instead of searched for, because
      // findChildViewById only looks below the root and would never return it.
      ConstraintLayout billingError = (ConstraintLayout) rootView;

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.error_page_icon;
      ImageView errorPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorPageIcon == null) {
        break missingId;
      }

      id = R.id.errorPrimaryButton;
      Button errorPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorPrimaryButton == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ItemBillingErrorBinding((ConstraintLayout) rootView, billingError, errorMessage,
          errorPageIcon, errorPrimaryButton, errorTitle);
    }
    // errorMessage is checked first, so when several children are absent the message names that
    // one, e.g. a layout missing both errorMessage and errorTitle reports errorMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
