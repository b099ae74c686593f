/*
 * Gives typed access to a row layout with a task label, an amount label, a switch, a view over
 * that switch and a divider. inflate builds the row and passes it to bind. bind looks up the five
 * children in a fixed order and throws on the first one missing, so a returned binding has no null
 * fields.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.toggle.AngiSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServiceTaskListTaskRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so bind accepts any view type under the divider_1 ID.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View toggleOverlay;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final AngiSwitch tvToggle;

  /**
   * Private so instances come only from bind once all five lookups have succeeded.
   */
  private ServiceTaskListTaskRowBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull View toggleOverlay, @NonNull TextView tvAmount, @NonNull TextView tvTask,
      @NonNull AngiSwitch tvToggle) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.toggleOverlay = toggleOverlay;
    this.tvAmount = tvAmount;
    this.tvTask = tvTask;
    this.tvToggle = tvToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceTaskListTaskRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceTaskListTaskRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout params. Attaching happens next on request and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.service_task_list_task_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceTaskListTaskRowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id holding its own ID. For example, a missing
    // tv_toggle means the four earlier lookups passed and the message names tv_toggle.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.toggle_overlay;
      View toggleOverlay = ViewBindings.findChildViewById(rootView, id);
      if (toggleOverlay == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvTask;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      AngiSwitch tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ServiceTaskListTaskRowBinding((LinearLayout) rootView, divider1, toggleOverlay,
          tvAmount, tvTask, tvToggle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
