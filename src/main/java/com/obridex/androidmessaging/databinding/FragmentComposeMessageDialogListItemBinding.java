/*
 * Binds a list row of the compose-message dialog, a ConstraintLayout with an avatar, a divider and
 * two text views, to typed fields. The one-argument inflate yields a detached row. The
 * three-argument form lets a container supply layout parameters and optionally adds the row to it.
 * bind resolves the four children in order and throws with the name of the first one that is
 * absent.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.core.ui.MessagingAvatarView;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentComposeMessageDialogListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MessagingAvatarView avatar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView otherUserName;

  @NonNull
  public final TextView taskDescription;

  /**
   * Only stores references; the views stay in the inflated tree and are not copied.
   */
  private FragmentComposeMessageDialogListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MessagingAvatarView avatar, @NonNull View divider,
      @NonNull TextView otherUserName, @NonNull TextView taskDescription) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.divider = divider;
    this.otherUserName = otherUserName;
    this.taskDescription = taskDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeMessageDialogListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned row has no
    // container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeMessageDialogListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation and before bind, so bind works on the same root whether or
    // not it was added to parent.
    View root = inflater.inflate(R.layout.fragment_compose_message_dialog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeMessageDialogListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      // The avatar uses the project's own view class; the generic lookup result is checked at this
      // assignment, so a different view class under this id fails with ClassCastException rather
      // than reaching the null check.
      MessagingAvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.other_user_name;
      TextView otherUserName = ViewBindings.findChildViewById(rootView, id);
      if (otherUserName == null) {
        break missingId;
      }

      id = R.id.task_description;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; the four children are passed in the order the
      // constructor declares them.
      return new FragmentComposeMessageDialogListItemBinding((ConstraintLayout) rootView, avatar,
          divider, otherUserName, taskDescription);
    }
    // Reached only through a break with id still set to the failed lookup, for example
    // task_description when the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
