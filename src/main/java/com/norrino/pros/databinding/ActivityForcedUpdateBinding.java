/*
 * Gives typed, non-null handles to the five child views of the activity_forced_update layout,
 * whose root is a FrameLayout. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * required child by id and builds an instance only when all of them are found. The handles are
 * final and set once, so a binding stays tied to the one view tree it was made from.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ActivityForcedUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appMessageDismissButton;

  @NonNull
  public final TextView appMessageMessage;

  @NonNull
  public final PrimaryButton appMessagePrimaryButton;

  @NonNull
  public final SecondaryNeutralButton appMessageSecondaryButton;

  @NonNull
  public final TextView appMessageTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityForcedUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appMessageDismissButton, @NonNull TextView appMessageMessage,
      @NonNull PrimaryButton appMessagePrimaryButton,
      @NonNull SecondaryNeutralButton appMessageSecondaryButton, @NonNull TextView appMessageTitle) {
    this.rootView = rootView;
    this.appMessageDismissButton = appMessageDismissButton;
    this.appMessageMessage = appMessageMessage;
    this.appMessagePrimaryButton = appMessagePrimaryButton;
    this.appMessageSecondaryButton = appMessageSecondaryButton;
    this.appMessageTitle = appMessageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForcedUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: the root is not attached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForcedUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so inflate returns the layout's own root
    // rather than parent; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_forced_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForcedUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step stores its id and then leaves this labeled block on a null lookup. Reaching the
    // return means all five views were found, checked from the dismiss button down to the title.
    missingId: {
      id = R.id.app_message_dismiss_button;
      ImageView appMessageDismissButton = ViewBindings.findChildViewById(rootView, id);
      if (appMessageDismissButton == null) {
        break missingId;
      }

      id = R.id.app_message_message;
      TextView appMessageMessage = ViewBindings.findChildViewById(rootView, id);
      if (appMessageMessage == null) {
        break missingId;
      }

      id = R.id.app_message_primary_button;
      PrimaryButton appMessagePrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (appMessagePrimaryButton == null) {
        break missingId;
      }

      id = R.id.app_message_secondary_button;
      SecondaryNeutralButton appMessageSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (appMessageSecondaryButton == null) {
        break missingId;
      }

      id = R.id.app_message_title;
      TextView appMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (appMessageTitle == null) {
        break missingId;
      }

      // The cast requires the given view to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityForcedUpdateBinding((FrameLayout) rootView, appMessageDismissButton,
          appMessageMessage, appMessagePrimaryButton, appMessageSecondaryButton, appMessageTitle);
    }
    // getResourceName gives the package:type/entry form of the id. Only the first missing view is
    // named: if both the message and the title are absent, the error names only the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
