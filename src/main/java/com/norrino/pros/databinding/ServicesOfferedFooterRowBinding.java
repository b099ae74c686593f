/*
 * Wraps an inflated services-offered footer row so its divider, help button and help label can be
 * used as typed fields instead of being looked up by ID each time. Both inflate overloads pass the
 * new view to bind. bind finds each required child in a fixed order and builds the holder only
 * when all three are present; otherwise it throws, naming the first ID it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ServicesOfferedFooterRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final Button helpContentTextView;

  @NonNull
  public final TextView helpLabelTextView;

  private ServicesOfferedFooterRowBinding(@NonNull LinearLayout rootView,
      @NonNull View divider1, @NonNull Button helpContentTextView,
      @NonNull TextView helpLabelTextView) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.helpContentTextView = helpContentTextView;
    this.helpLabelTextView = helpLabelTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesOfferedFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesOfferedFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind receives the row itself rather than the
    // parent; passing the parent still lets it supply layout params, and attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.services_offered_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesOfferedFooterRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this block with id still holding the ID that failed; for
    // example, if only the button is absent, id is R.id.helpContentTextView when control reaches
    // the throw.
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.helpContentTextView;
      Button helpContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpContentTextView == null) {
        break missingId;
      }

      id = R.id.helpLabelTextView;
      TextView helpLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpLabelTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so this binding relies on the layout's root element
      // being one.
      return new ServicesOfferedFooterRowBinding((LinearLayout) rootView, divider1,
          helpContentTextView, helpLabelTextView);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
