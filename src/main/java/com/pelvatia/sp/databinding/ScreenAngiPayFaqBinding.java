/*
 * Wraps the FAQ layout's root with its back-arrow image and question list, giving typed access to
 * both after one lookup pass. The inflate overloads hand the inflated tree to bind, which looks
 * the two views up in field order, casts the root to LinearLayout and calls the private
 * constructor. The first view not found stops the pass with a NullPointerException naming its ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_angi_pay_faq: one field per view with an ID, set once by bind.
 */
public final class ScreenAngiPayFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView angiPayFaqToolbarBackArrow;

  @NonNull
  public final RecyclerView angiPayFaqRvQuestions;

  private ScreenAngiPayFaqBinding(@NonNull LinearLayout rootView, @NonNull ImageView angiPayFaqToolbarBackArrow, @NonNull RecyclerView angiPayFaqRvQuestions) {
    this.rootView = rootView;
    this.angiPayFaqToolbarBackArrow = angiPayFaqToolbarBackArrow;
    this.angiPayFaqRvQuestions = angiPayFaqRvQuestions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAngiPayFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAngiPayFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; it is added to parent only when asked, so a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.screen_angi_pay_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenAngiPayFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.angi_pay_faq_toolbar_back_arrow;
      ImageView angiPayFaqToolbarBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (angiPayFaqToolbarBackArrow == null) {
        break missingId;
      }

      // Reached only when the back arrow was found; id is overwritten here, so if the list is
      // missing the error names angi_pay_faq_rv_questions, not the arrow.
      id = R.id.angi_pay_faq_rv_questions;
      RecyclerView angiPayFaqRvQuestions = ViewBindings.findChildViewById(rootView, id);
      if (angiPayFaqRvQuestions == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed and throws ClassCastException if the layout root
      // is not a LinearLayout.
      return new ScreenAngiPayFaqBinding((LinearLayout) rootView, angiPayFaqToolbarBackArrow, angiPayFaqRvQuestions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
