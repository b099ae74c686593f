/*
 * Wraps the calendar footer list-item layout, keeping its root LinearLayout and its description
 * TextView so callers reach them without repeated lookups. Either inflate overload builds the view
 * tree and passes it to bind. bind finds the child, checks that it exists and creates the
 * instance. bind can also be called on a view that was inflated elsewhere.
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

import com.norrino.pros.R;

public final class ListItemEditCalendarFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarFooterDescription;

  private ListItemEditCalendarFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarFooterDescription) {
    this.rootView = rootView;
    this.calendarFooterDescription = calendarFooterDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEditCalendarFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEditCalendarFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // parameters. Attachment happens below, and only when asked for. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.list_item_edit_calendar_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEditCalendarFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on a miss, the code after the labeled block can
      // report which view was absent.
      id = R.id.calendar_footer_description;
      TextView calendarFooterDescription = ViewBindings.findChildViewById(rootView, id);
      if (calendarFooterDescription == null) {
        break missingId;
      }

      return new ListItemEditCalendarFooterBinding((LinearLayout) rootView,
          calendarFooterDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
