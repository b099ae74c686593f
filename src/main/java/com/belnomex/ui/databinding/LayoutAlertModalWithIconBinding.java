/*
 * Binds the layout_alert_modal_with_icon layout: a LinearLayout root with an icon, a title, two
 * body texts, a Material divider, a close icon, and positive and negative buttons. inflate builds
 * the tree and calls bind, which resolves the eight children by id in a fixed order. bind returns
 * the holder only when all are present and reports the first missing id in a NullPointerException.
 */
package com.belnomex.ui.databinding;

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

import com.belnomex.ui.R;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class LayoutAlertModalWithIconBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView body2;

  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SecondaryNeutralButton negativeButton;

  @NonNull
  public final PrimaryButton positiveButton;

  @NonNull
  public final TextView title;

  /**
   * Takes the references without checks; bind is the path that verifies them.
   */
  public LayoutAlertModalWithIconBinding(@NonNull LinearLayout rootView, @NonNull TextView body,
      @NonNull TextView body2, @NonNull ImageView close, @NonNull MaterialDivider divider,
      @NonNull ImageView icon, @NonNull SecondaryNeutralButton negativeButton,
      @NonNull PrimaryButton positiveButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.body2 = body2;
    this.close = close;
    this.divider = divider;
    this.icon = icon;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAlertModalWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlertModalWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attachment happens in the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_alert_modal_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAlertModalWithIconBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // body2 is a second, separate text view, so a layout that merges both bodies into one view
      // fails here.
      id = R.id.body2;
      TextView body2 = ViewBindings.findChildViewById(rootView, id);
      if (body2 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider must be a MaterialDivider; a plain View with this id passes the null check but
      // fails the typed assignment with ClassCastException.
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.negative_button;
      SecondaryNeutralButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      PrimaryButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Needs a LinearLayout root for the cast.
      return new LayoutAlertModalWithIconBinding((LinearLayout) rootView, body, body2, close,
          divider, icon, negativeButton, positiveButton, title);
    }
    // Example: if only title is missing, the seven earlier lookups succeed and the message names
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
