/*
 * Binds the legal_activity layout, a LinearLayout root with three TextViews and an included
 * toolbar, to typed fields. bind finds each child by id in turn, then binds the toolbar's view
 * through NavigationToolbarBinding.bind and stores that nested binding in place of a plain view.
 * Any missing child ends binding with a NullPointerException that names its resource.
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

public final class LegalActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView legalCopyright;

  @NonNull
  public final TextView legalEula;

  @NonNull
  public final TextView legalVersion;

  /**
   * Holds a nested binding for the included toolbar rather than the toolbar view itself; it is
   * built from the view found under main_toolbar.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  private LegalActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView legalCopyright,
      @NonNull TextView legalEula, @NonNull TextView legalVersion,
      @NonNull NavigationToolbarBinding mainToolbar) {
    this.rootView = rootView;
    this.legalCopyright = legalCopyright;
    this.legalEula = legalEula;
    this.legalVersion = legalVersion;
    this.mainToolbar = mainToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when requested, the root is added to the parent by hand
    // below, so bind always receives this layout's root.
    View root = inflater.inflate(R.layout.legal_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in order and reports the first one missing.
    int id;
    missingId: {
      id = R.id.legal_copyright;
      TextView legalCopyright = ViewBindings.findChildViewById(rootView, id);
      if (legalCopyright == null) {
        break missingId;
      }

      id = R.id.legal_eula;
      TextView legalEula = ViewBindings.findChildViewById(rootView, id);
      if (legalEula == null) {
        break missingId;
      }

      id = R.id.legal_version;
      TextView legalVersion = ViewBindings.findChildViewById(rootView, id);
      if (legalVersion == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      // Looked up as a plain View, because its children are bound by NavigationToolbarBinding.bind
      // and not by this class.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is known to exist; any exception thrown by the nested
      // bind propagates out of this method unchanged.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      // The LinearLayout cast throws ClassCastException if the root has another type.
      return new LegalActivityBinding((LinearLayout) rootView, legalCopyright, legalEula,
          legalVersion, binding_mainToolbar);
    }
    // The name resolves from whichever of the four ids failed last, for example
    // com.norrino.pros:id/main_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
