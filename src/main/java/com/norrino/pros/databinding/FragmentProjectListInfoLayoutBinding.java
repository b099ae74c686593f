/*
 * Binds a small LinearLayout-rooted layout that has one required TextView, exposed as
 * intercomLink. inflate creates the view tree and passes it to bind. bind returns the holder, or
 * throws a NullPointerException naming the id if the text view is absent.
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
public final class FragmentProjectListInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView intercomLink;

  private FragmentProjectListInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView intercomLink) {
    this.rootView = rootView;
    this.intercomLink = intercomLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectListInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false and attaches afterwards only on request, so parent is
    // used for layout params alone.
    View root = inflater.inflate(R.layout.fragment_project_list_info_layout, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectListInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.intercomLink;
      TextView intercomLink = ViewBindings.findChildViewById(rootView, id);
      if (intercomLink == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragmentProjectListInfoLayoutBinding((LinearLayout) rootView, intercomLink);
    }
    // With a single lookup in the block, id can only be R.id.intercomLink when this line is
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
