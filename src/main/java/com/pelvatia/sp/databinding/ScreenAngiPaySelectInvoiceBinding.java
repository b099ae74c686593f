/*
 * Holds typed references to the select-invoice screen's back button, list, progress view and an
 * embedded network-error layout. inflate adds the layout's views straight into the given parent
 * and then calls bind on that parent, so the binding's root is the caller's container rather than
 * a newly created view. bind looks up each view by ID in a fixed order, stops at the first one
 * that is absent, and reports that view's resource name in a NullPointerException.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

/**
 * Binding for screen_angi_pay_select_invoice: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPaySelectInvoiceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView angiPaySelectInvoiceToolbarBackButton;

  @NonNull
  public final RecyclerView angiPaySelectInvoiceContentRecyclerview;

  @NonNull
  public final MaterialProgressView progressBar;

  /**
   * The included network-error layout is wrapped in its own binding, so its inner views are
   * reached through this field rather than directly.
   */
  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  private ScreenAngiPaySelectInvoiceBinding(@NonNull View rootView, @NonNull ImageView angiPaySelectInvoiceToolbarBackButton, @NonNull RecyclerView angiPaySelectInvoiceContentRecyclerview, @NonNull MaterialProgressView progressBar, @NonNull NetworkErrorBinding networkErrorLayout) {
    this.rootView = rootView;
    this.angiPaySelectInvoiceToolbarBackButton = angiPaySelectInvoiceToolbarBackButton;
    this.angiPaySelectInvoiceContentRecyclerview = angiPaySelectInvoiceContentRecyclerview;
    this.progressBar = progressBar;
    this.networkErrorLayout = networkErrorLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPaySelectInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent, because the next line attaches the views to this parent
    // and bind then searches it, and neither step can work without it.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, the two-argument inflate attaches the inflated views to parent and
    // returns parent, so its return value is not needed.
    inflater.inflate(R.layout.screen_angi_pay_select_invoice, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenAngiPaySelectInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the ID of the view that was
    // not found; e.g. if the list is absent, the back button resolves, id becomes
    // angi_pay_select_invoice_content_recyclerview, and that name goes into the message.
    missingId: {
      id = R.id.angi_pay_select_invoice_toolbar_back_button;
      ImageView angiPaySelectInvoiceToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySelectInvoiceToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.angi_pay_select_invoice_content_recyclerview;
      RecyclerView angiPaySelectInvoiceContentRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (angiPaySelectInvoiceContentRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.network_error_layout;
      View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorLayout == null) {
        break missingId;
      }
      // The nested binding is built only after the included root view was found, so it never
      // receives null.
      NetworkErrorBinding binding_networkErrorLayout = NetworkErrorBinding.bind(networkErrorLayout);

      return new ScreenAngiPaySelectInvoiceBinding(rootView, angiPaySelectInvoiceToolbarBackButton, angiPaySelectInvoiceContentRecyclerview, progressBar, binding_networkErrorLayout);
    }
    // This line is reached only through a break; getResourceName turns the numeric id into a
    // readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
