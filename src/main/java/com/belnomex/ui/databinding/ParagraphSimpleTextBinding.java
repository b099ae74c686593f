/*
 * Binds a layout that holds one paragraph TextView under a LinearLayout root. inflate loads the
 * bottom_sheet_paragraph_simple_text layout, and bind looks up paragraph_text. bind throws a
 * NullPointerException that names that id when it is absent.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ParagraphSimpleTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView paragraphText;

  public ParagraphSimpleTextBinding(@NonNull LinearLayout rootView,
      @NonNull TextView paragraphText) {
    this.rootView = rootView;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParagraphSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout loaded here is bottom_sheet_paragraph_simple_text, so edits to the paragraph view
    // belong in that layout; the root is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_paragraph_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParagraphSimpleTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // bind accepts any view tree with a paragraph_text TextView under a LinearLayout root, not
      // only the layout inflated above.
      id = R.id.paragraph_text;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new ParagraphSimpleTextBinding((LinearLayout) rootView, paragraphText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
