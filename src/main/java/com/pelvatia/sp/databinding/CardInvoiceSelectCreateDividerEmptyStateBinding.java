/*
 * Binds the card_invoice_select_create_divider_empty_state layout, which has no child views to
 * look up. Its single public field is the root view itself, so bind only checks that the view is
 * non-null and stores it twice.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatia.sp.R;

public final class CardInvoiceSelectCreateDividerEmptyStateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View cardInvoiceSelectDividerOrTextStart;

  private CardInvoiceSelectCreateDividerEmptyStateBinding(@NonNull View rootView,
      @NonNull View cardInvoiceSelectDividerOrTextStart) {
    this.rootView = rootView;
    this.cardInvoiceSelectDividerOrTextStart = cardInvoiceSelectDividerOrTextStart;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInvoiceSelectCreateDividerEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardInvoiceSelectCreateDividerEmptyStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.card_invoice_select_create_divider_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardInvoiceSelectCreateDividerEmptyStateBinding bind(@NonNull View rootView) {
    // With no children to find, this explicit check is the only validation bind performs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CardInvoiceSelectCreateDividerEmptyStateBinding(rootView, rootView);
  }
}
