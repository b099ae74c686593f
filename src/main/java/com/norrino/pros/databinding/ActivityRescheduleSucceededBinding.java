/*
 * Binds a LinearLayout-rooted layout into non-null final fields: two plain divider Views, an icon
 * ImageView and four instruction TextViews. Each inflate overload passes the new root to bind,
 * which resolves the seven IDs in order. The first absent ID stops the lookups and throws a
 * NullPointerException carrying its resource name, so no partly filled binding is ever returned.
 */
package com.norrino.pros.databinding;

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

import com.norrino.pros.R;

public final class ActivityRescheduleSucceededBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, like divider2, so any widget class placed under divider_1 or divider_2
   * binds without a cast failure.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The four instruction fields map one to one onto tv_instruction_1 through tv_instruction_4,
   * each number matching its ID suffix.
   */
  @NonNull
  public final TextView tvInstruction1;

  @NonNull
  public final TextView tvInstruction2;

  @NonNull
  public final TextView tvInstruction3;

  @NonNull
  public final TextView tvInstruction4;

  private ActivityRescheduleSucceededBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull ImageView ivIcon, @NonNull TextView tvInstruction1,
      @NonNull TextView tvInstruction2, @NonNull TextView tvInstruction3,
      @NonNull TextView tvInstruction4) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivIcon = ivIcon;
    this.tvInstruction1 = tvInstruction1;
    this.tvInstruction2 = tvInstruction2;
    this.tvInstruction3 = tvInstruction3;
    this.tvInstruction4 = tvInstruction4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRescheduleSucceededBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRescheduleSucceededBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the new root rather than the parent. addView below then
    // attaches it, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reschedule_succeeded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRescheduleSucceededBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name below.
    int id;
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_instruction_1;
      TextView tvInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction1 == null) {
        break missingId;
      }

      id = R.id.tv_instruction_2;
      TextView tvInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction2 == null) {
        break missingId;
      }

      id = R.id.tv_instruction_3;
      TextView tvInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction3 == null) {
        break missingId;
      }

      id = R.id.tv_instruction_4;
      TextView tvInstruction4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new ActivityRescheduleSucceededBinding((LinearLayout) rootView, divider1, divider2,
          ivIcon, tvInstruction1, tvInstruction2, tvInstruction3, tvInstruction4);
    }
    // Reached by a break, with id set to the lookup that failed. For example, if only
    // tv_instruction_3 is missing, id is R.id.tv_instruction_3 and tv_instruction_4 is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
