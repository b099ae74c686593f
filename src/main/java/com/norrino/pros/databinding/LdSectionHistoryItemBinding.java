/*
 * Binds the ld_section_history_item layout, which has a LinearLayout root and three TextViews for
 * message, timestamp and title. bind finds the three by id, one after another, and passes them to
 * the private constructor. If one is absent, bind throws an exception naming the first absent
 * view, and the remaining lookups are skipped.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LdSectionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ldHistorySectionItemMessage;

  @NonNull
  public final TextView ldHistorySectionItemTimestamp;

  @NonNull
  public final TextView ldHistorySectionItemTitle;

  /**
   * The parameters come in message, timestamp, title order; bind passes its three lookups in the
   * same order.
   */
  private LdSectionHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ldHistorySectionItemMessage, @NonNull TextView ldHistorySectionItemTimestamp,
      @NonNull TextView ldHistorySectionItemTitle) {
    this.rootView = rootView;
    this.ldHistorySectionItemMessage = ldHistorySectionItemMessage;
    this.ldHistorySectionItemTimestamp = ldHistorySectionItemTimestamp;
    this.ldHistorySectionItemTitle = ldHistorySectionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by the addView call
    // below on a parent that must be non-null.
    View root = inflater.inflate(R.layout.ld_section_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed, which
    // the code after the block uses for the message.
    missingId: {
      id = R.id.ldHistorySectionItemMessage;
      TextView ldHistorySectionItemMessage = ViewBindings.findChildViewById(rootView, id);
      if (ldHistorySectionItemMessage == null) {
        break missingId;
      }

      id = R.id.ldHistorySectionItemTimestamp;
      TextView ldHistorySectionItemTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (ldHistorySectionItemTimestamp == null) {
        break missingId;
      }

      // Example: with message and timestamp found but no title, the break happens here with id
      // R.id.ldHistorySectionItemTitle.
      id = R.id.ldHistorySectionItemTitle;
      TextView ldHistorySectionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ldHistorySectionItemTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new LdSectionHistoryItemBinding((LinearLayout) rootView, ldHistorySectionItemMessage,
          ldHistorySectionItemTimestamp, ldHistorySectionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
