/*
 * Connects the calendar-sync help detail layout to typed fields for its three text views. inflate
 * builds the view tree from that layout and passes its root to bind, which finds each view by id
 * and stores it with the root. If any view is absent, bind throws, so a constructed binding always
 * holds non-null views.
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

public final class ActivityCalendarSyncHelpDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView helpDescription;

  @NonNull
  public final TextView viewFaq;

  @NonNull
  public final TextView watchVideo;

  private ActivityCalendarSyncHelpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView helpDescription, @NonNull TextView viewFaq, @NonNull TextView watchVideo) {
    this.rootView = rootView;
    this.helpDescription = helpDescription;
    this.viewFaq = viewFaq;
    this.watchVideo = watchVideo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarSyncHelpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarSyncHelpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the parent only supplies layout params and bind
    // always receives the layout's own root. Attaching happens by hand below, and a true flag with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_calendar_sync_help_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarSyncHelpDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    // Views are checked in field order, so if view_faq and watch_video are both absent the message
    // names view_faq.
    missingId: {
      id = R.id.help_description;
      TextView helpDescription = ViewBindings.findChildViewById(rootView, id);
      if (helpDescription == null) {
        break missingId;
      }

      id = R.id.view_faq;
      TextView viewFaq = ViewBindings.findChildViewById(rootView, id);
      if (viewFaq == null) {
        break missingId;
      }

      id = R.id.watch_video;
      TextView watchVideo = ViewBindings.findChildViewById(rootView, id);
      if (watchVideo == null) {
        break missingId;
      }

      return new ActivityCalendarSyncHelpDetailBinding((LinearLayout) rootView, helpDescription,
          viewFaq, watchVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
