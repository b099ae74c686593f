/*
 * Binds the automations screen layout, whose root is a ConstraintLayout, to typed fields for its
 * headers, on/off switch, template text, loading indicator and action buttons. The inflate
 * overloads create the layout's own root, optionally add it to a parent, and then bind that root.
 * bind finds each of the eleven child views in a fixed order and throws naming the first missing
 * id, so a returned binding always has every view. Unlike the dialog bindings, the root here is
 * the inflated layout view, not a caller's container.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentAutomationsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it is given, so getRoot can return the
   * concrete layout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout automationControlsContainer;

  @NonNull
  public final SwitchMaterial automationOnOffSwitch;

  @NonNull
  public final ConstraintLayout bottomButtons;

  @NonNull
  public final Button changeTemplateButton;

  @NonNull
  public final FrameLayout line;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView mainHeader;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final ConstraintLayout switchContainer;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final Button useAutomationButton;

  /**
   * Private, so the only instances are those bind builds after all eleven lookups succeed.
   */
  private FragmentAutomationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout automationControlsContainer,
      @NonNull SwitchMaterial automationOnOffSwitch, @NonNull ConstraintLayout bottomButtons,
      @NonNull Button changeTemplateButton, @NonNull FrameLayout line,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView mainHeader,
      @NonNull TextView subHeader, @NonNull ConstraintLayout switchContainer,
      @NonNull TextView templateText, @NonNull Button useAutomationButton) {
    this.rootView = rootView;
    this.automationControlsContainer = automationControlsContainer;
    this.automationOnOffSwitch = automationOnOffSwitch;
    this.bottomButtons = bottomButtons;
    this.changeTemplateButton = changeTemplateButton;
    this.line = line;
    this.loadingIndicator = loadingIndicator;
    this.mainHeader = mainHeader;
    this.subHeader = subHeader;
    this.switchContainer = switchContainer;
    this.templateText = templateText;
    this.useAutomationButton = useAutomationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutomationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the layout root is inflated standalone without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be built against it, but attachToRoot
    // is false so that attaching happens exactly once, in the addView below.
    View root = inflater.inflate(R.layout.fragment_automations, parent, false);
    // When attachToParent is true, parent must be non-null for addView; the single-argument
    // overload passes false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomationsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every lookup first assigns id, so a break out of the labeled block leaves id at the failing
    // view's resource id. The order is fixed: if both loading_indicator and template_text are
    // missing, loading_indicator is reported because it is checked first.
    missingId: {
      id = R.id.automation_controls_container;
      ConstraintLayout automationControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (automationControlsContainer == null) {
        break missingId;
      }

      id = R.id.automation_on_off_switch;
      SwitchMaterial automationOnOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (automationOnOffSwitch == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      ConstraintLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = R.id.change_template_button;
      Button changeTemplateButton = ViewBindings.findChildViewById(rootView, id);
      if (changeTemplateButton == null) {
        break missingId;
      }

      id = R.id.line;
      FrameLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.main_header;
      TextView mainHeader = ViewBindings.findChildViewById(rootView, id);
      if (mainHeader == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.switch_container;
      ConstraintLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.template_text;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.use_automation_button;
      Button useAutomationButton = ViewBindings.findChildViewById(rootView, id);
      if (useAutomationButton == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeded; a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than the missing-view message.
      return new FragmentAutomationsBinding((ConstraintLayout) rootView,
          automationControlsContainer, automationOnOffSwitch, bottomButtons, changeTemplateButton,
          line, loadingIndicator, mainHeader, subHeader, switchContainer, templateText,
          useAutomationButton);
    }
    // Reached only via a break; the numeric id becomes its resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
