/*
 * Binds the views of the ld_section_payments layout to typed fields: a FrameLayout root holding a
 * TextView, a LinearLayout, a ProgressBar and an ImageView. Both inflate overloads end in bind,
 * which looks each child up by id and calls the private constructor only after every lookup has
 * succeeded. Because bind is the only caller of that constructor, a binding never holds a null
 * field. A missing child stops binding with a NullPointerException that names the absent id, and a
 * root that is not a FrameLayout fails at the cast.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class LdSectionPaymentsBinding implements ViewBinding {
  /**
   * Holds the same object that inflate produced or that was passed to bind, cast to FrameLayout;
   * getRoot hands it back.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView ldPaymentsSectionEmpty;

  @NonNull
  public final LinearLayout ldPaymentsSectionItemContainer;

  @NonNull
  public final ProgressBar ldPaymentsSectionLoading;

  @NonNull
  public final ImageView ldPaymentsSectionRequest;

  private LdSectionPaymentsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView ldPaymentsSectionEmpty,
      @NonNull LinearLayout ldPaymentsSectionItemContainer,
      @NonNull ProgressBar ldPaymentsSectionLoading, @NonNull ImageView ldPaymentsSectionRequest) {
    this.rootView = rootView;
    this.ldPaymentsSectionEmpty = ldPaymentsSectionEmpty;
    this.ldPaymentsSectionItemContainer = ldPaymentsSectionItemContainer;
    this.ldPaymentsSectionLoading = ldPaymentsSectionLoading;
    this.ldPaymentsSectionRequest = ldPaymentsSectionRequest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent,
    // and bind needs the layout's own root. The parent is used only to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.ld_section_payments, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionPaymentsBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one missing.
    int id;
    // A break from this labelled block skips the return and falls through to the throw below, with
    // id still set to the lookup that failed.
    missingId: {
      id = R.id.ldPaymentsSectionEmpty;
      TextView ldPaymentsSectionEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ldPaymentsSectionEmpty == null) {
        break missingId;
      }

      id = R.id.ldPaymentsSectionItemContainer;
      LinearLayout ldPaymentsSectionItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (ldPaymentsSectionItemContainer == null) {
        break missingId;
      }

      id = R.id.ldPaymentsSectionLoading;
      ProgressBar ldPaymentsSectionLoading = ViewBindings.findChildViewById(rootView, id);
      if (ldPaymentsSectionLoading == null) {
        break missingId;
      }

      id = R.id.ldPaymentsSectionRequest;
      ImageView ldPaymentsSectionRequest = ViewBindings.findChildViewById(rootView, id);
      if (ldPaymentsSectionRequest == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new LdSectionPaymentsBinding((FrameLayout) rootView, ldPaymentsSectionEmpty,
          ldPaymentsSectionItemContainer, ldPaymentsSectionLoading, ldPaymentsSectionRequest);
    }
    // getResourceName turns the int id into text such as
    // com.norrino.pros:id/ldPaymentsSectionLoading, so the message names a readable resource
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
