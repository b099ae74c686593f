/*
 * Binds a delinquency banner with a LinearLayout root and views body and title (both
 * LinearLayouts), a toggle ImageView, delinquency text and an update payment info button. Unlike
 * the dialog bindings, inflate creates a detached root, attaches it only on request, and binds
 * that new root rather than the parent. bind resolves the five views in order and throws on the
 * first missing one.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for delinquency_banner.xml.
 */
public final class DelinquencyBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView delinquencyText;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final ImageView toggle;

  @NonNull
  public final Button updatePaymentInfoButton;

  private DelinquencyBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body, @NonNull TextView delinquencyText, @NonNull LinearLayout title, @NonNull ImageView toggle, @NonNull Button updatePaymentInfoButton) {
    this.rootView = rootView;
    this.body = body;
    this.delinquencyText = delinquencyText;
    this.title = title;
    this.toggle = toggle;
    this.updatePaymentInfoButton = updatePaymentInfoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DelinquencyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no container layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DelinquencyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached; if attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.delinquency_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DelinquencyBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is typed LinearLayout, so replacing it in the layout with another container class
      // makes binding fail with ClassCastException.
      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.delinquency_text;
      TextView delinquencyText = ViewBindings.findChildViewById(rootView, id);
      if (delinquencyText == null) {
        break missingId;
      }

      // Here the title ID must resolve to a LinearLayout, unlike the dialog bindings, where the
      // same ID name is a TextView.
      id = R.id.title;
      LinearLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle;
      ImageView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.update_payment_info_button;
      Button updatePaymentInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePaymentInfoButton == null) {
        break missingId;
      }

      // The root is cast after all five lookups, so a missing ID is reported before a wrong root
      // type.
      return new DelinquencyBannerBinding((LinearLayout) rootView, body, delinquencyText, title, toggle, updatePaymentInfoButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
