/*
 * Binds the cr_adjacent_header_item layout, a LinearLayout root holding a CreditServiceProvider
 * view and a link TextView. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and hands the root to bind. bind looks up both children in order, then
 * either builds the binding or throws, naming the first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.creditreport.view.CreditServiceProvider;

@Instrumented
public final class CrAdjacentHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CreditServiceProvider creditServiceProvider;

  @NonNull
  public final TextView linkTV;

  private CrAdjacentHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull CreditServiceProvider creditServiceProvider, @NonNull TextView linkTV) {
    this.rootView = rootView;
    this.creditServiceProvider = creditServiceProvider;
    this.linkTV = linkTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrAdjacentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrAdjacentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cr_adjacent_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrAdjacentHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and falls through to the throw, with id still
    // holding the failed lookup; for example, if linkTV is missing, id equals R.id.linkTV there
    // and the message names that entry.
    missingId: {
      id = R.id.credit_service_provider;
      CreditServiceProvider creditServiceProvider = ViewBindings.findChildViewById(rootView, id);
      if (creditServiceProvider == null) {
        break missingId;
      }

      id = R.id.linkTV;
      TextView linkTV = ViewBindings.findChildViewById(rootView, id);
      if (linkTV == null) {
        break missingId;
      }

      return new CrAdjacentHeaderItemBinding((LinearLayout) rootView, creditServiceProvider,
          linkTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
