/*
 * Binds the chat section layout, a FrameLayout holding a CardView and a message TextView, and
 * exposes both as typed fields. Inflate builds the layout and passes it to bind, which resolves
 * the two children in order and throws naming the first missing id. getRoot returns the
 * FrameLayout.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LdSectionChatBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView ldChatSectionContent;

  @NonNull
  public final TextView ldChatSectionMessage;

  private LdSectionChatBinding(@NonNull FrameLayout rootView,
      @NonNull CardView ldChatSectionContent, @NonNull TextView ldChatSectionMessage) {
    this.rootView = rootView;
    this.ldChatSectionContent = ldChatSectionContent;
    this.ldChatSectionMessage = ldChatSectionMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params because attachToRoot is false. The addView below
    // attaches the view when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.ld_section_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookup order decides the error. If both views are missing, only ldChatSectionContent is
    // reported, because the first null breaks out before the message view is searched.
    missingId: {
      id = R.id.ldChatSectionContent;
      CardView ldChatSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (ldChatSectionContent == null) {
        break missingId;
      }

      id = R.id.ldChatSectionMessage;
      TextView ldChatSectionMessage = ViewBindings.findChildViewById(rootView, id);
      if (ldChatSectionMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a FrameLayout.
      return new LdSectionChatBinding((FrameLayout) rootView, ldChatSectionContent,
          ldChatSectionMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
