/*
 * Binds the RecyclerView and androidx Toolbar of screen_message_details_contact_info. inflate
 * attaches the layout's views straight to the caller's parent and binds against that parent. bind
 * checks content_layout first, then toolbar, and throws naming the first one it cannot find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenMessageDetailsContactInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentLayout;

  @NonNull
  public final Toolbar toolbar;

  private ScreenMessageDetailsContactInfoBinding(@NonNull View rootView, @NonNull RecyclerView contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMessageDetailsContactInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // parent is required, because the layout is attached to it and it becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_message_details_contact_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenMessageDetailsContactInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      RecyclerView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Any View containing both ids is accepted as root; no cast is applied.
      return new ScreenMessageDetailsContactInfoBinding(rootView, contentLayout, toolbar);
    }
    // Example: if only toolbar is absent, content_layout was found first, id equals R.id.toolbar,
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
