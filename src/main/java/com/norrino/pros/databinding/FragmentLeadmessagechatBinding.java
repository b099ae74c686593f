/*
 * Binds the lead message chat screen. Its root ConstraintLayout doubles as the main field, and its
 * toolbar is held as a nested CustomToolbarBinding. bind finds the fragment container, progress
 * frame, toolbar view and text view by id, stopping at the first absent one. It then wraps the
 * toolbar view with CustomToolbarBinding.bind before calling the private constructor.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentLeadmessagechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView chatViewContainer;

  /**
   * Same object as rootView and getRoot, since bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FrameLayout progressIndicator;

  /**
   * Held as a nested binding rather than a View, so the toolbar's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView viewLeadDetailsText;

  private FragmentLeadmessagechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView chatViewContainer, @NonNull ConstraintLayout main,
      @NonNull FrameLayout progressIndicator, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView viewLeadDetailsText) {
    this.rootView = rootView;
    this.chatViewContainer = chatViewContainer;
    this.main = main;
    this.progressIndicator = progressIndicator;
    this.toolbar = toolbar;
    this.viewLeadDetailsText = viewLeadDetailsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadmessagechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadmessagechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leadmessagechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeadmessagechatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chatViewContainer;
      FragmentContainerView chatViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatViewContainer == null) {
        break missingId;
      }

      // Not a lookup, so it cannot break out. A root of another class throws ClassCastException
      // here, after chatViewContainer has already been found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progress_indicator;
      FrameLayout progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only CustomToolbarBinding.bind needs it.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from CustomToolbarBinding.bind propagates as it is, rather than through this
      // method's missingId path.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.viewLeadDetailsText;
      TextView viewLeadDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (viewLeadDetailsText == null) {
        break missingId;
      }

      // rootView is passed both as the root and as main.
      return new FragmentLeadmessagechatBinding((ConstraintLayout) rootView, chatViewContainer,
          main, progressIndicator, binding_toolbar, viewLeadDetailsText);
    }
    // Names the missing view by its resource name, for example the toolbar's id when that lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
