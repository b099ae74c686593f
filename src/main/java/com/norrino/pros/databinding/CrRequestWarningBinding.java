/*
 * Binds the cr_request_warning layout: a LinearLayout root with a force-submit button, header and
 * footer texts and a scroll view, each found by ID and held in final public fields. inflate always
 * passes the new root to bind. bind checks the four children in turn and throws a
 * NullPointerException naming the first one it cannot find. So a returned binding has no null
 * child field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CrRequestWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button forceSubmitBtn;

  @NonNull
  public final TextView warningFooter;

  @NonNull
  public final TextView warningHeader;

  @NonNull
  public final ScrollView warningScrollView;

  private CrRequestWarningBinding(@NonNull LinearLayout rootView, @NonNull Button forceSubmitBtn,
      @NonNull TextView warningFooter, @NonNull TextView warningHeader,
      @NonNull ScrollView warningScrollView) {
    this.rootView = rootView;
    this.forceSubmitBtn = forceSubmitBtn;
    this.warningFooter = warningFooter;
    this.warningHeader = warningHeader;
    this.warningScrollView = warningScrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrRequestWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrRequestWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the parent only supplies layout params; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.cr_request_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrRequestWarningBinding bind(@NonNull View rootView) {
    int id;
    // Break targets this label; id keeps the ID of the failed lookup for the message below.
    missingId: {
      id = R.id.force_submit_btn;
      Button forceSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (forceSubmitBtn == null) {
        break missingId;
      }

      id = R.id.warning_footer;
      TextView warningFooter = ViewBindings.findChildViewById(rootView, id);
      if (warningFooter == null) {
        break missingId;
      }

      id = R.id.warning_header;
      TextView warningHeader = ViewBindings.findChildViewById(rootView, id);
      if (warningHeader == null) {
        break missingId;
      }

      id = R.id.warning_scroll_view;
      ScrollView warningScrollView = ViewBindings.findChildViewById(rootView, id);
      if (warningScrollView == null) {
        break missingId;
      }

      // The root cast runs last, so missing children are reported before a wrong root type would
      // raise ClassCastException.
      return new CrRequestWarningBinding((LinearLayout) rootView, forceSubmitBtn, warningFooter,
          warningHeader, warningScrollView);
    }
    // If several children are missing, the one checked earliest wins: force_submit_btn before
    // warning_footer, warning_header and warning_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
