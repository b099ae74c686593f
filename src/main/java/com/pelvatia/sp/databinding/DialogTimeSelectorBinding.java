/*
 * Binds the time selector dialog layout's card, time picker and cancel and okay buttons to typed
 * fields. inflate places the layout's views inside the given parent and binds the parent, so the
 * parent is the root returned by getRoot. bind finds the four views in order and throws naming the
 * first missing one.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class DialogTimeSelectorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView dialogCardView;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Button timePickerCancel;

  @NonNull
  public final Button timePickerOkay;

  private DialogTimeSelectorBinding(@NonNull View rootView, @NonNull CardView dialogCardView,
      @NonNull TimePicker timePicker, @NonNull Button timePickerCancel,
      @NonNull Button timePickerOkay) {
    this.rootView = rootView;
    this.dialogCardView = dialogCardView;
    this.timePicker = timePicker;
    this.timePickerCancel = timePickerCancel;
    this.timePickerOkay = timePickerOkay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, because the views are attached into it and it then serves as the
    // binding root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.dialog_time_selector, parent);
    return DialogTimeSelectorBinding.bind(parent);
  }

  @NonNull
  public static DialogTimeSelectorBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed.
    // dialog_card_view is checked first, so a layout lacking both the card and the okay button
    // reports the card.
    missingId: {
      id = R.id.dialog_card_view;
      CardView dialogCardView = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardView == null) {
        break missingId;
      }

      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.time_picker_cancel;
      Button timePickerCancel = ViewBindings.findChildViewById(rootView, id);
      if (timePickerCancel == null) {
        break missingId;
      }

      id = R.id.time_picker_okay;
      Button timePickerOkay = ViewBindings.findChildViewById(rootView, id);
      if (timePickerOkay == null) {
        break missingId;
      }

      return new DialogTimeSelectorBinding(rootView, dialogCardView, timePicker, timePickerCancel,
          timePickerOkay);
    }
    // Runs only after a break; getResourceName makes the message show the id's name, and throwing
    // ensures no binding is ever built with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
