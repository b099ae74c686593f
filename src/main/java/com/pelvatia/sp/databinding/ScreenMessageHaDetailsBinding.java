/*
 * Gives typed access to a back icon, a header TextView, a quick replies TextView and a FrameLayout
 * container from screen_message_ha_details. inflate is the only method that creates the views, and
 * it binds the caller's parent. bind looks up the four ids in order and returns a binding only
 * when all of them are present.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for screen_message_ha_details, whose views are inflated straight into a caller's parent. The layout has no
 * root of its own, so getRoot() returns that parent.
 */
public final class ScreenMessageHaDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView messageHaDetailsToolbarBackButton;

  @NonNull
  public final TextView messageHaDetailsToolbarHeader;

  @NonNull
  public final TextView messageHaDetailsQuickRepliesButton;

  /**
   * A FrameLayout with no children bound here; anything placed inside it is reached through this
   * view itself.
   */
  @NonNull
  public final FrameLayout messageHaDetailsChatView;

  private ScreenMessageHaDetailsBinding(@NonNull View rootView, @NonNull ImageView messageHaDetailsToolbarBackButton, @NonNull TextView messageHaDetailsToolbarHeader, @NonNull TextView messageHaDetailsQuickRepliesButton, @NonNull FrameLayout messageHaDetailsChatView) {
    this.rootView = rootView;
    this.messageHaDetailsToolbarBackButton = messageHaDetailsToolbarBackButton;
    this.messageHaDetailsToolbarHeader = messageHaDetailsToolbarHeader;
    this.messageHaDetailsQuickRepliesButton = messageHaDetailsQuickRepliesButton;
    this.messageHaDetailsChatView = messageHaDetailsChatView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenMessageHaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws NullPointerException with the message parent before inflating, rather than failing
    // later inside bind.
    Objects.requireNonNull(parent, "parent");
    // Views are attached to parent by this call, which is why bind receives parent instead of the
    // return value.
    inflater.inflate(R.layout.screen_message_ha_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenMessageHaDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.message_ha_details_toolbar_back_button;
      // Each id is searched among rootView's descendants, so rootView itself is never matched even
      // if it carries the id.
      ImageView messageHaDetailsToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (messageHaDetailsToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.message_ha_details_toolbar_header;
      TextView messageHaDetailsToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHaDetailsToolbarHeader == null) {
        break missingId;
      }

      id = R.id.message_ha_details_quick_replies_button;
      TextView messageHaDetailsQuickRepliesButton = ViewBindings.findChildViewById(rootView, id);
      if (messageHaDetailsQuickRepliesButton == null) {
        break missingId;
      }

      id = R.id.message_ha_details_chat_view;
      FrameLayout messageHaDetailsChatView = ViewBindings.findChildViewById(rootView, id);
      if (messageHaDetailsChatView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is stored uncast as a plain
      // View.
      return new ScreenMessageHaDetailsBinding(rootView, messageHaDetailsToolbarBackButton, messageHaDetailsToolbarHeader, messageHaDetailsQuickRepliesButton, messageHaDetailsChatView);
    }
    // Example: if the chat view container is absent, the three earlier views were found, id equals
    // R.id.message_ha_details_chat_view, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
