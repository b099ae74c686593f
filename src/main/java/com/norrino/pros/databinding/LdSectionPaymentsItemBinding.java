/*
 * Binds the ld_section_payments_item layout, a LinearLayout root with two TextViews and an
 * ImageView, to typed fields. Inflating goes through bind, which finds each child by id and builds
 * the binding only once all three are present. A missing child raises a NullPointerException
 * naming its resource, so a returned binding never holds null views.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class LdSectionPaymentsItemBinding implements ViewBinding {
  /**
   * Set only from bind, as the inflated or supplied root cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ldPaymentsSectionItemAmount;

  @NonNull
  public final ImageView ldPaymentsSectionItemArrow;

  @NonNull
  public final TextView ldPaymentsSectionItemText;

  private LdSectionPaymentsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ldPaymentsSectionItemAmount,
      @NonNull ImageView ldPaymentsSectionItemArrow, @NonNull TextView ldPaymentsSectionItemText) {
    this.rootView = rootView;
    this.ldPaymentsSectionItemAmount = ldPaymentsSectionItemAmount;
    this.ldPaymentsSectionItemArrow = ldPaymentsSectionItemArrow;
    this.ldPaymentsSectionItemText = ldPaymentsSectionItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionPaymentsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it also gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionPaymentsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens separately below, so bind
    // receives the item root and not the parent.
    View root = inflater.inflate(R.layout.ld_section_payments_item, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionPaymentsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one missing.
    int id;
    // Each failed lookup breaks out with id still set to that child's id, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.ldPaymentsSectionItemAmount;
      TextView ldPaymentsSectionItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (ldPaymentsSectionItemAmount == null) {
        break missingId;
      }

      id = R.id.ldPaymentsSectionItemArrow;
      ImageView ldPaymentsSectionItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (ldPaymentsSectionItemArrow == null) {
        break missingId;
      }

      id = R.id.ldPaymentsSectionItemText;
      TextView ldPaymentsSectionItemText = ViewBindings.findChildViewById(rootView, id);
      if (ldPaymentsSectionItemText == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the supplied root is of any other type.
      return new LdSectionPaymentsItemBinding((LinearLayout) rootView, ldPaymentsSectionItemAmount,
          ldPaymentsSectionItemArrow, ldPaymentsSectionItemText);
    }
    // The resolved name has the form package:id/entry, for example
    // com.norrino.pros:id/ldPaymentsSectionItemText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
