/*
 * Binds the item_billing_empty layout: a LinearLayout root with one required PrimaryButton.
 * inflate creates the views and passes them to bind, which finds the button by id and builds the
 * instance, or throws if the button is absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ItemBillingEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrimaryButton emptyStateButton;

  private ItemBillingEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull PrimaryButton emptyStateButton) {
    this.rootView = rootView;
    this.emptyStateButton = emptyStateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_billing_empty, parent, false);
    // Attaching needs a non-null parent. The inflate call above only borrows it for layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; on failure, id is left set to R.id.empty_state_button for the message.
      id = R.id.empty_state_button;
      PrimaryButton emptyStateButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBillingEmptyBinding((LinearLayout) rootView, emptyStateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
