/*
 * Binds the tell_us_more_feedback_view layout: a ConstraintLayout root with two TextViews, a
 * PrimaryButton, an InputTextFieldComponent and a divider view. Either inflate overload builds the
 * tree and passes it to bind, which can also be called on a tree inflated elsewhere. bind looks up
 * all five children by id and throws naming the first one not found, so each field of a returned
 * binding is non-null and belongs to that one tree.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.inputtext.InputTextFieldComponent;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class TellUsMoreFeedbackViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tellUsMoreBody;

  @NonNull
  public final PrimaryButton tellUsMoreButton;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for the
   * divider.
   */
  @NonNull
  public final View tellUsMoreDivider;

  @NonNull
  public final TextView tellUsMoreHeadline;

  @NonNull
  public final InputTextFieldComponent tellUsMoreInput;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private TellUsMoreFeedbackViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tellUsMoreBody,
      @NonNull PrimaryButton tellUsMoreButton, @NonNull View tellUsMoreDivider,
      @NonNull TextView tellUsMoreHeadline, @NonNull InputTextFieldComponent tellUsMoreInput) {
    this.rootView = rootView;
    this.tellUsMoreBody = tellUsMoreBody;
    this.tellUsMoreButton = tellUsMoreButton;
    this.tellUsMoreDivider = tellUsMoreDivider;
    this.tellUsMoreHeadline = tellUsMoreHeadline;
    this.tellUsMoreInput = tellUsMoreInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TellUsMoreFeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TellUsMoreFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is this layout's own root, not parent; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.tell_us_more_feedback_view, parent, false);
    // Calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TellUsMoreFeedbackViewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Order is body, button, divider, headline, input. A null lookup jumps past the return to the
    // error path with id still holding that lookup's id.
    missingId: {
      id = R.id.tell_us_more_body;
      TextView tellUsMoreBody = ViewBindings.findChildViewById(rootView, id);
      if (tellUsMoreBody == null) {
        break missingId;
      }

      id = R.id.tell_us_more_button;
      PrimaryButton tellUsMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (tellUsMoreButton == null) {
        break missingId;
      }

      id = R.id.tell_us_more_divider;
      View tellUsMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (tellUsMoreDivider == null) {
        break missingId;
      }

      id = R.id.tell_us_more_headline;
      TextView tellUsMoreHeadline = ViewBindings.findChildViewById(rootView, id);
      if (tellUsMoreHeadline == null) {
        break missingId;
      }

      id = R.id.tell_us_more_input;
      InputTextFieldComponent tellUsMoreInput = ViewBindings.findChildViewById(rootView, id);
      if (tellUsMoreInput == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new TellUsMoreFeedbackViewBinding((ConstraintLayout) rootView, tellUsMoreBody,
          tellUsMoreButton, tellUsMoreDivider, tellUsMoreHeadline, tellUsMoreInput);
    }
    // The message names the missing view by its package:type/entry resource name; later missing
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
