/*
 * Gives typed access to the close image, the terms text and the consent button of the
 * dialog_interchange_fee layout, whose root is a LinearLayout. The inflate overloads inflate the
 * layout without letting the inflater attach it and pass the root to bind. bind finds the three
 * views in a fixed order and throws on the first one that is absent. A root that is not a
 * LinearLayout causes a ClassCastException only after all three views were found.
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
 * Binding for dialog_interchange_fee: one field per view with an ID, set once by bind.
 */
public final class DialogInterchangeFeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView interchangeFeeIvCloseAction;

  @NonNull
  public final TextView interchangeFeeBtnShowTerms;

  @NonNull
  public final Button interchangeFeeBtnConsent;

  private DialogInterchangeFeeBinding(@NonNull LinearLayout rootView, @NonNull ImageView interchangeFeeIvCloseAction, @NonNull TextView interchangeFeeBtnShowTerms, @NonNull Button interchangeFeeBtnConsent) {
    this.rootView = rootView;
    this.interchangeFeeIvCloseAction = interchangeFeeIvCloseAction;
    this.interchangeFeeBtnShowTerms = interchangeFeeBtnShowTerms;
    this.interchangeFeeBtnConsent = interchangeFeeBtnConsent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterchangeFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterchangeFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because attachToRoot is false. addView then attaches it when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_interchange_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterchangeFeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Trace: if the close image and terms text exist but the consent button does not, id ends as
      // interchange_fee_btn_consent and the message names that ID.
      id = R.id.interchange_fee_iv_close_action;
      ImageView interchangeFeeIvCloseAction = ViewBindings.findChildViewById(rootView, id);
      if (interchangeFeeIvCloseAction == null) {
        break missingId;
      }

      id = R.id.interchange_fee_btn_show_terms;
      TextView interchangeFeeBtnShowTerms = ViewBindings.findChildViewById(rootView, id);
      if (interchangeFeeBtnShowTerms == null) {
        break missingId;
      }

      id = R.id.interchange_fee_btn_consent;
      // This field requires a Button or a subclass, so a plain TextView with this ID would fail
      // the cast at this assignment.
      Button interchangeFeeBtnConsent = ViewBindings.findChildViewById(rootView, id);
      if (interchangeFeeBtnConsent == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root type surfaces as ClassCastException rather than as a
      // missing-view error.
      return new DialogInterchangeFeeBinding((LinearLayout) rootView, interchangeFeeIvCloseAction, interchangeFeeBtnShowTerms, interchangeFeeBtnConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
