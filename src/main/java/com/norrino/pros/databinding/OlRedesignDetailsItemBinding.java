/*
 * Binds a details item layout with a LinearLayout root to its description and title text views.
 * Both inflate overloads inflate without attaching, optionally add the view to the parent, then
 * hand it to bind. Bind resolves the children in field order and is the only way to build an
 * instance.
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
public final class OlRedesignDetailsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView olRedesignDetailsItemDescription;

  @NonNull
  public final TextView olRedesignDetailsItemTitle;

  private OlRedesignDetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView olRedesignDetailsItemDescription,
      @NonNull TextView olRedesignDetailsItemTitle) {
    this.rootView = rootView;
    this.olRedesignDetailsItemDescription = olRedesignDetailsItemDescription;
    this.olRedesignDetailsItemTitle = olRedesignDetailsItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OlRedesignDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OlRedesignDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In the one-argument overload the parent is null, so the root gets no parent layout params.
    View root = inflater.inflate(R.layout.view_ol_redesign_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OlRedesignDetailsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Description is checked before title, so when both are missing the exception names the
      // description id.
      id = R.id.olRedesignDetailsItemDescription;
      TextView olRedesignDetailsItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignDetailsItemDescription == null) {
        break missingId;
      }

      id = R.id.olRedesignDetailsItemTitle;
      TextView olRedesignDetailsItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (olRedesignDetailsItemTitle == null) {
        break missingId;
      }

      // Both children are known to be non-null here. The cast still throws ClassCastException if
      // the root is not a LinearLayout.
      return new OlRedesignDetailsItemBinding((LinearLayout) rootView,
          olRedesignDetailsItemDescription, olRedesignDetailsItemTitle);
    }
    // getResourceName turns the int id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
