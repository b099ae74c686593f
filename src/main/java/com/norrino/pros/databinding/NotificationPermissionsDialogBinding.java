/*
 * Binds the dialog_notification_permissions layout to its message and title text views and two
 * buttons under a ConstraintLayout root. inflate builds the tree and passes the root to bind,
 * which finds each child by id in order and returns the binding only once all four are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class NotificationPermissionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Both buttons are plain Button fields; nothing here attaches listeners, so click handling is
   * left to whoever holds the binding.
   */
  @NonNull
  public final Button testingButton;

  @NonNull
  public final Button testingNegativeButton;

  @NonNull
  public final TextView title;

  private NotificationPermissionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull Button testingButton,
      @NonNull Button testingNegativeButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.message = message;
    this.testingButton = testingButton;
    this.testingNegativeButton = testingNegativeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notification_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationPermissionsDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    // Example: a layout lacking only testingNegativeButton gets past message and testingButton,
    // breaks with id set to that button's id, and the exception text ends with its resource name.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.testingButton;
      Button testingButton = ViewBindings.findChildViewById(rootView, id);
      if (testingButton == null) {
        break missingId;
      }

      id = R.id.testingNegativeButton;
      Button testingNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (testingNegativeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the unchecked cast throws ClassCastException
      // otherwise, after all four lookups have passed.
      return new NotificationPermissionsDialogBinding((ConstraintLayout) rootView, message,
          testingButton, testingNegativeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
