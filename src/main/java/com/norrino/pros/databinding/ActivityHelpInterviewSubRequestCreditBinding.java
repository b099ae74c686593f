/*
 * Inflates the request-credit help layout and binds the nested LinearLayout
 * credit_request_container beneath a LinearLayout root. Both inflate overloads end in bind, which
 * returns only when the container is found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityHelpInterviewSubRequestCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout creditRequestContainer;

  private ActivityHelpInterviewSubRequestCreditBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout creditRequestContainer) {
    this.rootView = rootView;
    this.creditRequestContainer = creditRequestContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpInterviewSubRequestCreditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpInterviewSubRequestCreditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters. Attaching is done by addView below, so a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_interview_sub_request_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpInterviewSubRequestCreditBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If the container is absent, id still holds R.id.credit_request_container and the exception
    // message carries its resource name. If a view of another class has that id, assigning the
    // lookup result throws ClassCastException instead.
    missingId: {
      id = R.id.credit_request_container;
      LinearLayout creditRequestContainer = ViewBindings.findChildViewById(rootView, id);
      if (creditRequestContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the bound root is itself a LinearLayout.
      return new ActivityHelpInterviewSubRequestCreditBinding((LinearLayout) rootView,
          creditRequestContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
