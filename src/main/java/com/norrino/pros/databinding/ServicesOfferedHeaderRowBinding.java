/*
 * Wraps an inflated services-offered header row and exposes its header TextView as a field. Both
 * inflate overloads hand the new view to bind, which builds the holder or throws when the header
 * view is absent.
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

public final class ServicesOfferedHeaderRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHeader;

  private ServicesOfferedHeaderRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesOfferedHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServicesOfferedHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done afterwards by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.services_offered_header_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesOfferedHeaderRowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the lookup returns null, control leaves this block with id set to R.id.tv_header and
    // reaches the throw.
    missingId: {
      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a LinearLayout.
      return new ServicesOfferedHeaderRowBinding((LinearLayout) rootView, tvHeader);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
