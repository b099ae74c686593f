/*
 * Wraps the view tree of the email template chooser layout and gives typed, non-null access to its
 * list, toolbar and insight box. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required child and builds an instance only when all of them are present. The root view also
 * serves as the emailChooserRootView field, so the two always refer to the same object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.foundation.components.insightbox.InsightBoxView;
import com.norrino.pros.R;

public final class ActivityEmailTemplateChooserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emailChooserRootView;

  @NonNull
  public final RecyclerView emailTemplateRv;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final InsightBoxView templateFeatureInsightBox;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded, which is what
   * lets each field be declared non-null.
   */
  private ActivityEmailTemplateChooserBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emailChooserRootView, @NonNull RecyclerView emailTemplateRv,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull InsightBoxView templateFeatureInsightBox) {
    this.rootView = rootView;
    this.emailChooserRootView = emailChooserRootView;
    this.emailTemplateRv = emailTemplateRv;
    this.mainToolbar = mainToolbar;
    this.templateFeatureInsightBox = templateFeatureInsightBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailTemplateChooserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmailTemplateChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout parameters without adding the
    // view; when attachToParent is true the view is added explicitly afterwards, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_email_template_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmailTemplateChooserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view message.
      LinearLayout emailChooserRootView = (LinearLayout) rootView;

      id = R.id.email_template_rv;
      RecyclerView emailTemplateRv = ViewBindings.findChildViewById(rootView, id);
      if (emailTemplateRv == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and wrapped in its own binding, so mainToolbar
      // exposes that nested binding rather than the view.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.template_feature_insight_box;
      InsightBoxView templateFeatureInsightBox = ViewBindings.findChildViewById(rootView, id);
      if (templateFeatureInsightBox == null) {
        break missingId;
      }

      return new ActivityEmailTemplateChooserBinding((LinearLayout) rootView, emailChooserRootView,
          emailTemplateRv, binding_mainToolbar, templateFeatureInsightBox);
    }
    // Reached only by a break; id then holds the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
