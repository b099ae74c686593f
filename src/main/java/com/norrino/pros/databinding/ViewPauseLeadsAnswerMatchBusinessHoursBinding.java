/*
 * Binds the pause-leads answer row layout: a LinearLayout root holding a chevron ImageView, a
 * ConstraintLayout container, an item TextView and a plain View. bind, reached directly or through
 * the inflate overloads, looks up the four children by id and yields an instance only if all of
 * them exist.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewPauseLeadsAnswerMatchBusinessHoursBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView itemText;

  /**
   * Bound under the generic id view and typed only as View.
   */
  @NonNull
  public final View view;

  private ViewPauseLeadsAnswerMatchBusinessHoursBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chevronRight, @NonNull ConstraintLayout container,
      @NonNull TextView itemText, @NonNull View view) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.container = container;
    this.itemText = itemText;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPauseLeadsAnswerMatchBusinessHoursBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPauseLeadsAnswerMatchBusinessHoursBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the row root itself, which is what bind needs;
    // passing true would make the inflater return the parent instead.
    View root = inflater.inflate(R.layout.view_pause_leads_answer_match_business_hours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPauseLeadsAnswerMatchBusinessHoursBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      // The lookup searches only this row's view tree, so a view with the same id elsewhere on
      // screen is not picked up.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_text;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All four children were found; the root is cast to LinearLayout, the type getRoot returns.
      return new ViewPauseLeadsAnswerMatchBusinessHoursBinding((LinearLayout) rootView, chevronRight,
          container, itemText, view);
    }
    // Reached only by a break. The id still names the failed lookup, for example R.id.item_text
    // when the chevron and container were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
