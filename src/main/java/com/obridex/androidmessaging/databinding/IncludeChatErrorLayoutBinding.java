/*
 * Wraps the include_chat_error_layout layout: a heading, icon, retry button and subheading under a
 * ConstraintLayout root. bind checks the four children in that order and throws a
 * NullPointerException naming the first missing id. inflate loads the layout and defers to bind.
 * The message thread binding wraps its slot 4 view with bind, and leaves that field null when the
 * slot is empty.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class IncludeChatErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorPageHeading;

  @NonNull
  public final ImageView errorPageIcon;

  /**
   * Exposed so callers can attach a retry action; this class sets no listener on it.
   */
  @NonNull
  public final Button errorPageRetryButton;

  @NonNull
  public final TextView errorPageSubheading;

  private IncludeChatErrorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorPageHeading, @NonNull ImageView errorPageIcon,
      @NonNull Button errorPageRetryButton, @NonNull TextView errorPageSubheading) {
    this.rootView = rootView;
    this.errorPageHeading = errorPageHeading;
    this.errorPageIcon = errorPageIcon;
    this.errorPageRetryButton = errorPageRetryButton;
    this.errorPageSubheading = errorPageSubheading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root for bind, while a given parent still supplies layout
    // params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_chat_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatErrorLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If the heading exists but the icon is missing, id holds error_page_icon when the block
      // breaks, and the button and subheading are never searched.
      id = R.id.error_page_heading;
      TextView errorPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (errorPageHeading == null) {
        break missingId;
      }

      id = R.id.error_page_icon;
      ImageView errorPageIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorPageIcon == null) {
        break missingId;
      }

      id = R.id.error_page_retry_button;
      Button errorPageRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorPageRetryButton == null) {
        break missingId;
      }

      id = R.id.error_page_subheading;
      TextView errorPageSubheading = ViewBindings.findChildViewById(rootView, id);
      if (errorPageSubheading == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast requires the root to be a
      // ConstraintLayout.
      return new IncludeChatErrorLayoutBinding((ConstraintLayout) rootView, errorPageHeading,
          errorPageIcon, errorPageRetryButton, errorPageSubheading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the first id that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
