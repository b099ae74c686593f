/*
 * Binds the activity_opportunity_lead_details layout, whose root is a CoordinatorLayout, to
 * thirteen typed view fields. inflate produces the tree and passes it to bind. bind resolves
 * twelve child ids in field order and aborts with a NullPointerException naming the first one that
 * is absent. The root is not looked up: it is cast and stored twice, once as rootView for getRoot
 * and once as leadDetailsRootView. Each text field has a LinearLayout field of matching name, such
 * as ldLeadNumber and ldLeadNumberLayout, and each is bound independently.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.views.SwipeRefreshLayoutFixed;

public final class ActivityOpportunityLeadDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView ldConsumerComments;

  @NonNull
  public final LinearLayout ldConsumerCommentsLayout;

  @NonNull
  public final TextView ldLeadNumber;

  @NonNull
  public final LinearLayout ldLeadNumberLayout;

  @NonNull
  public final TextView ldLeadfee;

  @NonNull
  public final LinearLayout ldLeadfeeLayout;

  @NonNull
  public final TextView ldReceived;

  @NonNull
  public final LinearLayout ldReceivedLayout;

  @NonNull
  public final TextView ldTaskTitle;

  /**
   * Same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final CoordinatorLayout leadDetailsRootView;

  @NonNull
  public final SwipeRefreshLayoutFixed leadDetailsSwipeRefreshContainer;

  @NonNull
  public final LinearLayout questionsLayout;

  @NonNull
  public final LinearLayout taskAndContactLayout;

  private ActivityOpportunityLeadDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView ldConsumerComments, @NonNull LinearLayout ldConsumerCommentsLayout,
      @NonNull TextView ldLeadNumber, @NonNull LinearLayout ldLeadNumberLayout,
      @NonNull TextView ldLeadfee, @NonNull LinearLayout ldLeadfeeLayout,
      @NonNull TextView ldReceived, @NonNull LinearLayout ldReceivedLayout,
      @NonNull TextView ldTaskTitle, @NonNull CoordinatorLayout leadDetailsRootView,
      @NonNull SwipeRefreshLayoutFixed leadDetailsSwipeRefreshContainer,
      @NonNull LinearLayout questionsLayout, @NonNull LinearLayout taskAndContactLayout) {
    this.rootView = rootView;
    this.ldConsumerComments = ldConsumerComments;
    this.ldConsumerCommentsLayout = ldConsumerCommentsLayout;
    this.ldLeadNumber = ldLeadNumber;
    this.ldLeadNumberLayout = ldLeadNumberLayout;
    this.ldLeadfee = ldLeadfee;
    this.ldLeadfeeLayout = ldLeadfeeLayout;
    this.ldReceived = ldReceived;
    this.ldReceivedLayout = ldReceivedLayout;
    this.ldTaskTitle = ldTaskTitle;
    this.leadDetailsRootView = leadDetailsRootView;
    this.leadDetailsSwipeRefreshContainer = leadDetailsSwipeRefreshContainer;
    this.questionsLayout = questionsLayout;
    this.taskAndContactLayout = taskAndContactLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpportunityLeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpportunityLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, a given parent only supplies layout params; attaching is a separate step below.
    View root = inflater.inflate(R.layout.activity_opportunity_lead_details, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The resource ids are snake_case while the fields are camelCase, so the error uses the id form.
   * For example, a missing ldTaskTitle is reported as "Missing required view with ID:
   * com.norrino.pros:id/ld_task_title".
   */
  @NonNull
  public static ActivityOpportunityLeadDetailsBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with id still naming the missing view.
    int id;
    missingId: {
      id = R.id.ld_consumer_comments;
      TextView ldConsumerComments = ViewBindings.findChildViewById(rootView, id);
      if (ldConsumerComments == null) {
        break missingId;
      }

      id = R.id.ld_consumer_comments_layout;
      LinearLayout ldConsumerCommentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ldConsumerCommentsLayout == null) {
        break missingId;
      }

      id = R.id.ld_lead_number;
      TextView ldLeadNumber = ViewBindings.findChildViewById(rootView, id);
      if (ldLeadNumber == null) {
        break missingId;
      }

      id = R.id.ld_lead_number_layout;
      LinearLayout ldLeadNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (ldLeadNumberLayout == null) {
        break missingId;
      }

      id = R.id.ld_leadfee;
      TextView ldLeadfee = ViewBindings.findChildViewById(rootView, id);
      if (ldLeadfee == null) {
        break missingId;
      }

      id = R.id.ld_leadfee_layout;
      LinearLayout ldLeadfeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ldLeadfeeLayout == null) {
        break missingId;
      }

      id = R.id.ld_received;
      TextView ldReceived = ViewBindings.findChildViewById(rootView, id);
      if (ldReceived == null) {
        break missingId;
      }

      id = R.id.ld_received_layout;
      LinearLayout ldReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (ldReceivedLayout == null) {
        break missingId;
      }

      id = R.id.ld_task_title;
      TextView ldTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (ldTaskTitle == null) {
        break missingId;
      }

      // The child search does not match the root's own id, so the root is taken by cast. A root of
      // another type throws ClassCastException here: nine lookups have passed by this point, and
      // the last three have not run.
      CoordinatorLayout leadDetailsRootView = (CoordinatorLayout) rootView;

      id = R.id.lead_details_swipe_refresh_container;
      // The generic lookup is cast at this assignment. A view with this id that is not a
      // SwipeRefreshLayoutFixed throws ClassCastException instead of the missing-id message.
      SwipeRefreshLayoutFixed leadDetailsSwipeRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsSwipeRefreshContainer == null) {
        break missingId;
      }

      id = R.id.questions_layout;
      LinearLayout questionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsLayout == null) {
        break missingId;
      }

      id = R.id.task_and_contact_layout;
      LinearLayout taskAndContactLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskAndContactLayout == null) {
        break missingId;
      }

      // The first argument and leadDetailsRootView are the same cast root, so both fields hold one
      // object.
      return new ActivityOpportunityLeadDetailsBinding((CoordinatorLayout) rootView,
          ldConsumerComments, ldConsumerCommentsLayout, ldLeadNumber, ldLeadNumberLayout,
          ldLeadfee, ldLeadfeeLayout, ldReceived, ldReceivedLayout, ldTaskTitle, leadDetailsRootView,
          leadDetailsSwipeRefreshContainer, questionsLayout, taskAndContactLayout);
    }
    // Reached only through a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
