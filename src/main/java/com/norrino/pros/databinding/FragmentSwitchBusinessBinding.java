/*
 * Binds the fragment_switch_business layout, whose root must be a ConstraintLayout, to typed
 * fields for its header, list, refresh container, footer texts and two included layouts. Calls to
 * inflate create the view tree and hand its root to bind, which resolves thirteen children by id
 * in a fixed order. The loadEmpty and loadError views are wrapped at once in their own bindings,
 * SwitchBusinessEmptyBinding and SwitchBusinessErrorBinding, so their contents are reached through
 * those objects. The object is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first absent id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentSwitchBusinessBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView callUs;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView linkABusiness;

  /**
   * A nested binding for the loadEmpty include, created in bind from the found view; the loadError
   * field below follows the same pattern.
   */
  @NonNull
  public final SwitchBusinessEmptyBinding loadEmpty;

  @NonNull
  public final SwitchBusinessErrorBinding loadError;

  @NonNull
  public final TextView signOutButton;

  @NonNull
  public final LinearLayout switchBusinessNestedScrollContent;

  /**
   * Declared as SwipeRefreshLayout, so the element with this id in the layout must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout switchBusinessesContainer;

  @NonNull
  public final TextView switchBusinessesHeader;

  @NonNull
  public final NestedScrollView switchBusinessesNestedScrollView;

  @NonNull
  public final RecyclerView switchBusinessesRecycler;

  /**
   * Typed as a ConstraintLayout like the root, but it is a separate view, looked up among the
   * root's children by its own id.
   */
  @NonNull
  public final ConstraintLayout switchBusinessesToolbar;

  /**
   * Private; only bind calls it, after every argument has been found and the two included layouts
   * have been bound.
   */
  private FragmentSwitchBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView callUs,
      @NonNull ImageView closeButton, @NonNull TextView footerTitle, @NonNull TextView linkABusiness,
      @NonNull SwitchBusinessEmptyBinding loadEmpty, @NonNull SwitchBusinessErrorBinding loadError,
      @NonNull TextView signOutButton, @NonNull LinearLayout switchBusinessNestedScrollContent,
      @NonNull SwipeRefreshLayout switchBusinessesContainer, @NonNull TextView switchBusinessesHeader,
      @NonNull NestedScrollView switchBusinessesNestedScrollView,
      @NonNull RecyclerView switchBusinessesRecycler, @NonNull ConstraintLayout switchBusinessesToolbar) {
    this.rootView = rootView;
    this.callUs = callUs;
    this.closeButton = closeButton;
    this.footerTitle = footerTitle;
    this.linkABusiness = linkABusiness;
    this.loadEmpty = loadEmpty;
    this.loadError = loadError;
    this.signOutButton = signOutButton;
    this.switchBusinessNestedScrollContent = switchBusinessNestedScrollContent;
    this.switchBusinessesContainer = switchBusinessesContainer;
    this.switchBusinessesHeader = switchBusinessesHeader;
    this.switchBusinessesNestedScrollView = switchBusinessesNestedScrollView;
    this.switchBusinessesRecycler = switchBusinessesRecycler;
    this.switchBusinessesToolbar = switchBusinessesToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false so that inflate returns the new layout root, not the parent,
    // while still taking layout params from the parent. addView then attaches the root when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_switch_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchBusinessBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it names
    // exactly the view that was missing. For a layout without both closeButton and signOutButton,
    // the message names closeButton.
    missingId: {
      id = R.id.callUs;
      TextView callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.footerTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.linkABusiness;
      TextView linkABusiness = ViewBindings.findChildViewById(rootView, id);
      if (linkABusiness == null) {
        break missingId;
      }

      id = R.id.loadEmpty;
      // Found as a plain View and bound only after the null check, so
      // SwitchBusinessEmptyBinding.bind never receives null. If that inner bind throws, the outer
      // bind stops there and later ids are never checked.
      View loadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (loadEmpty == null) {
        break missingId;
      }
      SwitchBusinessEmptyBinding binding_loadEmpty = SwitchBusinessEmptyBinding.bind(loadEmpty);

      id = R.id.loadError;
      View loadError = ViewBindings.findChildViewById(rootView, id);
      if (loadError == null) {
        break missingId;
      }
      SwitchBusinessErrorBinding binding_loadError = SwitchBusinessErrorBinding.bind(loadError);

      id = R.id.signOutButton;
      TextView signOutButton = ViewBindings.findChildViewById(rootView, id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.switchBusinessNestedScrollContent;
      LinearLayout switchBusinessNestedScrollContent = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessNestedScrollContent == null) {
        break missingId;
      }

      id = R.id.switchBusinessesContainer;
      SwipeRefreshLayout switchBusinessesContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesContainer == null) {
        break missingId;
      }

      id = R.id.switchBusinessesHeader;
      TextView switchBusinessesHeader = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesHeader == null) {
        break missingId;
      }

      id = R.id.switchBusinessesNestedScrollView;
      NestedScrollView switchBusinessesNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesNestedScrollView == null) {
        break missingId;
      }

      id = R.id.switchBusinessesRecycler;
      RecyclerView switchBusinessesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesRecycler == null) {
        break missingId;
      }

      id = R.id.switchBusinessesToolbar;
      ConstraintLayout switchBusinessesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessesToolbar == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw loadEmpty and loadError views; the root cast
      // throws ClassCastException for a root that is not a ConstraintLayout.
      return new FragmentSwitchBusinessBinding((ConstraintLayout) rootView, callUs, closeButton,
          footerTitle, linkABusiness, binding_loadEmpty, binding_loadError, signOutButton,
          switchBusinessNestedScrollContent, switchBusinessesContainer, switchBusinessesHeader,
          switchBusinessesNestedScrollView, switchBusinessesRecycler, switchBusinessesToolbar);
    }
    // Converts the integer id to a readable package:type/entry name, giving a message that ends in
    // :id/callUs when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
