/*
 * Binds the pipeline_lead_view layout: a LinearLayout root, eleven views found by id, and the
 * subtree under R.id.firstResponder, which is wrapped in its own FirstResponderBinding. inflate
 * builds the tree, and bind resolves every child in one pass, stopping at the first missing id and
 * reporting it by resource name. Fields are final and set only by the private constructor, so a
 * returned binding has every field set to a located view or nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class PipelineLeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView customerNameText;

  /**
   * Holds the FirstResponderBinding built from the view at R.id.firstResponder, rather than that
   * view itself.
   */
  @NonNull
  public final FirstResponderBinding firstResponder;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView leadDateText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LinearLayout newMessageContainer;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView taskDescriptionText;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded.
   */
  private PipelineLeadViewBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView customerNameText, @NonNull FirstResponderBinding firstResponder,
      @NonNull LinearLayout infoContainer, @NonNull ImageView infoImage, @NonNull TextView infoText,
      @NonNull TextView leadDateText, @NonNull TextView messageText, @NonNull LinearLayout newMessageContainer,
      @NonNull ImageView statusImage, @NonNull TextView statusText, @NonNull TextView taskDescriptionText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.customerNameText = customerNameText;
    this.firstResponder = firstResponder;
    this.infoContainer = infoContainer;
    this.infoImage = infoImage;
    this.infoText = infoText;
    this.leadDateText = leadDateText;
    this.messageText = messageText;
    this.newMessageContainer = newMessageContainer;
    this.statusImage = statusImage;
    this.statusText = statusText;
    this.taskDescriptionText = taskDescriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PipelineLeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PipelineLeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only provides layout parameters; attachToParent true
    // requires a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.pipeline_lead_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PipelineLeadViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.customer_name_text;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.firstResponder;
      // Looked up as a plain View because it is handed whole to FirstResponderBinding.bind rather
      // than stored.
      View firstResponder = ViewBindings.findChildViewById(rootView, id);
      if (firstResponder == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it throws surfaces
      // before info_container and the later ids are checked.
      FirstResponderBinding binding_firstResponder = FirstResponderBinding.bind(firstResponder);

      id = R.id.info_container;
      // findChildViewById returns whatever type the variable asks for. If the view under this id
      // is not a LinearLayout, the assignment throws ClassCastException rather than breaking out.
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.lead_date_text;
      TextView leadDateText = ViewBindings.findChildViewById(rootView, id);
      if (leadDateText == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.new_message_container;
      LinearLayout newMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (newMessageContainer == null) {
        break missingId;
      }

      id = R.id.status_image;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.task_description_text;
      TextView taskDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (taskDescriptionText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several TextView parameters sit
      // next to each other, so swapping two of them would still compile and bind the wrong views
      // to fields.
      return new PipelineLeadViewBinding((LinearLayout) rootView, addressText, customerNameText,
          binding_firstResponder, infoContainer, infoImage, infoText, leadDateText, messageText,
          newMessageContainer, statusImage, statusText, taskDescriptionText);
    }
    // Only reached by a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
