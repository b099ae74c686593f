/*
 * Binds dialog_ol_engagement_prompt: inflate builds the view tree, and bind looks up the buttons
 * in accept, dismiss, remind order and builds the binding only once all are found, so no field is
 * null. A missing button stops the search and throws a NullPointerException naming its id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

/**
 * Binding for dialog_ol_engagement_prompt: the opportunity-lead engagement prompt's accept, remind and dismiss buttons.
 */
public final class DialogOlEngagementPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button olEngagementPromptAccept;

  @NonNull
  public final Button olEngagementPromptDismiss;

  @NonNull
  public final Button olEngagementPromptRemind;

  /**
   * All three are Buttons, so passing them in another order still compiles but binds the wrong
   * buttons; the call in bind matches this order.
   */
  private DialogOlEngagementPromptBinding(@NonNull LinearLayout rootView,
      @NonNull Button olEngagementPromptAccept, @NonNull Button olEngagementPromptDismiss,
      @NonNull Button olEngagementPromptRemind) {
    this.rootView = rootView;
    this.olEngagementPromptAccept = olEngagementPromptAccept;
    this.olEngagementPromptDismiss = olEngagementPromptDismiss;
    this.olEngagementPromptRemind = olEngagementPromptRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOlEngagementPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOlEngagementPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params; attachToRoot false keeps the returned view the dialog
    // layout's own root, and addView attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ol_engagement_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOlEngagementPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ol_engagement_prompt_accept;
      Button olEngagementPromptAccept = ViewBindings.findChildViewById(rootView, id);
      if (olEngagementPromptAccept == null) {
        break missingId;
      }
      id = R.id.ol_engagement_prompt_dismiss;
      Button olEngagementPromptDismiss = ViewBindings.findChildViewById(rootView, id);
      if (olEngagementPromptDismiss == null) {
        break missingId;
      }
      id = R.id.ol_engagement_prompt_remind;
      Button olEngagementPromptRemind = ViewBindings.findChildViewById(rootView, id);
      if (olEngagementPromptRemind == null) {
        break missingId;
      }
      // Throws ClassCastException here if the layout root is not a LinearLayout.
      return new DialogOlEngagementPromptBinding((LinearLayout) rootView, olEngagementPromptAccept,
          olEngagementPromptDismiss, olEngagementPromptRemind);
    }
    // E.g. with accept present and dismiss missing, id is ol_engagement_prompt_dismiss, the
    // message ends in "id/ol_engagement_prompt_dismiss", and remind is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
