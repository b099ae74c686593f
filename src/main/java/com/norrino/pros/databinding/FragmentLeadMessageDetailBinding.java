/*
 * Binds the fragment_lead_message_detail layout, a LinearLayout root, to six required TextViews
 * and one nested CustomToolbarBinding built from the toolbar view. bind checks the ids in a fixed
 * order. It either returns a fully populated instance or throws a NullPointerException naming the
 * first id it could not find. Both inflate overloads end in bind, so a returned binding always has
 * every field set.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentLeadMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageFromTv;

  @NonNull
  public final TextView messageReceiveSentDate;

  @NonNull
  public final TextView messageReceiveSentDateLabel;

  @NonNull
  public final TextView messageSubjectTv;

  @NonNull
  public final TextView messageToTv;

  @NonNull
  public final TextView messageTv;

  /**
   * This field holds the nested binding produced from the view with id toolbar, not that view
   * itself.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  /**
   * The constructor is private; bind is its only caller and passes values it has already checked
   * for null.
   */
  private FragmentLeadMessageDetailBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView messageFromTv, @NonNull final TextView messageReceiveSentDate,
      @NonNull final TextView messageReceiveSentDateLabel, @NonNull final TextView messageSubjectTv,
      @NonNull final TextView messageToTv, @NonNull final TextView messageTv,
      @NonNull final CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.messageFromTv = messageFromTv;
    this.messageReceiveSentDate = messageReceiveSentDate;
    this.messageReceiveSentDateLabel = messageReceiveSentDateLabel;
    this.messageSubjectTv = messageSubjectTv;
    this.messageToTv = messageToTv;
    this.messageTv = messageTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeadMessageDetailBinding bind(@NonNull final View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each lookup overwrites id before searching, so when a break leaves this block, id names the
    // view that was missing. If message_subject_tv is absent, the first three TextViews are found,
    // the fourth lookup fails, and the exception text ends with the resource name for
    // message_subject_tv; message_to_tv, message_tv and toolbar are not looked up.
    missingId: {
      id = R.id.message_from_tv;
      TextView messageFromTv = ViewBindings.findChildViewById(rootView, id);
      if (messageFromTv == null) {
        break missingId;
      }

      id = R.id.message_receive_sent_date;
      TextView messageReceiveSentDate = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveSentDate == null) {
        break missingId;
      }

      id = R.id.message_receive_sent_date_label;
      TextView messageReceiveSentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageReceiveSentDateLabel == null) {
        break missingId;
      }

      id = R.id.message_subject_tv;
      TextView messageSubjectTv = ViewBindings.findChildViewById(rootView, id);
      if (messageSubjectTv == null) {
        break missingId;
      }

      id = R.id.message_to_tv;
      TextView messageToTv = ViewBindings.findChildViewById(rootView, id);
      if (messageToTv == null) {
        break missingId;
      }

      id = R.id.message_tv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to CustomToolbarBinding.bind only after it has been found, and
      // the outer binding keeps the result.
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // The arguments follow the constructor's parameter order, and the cast assumes the root is a
      // LinearLayout.
      return new FragmentLeadMessageDetailBinding((LinearLayout) rootView, messageFromTv,
          messageReceiveSentDate, messageReceiveSentDateLabel, messageSubjectTv, messageToTv,
          messageTv, binding_toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentLeadMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeadMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the root by hand keeps the return value the layout root
    // for bind, whereas inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_lead_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
