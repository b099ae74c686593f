/*
 * Gives typed access to a LinearLayout-rooted info layout holding a body text, a confirm button
 * and a toolbar. Unlike the other bindings here, inflate creates a new root view and attaches it
 * only on request. bind checks that all three children exist and that the root is a LinearLayout.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_estimated_calls_info.xml.
 */
public final class ScreenEstimatedCallsInfoBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView estimatedCallsBody;

  @NonNull
  public final Button gotItButton;

  @NonNull
  public final Toolbar toolbarEstimatedCallsInfo;

  private ScreenEstimatedCallsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView estimatedCallsBody, @NonNull Button gotItButton, @NonNull Toolbar toolbarEstimatedCallsInfo) {
    this.rootView = rootView;
    this.estimatedCallsBody = estimatedCallsBody;
    this.gotItButton = gotItButton;
    this.toolbarEstimatedCallsInfo = toolbarEstimatedCallsInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEstimatedCallsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEstimatedCallsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // attachment is done by the explicit addView below so that root stays the inflated view.
    View root = inflater.inflate(R.layout.screen_estimated_calls_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEstimatedCallsInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.estimated_calls_body;
      TextView estimatedCallsBody = ViewBindings.findChildViewById(rootView, id);
      if (estimatedCallsBody == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      Button gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.toolbar_estimated_calls_info;
      Toolbar toolbarEstimatedCallsInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEstimatedCallsInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view that is not a LinearLayout,
      // even when all three children were found.
      return new ScreenEstimatedCallsInfoBinding((LinearLayout) rootView, estimatedCallsBody, gotItButton, toolbarEstimatedCallsInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
