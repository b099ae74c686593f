/*
 * Binds the compose-message dialog's view tree, rooted at a FrameLayout, to thirteen typed fields.
 * These cover a close button, a search field with its header and container, a list of other users
 * with its subtitle and group, a progress bar, title texts and layout helpers. inflate inflates
 * the layout and passes its root to bind, and callers holding a root may call bind directly. bind
 * looks each child up in a fixed order and either builds the instance or throws, naming the first
 * id it could not find. Because the constructor is private, an instance exists only after all
 * thirteen lookups have returned a view.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FragmentComposeMessageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView noResultsTitle;

  /**
   * Group is a ConstraintLayout helper, but it is still a View registered in the tree by id, so it
   * is looked up and required like any other child.
   */
  @NonNull
  public final Group otherUsersGroup;

  @NonNull
  public final RecyclerView otherUsersList;

  @NonNull
  public final TextView otherUsersSubtitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText searchbar;

  @NonNull
  public final TextView searchbarHeader;

  @NonNull
  public final LinearLayout searchbarLayout;

  @NonNull
  public final View swipeBar;

  @NonNull
  public final TextView title;

  /**
   * Guideline is also a View subclass, so a layout without it makes bind throw, even though it
   * only positions other views.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Several parameters share a type (TextView, View). Swapping two same-typed arguments in the
   * call at the end of bind would still compile but would bind the wrong views to fields, so the
   * order must follow the field list.
   */
  private FragmentComposeMessageDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull View divider, @NonNull TextView noResultsTitle,
      @NonNull Group otherUsersGroup, @NonNull RecyclerView otherUsersList,
      @NonNull TextView otherUsersSubtitle, @NonNull ProgressBar progressBar,
      @NonNull EditText searchbar, @NonNull TextView searchbarHeader,
      @NonNull LinearLayout searchbarLayout, @NonNull View swipeBar, @NonNull TextView title,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.noResultsTitle = noResultsTitle;
    this.otherUsersGroup = otherUsersGroup;
    this.otherUsersList = otherUsersList;
    this.otherUsersSubtitle = otherUsersSubtitle;
    this.progressBar = progressBar;
    this.searchbar = searchbar;
    this.searchbarHeader = searchbarHeader;
    this.searchbarLayout = searchbarLayout;
    this.swipeBar = swipeBar;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are not resolved against any container, and
    // the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout parameters for the root; attachToRoot stays false, so
    // attaching, when requested, happens through the explicit addView before binding.
    View root = inflater.inflate(R.layout.fragment_compose_message_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeMessageDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order listed here, so when several views are missing only the earliest is
    // reported: close_button, for instance, before divider.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.no_results_title;
      TextView noResultsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noResultsTitle == null) {
        break missingId;
      }

      id = R.id.other_users_group;
      // findChildViewById returns a generic type that is checked at this assignment, so a view of
      // another class under this id raises ClassCastException instead of taking the null branch.
      Group otherUsersGroup = ViewBindings.findChildViewById(rootView, id);
      if (otherUsersGroup == null) {
        break missingId;
      }

      id = R.id.other_users_list;
      RecyclerView otherUsersList = ViewBindings.findChildViewById(rootView, id);
      if (otherUsersList == null) {
        break missingId;
      }

      id = R.id.other_users_subtitle;
      TextView otherUsersSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (otherUsersSubtitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchbar;
      EditText searchbar = ViewBindings.findChildViewById(rootView, id);
      if (searchbar == null) {
        break missingId;
      }

      id = R.id.searchbar_header;
      TextView searchbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchbarHeader == null) {
        break missingId;
      }

      id = R.id.searchbar_layout;
      LinearLayout searchbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchbarLayout == null) {
        break missingId;
      }

      id = R.id.swipe_bar;
      View swipeBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The FrameLayout cast is the last requirement: all thirteen lookups can succeed and
      // construction can still fail here if the root is another layout type.
      return new FragmentComposeMessageDialogBinding((FrameLayout) rootView, closeButton, divider,
          noResultsTitle, otherUsersGroup, otherUsersList, otherUsersSubtitle, progressBar,
          searchbar, searchbarHeader, searchbarLayout, swipeBar, title, verticalGuideline);
    }
    // getResourceName gives the full name in package:type/entry form, which becomes the text after
    // the fixed prefix of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
