/*
 * Binds the inbox screen's view tree, rooted at a CoordinatorLayout, to typed fields. These cover
 * the message list, a swipe-refresh container, an empty-state panel with two call-to-action
 * buttons, and three included sub-layouts. bind resolves plain children directly. The app bar, the
 * error layout and the shimmer loading layout are each found as one view and then passed to their
 * own binding class's bind, so callers reach their inner views through nested binding objects. The
 * root is exposed twice, through getRoot and as activityInboxRootView. A missing id stops bind
 * with an exception naming the first one absent.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiSwipeRefreshLayout;
import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentInboxBinding implements ViewBinding {
  /**
   * Holds the same object as activityInboxRootView; both references come from the one root passed
   * to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout activityInboxRootView;

  /**
   * A nested binding built from the view found under the app_bar id, not from this binding's root.
   */
  @NonNull
  public final MessagingComponentCollapsingToolbarBinding appBar;

  @NonNull
  public final AppCompatButton callToActionButtonPrimary;

  @NonNull
  public final AppCompatButton callToActionButtonSecondary;

  @NonNull
  public final Group emptyStateSecondaryButtonGroup;

  @NonNull
  public final IncludeChatErrorLayoutBinding errorLayout;

  @NonNull
  public final ConstraintLayout fragmentInboxConstraintLayout;

  @NonNull
  public final RecyclerView inboxRecycler;

  /**
   * leftOrBar, orBarText and rightOrBar are separate required views, and bind fails if any one of
   * them is absent.
   */
  @NonNull
  public final View leftOrBar;

  @NonNull
  public final ConstraintLayout noMessageContainer;

  @NonNull
  public final TextView noMessagesBody;

  @NonNull
  public final ImageView noMessagesIcon;

  @NonNull
  public final TextView noMessagesTitle;

  @NonNull
  public final TextView orBarText;

  @NonNull
  public final View rightOrBar;

  /**
   * Like appBar and errorLayout, this is a nested binding rather than a view, so its inner views
   * are reached through its own fields.
   */
  @NonNull
  public final IncludeInboxShimmerLayoutBinding shimmerLoadingLayout;

  @NonNull
  public final AngiSwipeRefreshLayout swipeLayout;

  /**
   * Takes eighteen parameters, many sharing a type (TextView, View, ConstraintLayout,
   * AppCompatButton). Swapping two of the same type in the call at the end of bind would still
   * compile but bind the wrong views, so the argument order must match this list.
   */
  private FragmentInboxBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout activityInboxRootView,
      @NonNull MessagingComponentCollapsingToolbarBinding appBar,
      @NonNull AppCompatButton callToActionButtonPrimary,
      @NonNull AppCompatButton callToActionButtonSecondary,
      @NonNull Group emptyStateSecondaryButtonGroup, @NonNull IncludeChatErrorLayoutBinding errorLayout,
      @NonNull ConstraintLayout fragmentInboxConstraintLayout,
      @NonNull RecyclerView inboxRecycler, @NonNull View leftOrBar,
      @NonNull ConstraintLayout noMessageContainer, @NonNull TextView noMessagesBody,
      @NonNull ImageView noMessagesIcon, @NonNull TextView noMessagesTitle,
      @NonNull TextView orBarText, @NonNull View rightOrBar,
      @NonNull IncludeInboxShimmerLayoutBinding shimmerLoadingLayout,
      @NonNull AngiSwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.activityInboxRootView = activityInboxRootView;
    this.appBar = appBar;
    this.callToActionButtonPrimary = callToActionButtonPrimary;
    this.callToActionButtonSecondary = callToActionButtonSecondary;
    this.emptyStateSecondaryButtonGroup = emptyStateSecondaryButtonGroup;
    this.errorLayout = errorLayout;
    this.fragmentInboxConstraintLayout = fragmentInboxConstraintLayout;
    this.inboxRecycler = inboxRecycler;
    this.leftOrBar = leftOrBar;
    this.noMessageContainer = noMessageContainer;
    this.noMessagesBody = noMessagesBody;
    this.noMessagesIcon = noMessagesIcon;
    this.noMessagesTitle = noMessagesTitle;
    this.orBarText = orBarText;
    this.rightOrBar = rightOrBar;
    this.shimmerLoadingLayout = shimmerLoadingLayout;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout parameters for that
    // parent; the addView that follows is the only attachment.
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast rather than looked up because findChildViewById skips the view it starts
      // from. The cast runs before any lookup, so a root that is not a CoordinatorLayout fails
      // with ClassCastException before a missing child could be reported.
      CoordinatorLayout activityInboxRootView = (CoordinatorLayout) rootView;

      id = R.id.app_bar;
      // Fetched as a plain View because typed access to its contents comes through the nested
      // binding built next.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested bind runs here, before the remaining lookups, so anything it throws propagates
      // out of this method unchanged and ahead of any missing id later in the list.
      MessagingComponentCollapsingToolbarBinding binding_appBar = MessagingComponentCollapsingToolbarBinding.bind(appBar);

      id = R.id.call_to_action_button_primary;
      AppCompatButton callToActionButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButtonPrimary == null) {
        break missingId;
      }

      id = R.id.call_to_action_button_secondary;
      AppCompatButton callToActionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButtonSecondary == null) {
        break missingId;
      }

      id = R.id.empty_state_secondary_button_group;
      Group emptyStateSecondaryButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateSecondaryButtonGroup == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Follows the same pattern as the app bar: the included error layout's presence is checked
      // here, then its inner views are bound by its own binding class.
      IncludeChatErrorLayoutBinding binding_errorLayout = IncludeChatErrorLayoutBinding.bind(errorLayout);

      id = R.id.fragment_inbox_constraint_layout;
      ConstraintLayout fragmentInboxConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentInboxConstraintLayout == null) {
        break missingId;
      }

      id = R.id.inbox_recycler;
      RecyclerView inboxRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inboxRecycler == null) {
        break missingId;
      }

      id = R.id.left_or_bar;
      View leftOrBar = ViewBindings.findChildViewById(rootView, id);
      if (leftOrBar == null) {
        break missingId;
      }

      id = R.id.noMessageContainer;
      ConstraintLayout noMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (noMessageContainer == null) {
        break missingId;
      }

      id = R.id.no_messages_body;
      TextView noMessagesBody = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesBody == null) {
        break missingId;
      }

      id = R.id.no_messages_icon;
      ImageView noMessagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesIcon == null) {
        break missingId;
      }

      id = R.id.no_messages_title;
      TextView noMessagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (noMessagesTitle == null) {
        break missingId;
      }

      id = R.id.or_bar_text;
      TextView orBarText = ViewBindings.findChildViewById(rootView, id);
      if (orBarText == null) {
        break missingId;
      }

      id = R.id.right_or_bar;
      View rightOrBar = ViewBindings.findChildViewById(rootView, id);
      if (rightOrBar == null) {
        break missingId;
      }

      id = R.id.shimmer_loading_layout;
      View shimmerLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoadingLayout == null) {
        break missingId;
      }
      // This is the third nested binding; as with the other two, an exception inside it leaves
      // this method directly and never reaches the missing-id message below.
      IncludeInboxShimmerLayoutBinding binding_shimmerLoadingLayout = IncludeInboxShimmerLayoutBinding.bind(shimmerLoadingLayout);

      id = R.id.swipe_layout;
      // The swipe container uses the project's own view class; the generic lookup result is
      // checked at this assignment, so another class under this id fails with ClassCastException.
      AngiSwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root argument and activityInboxRootView are the same object, cast twice.
      return new FragmentInboxBinding((CoordinatorLayout) rootView, activityInboxRootView,
          binding_appBar, callToActionButtonPrimary, callToActionButtonSecondary,
          emptyStateSecondaryButtonGroup, binding_errorLayout, fragmentInboxConstraintLayout,
          inboxRecycler, leftOrBar, noMessageContainer, noMessagesBody, noMessagesIcon,
          noMessagesTitle, orBarText, rightOrBar, binding_shimmerLoadingLayout, swipeLayout);
    }
    // For example, if every view through right_or_bar is found but swipe_layout is not, id holds
    // the swipe_layout id, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
