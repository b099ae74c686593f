/*
 * Binds the fingerprint touch-sensor content layout: a static image and a prompt text view.
 * inflate places the layout into a required parent and binds against it. bind finds the image
 * first and then the prompt, and throws with the first missing ID's resource name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import java.util.Objects;

public final class ContentFingerprintTouchSensorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView fingerprintStaticImage;

  @NonNull
  public final TextView promptTouchSensor;

  private ContentFingerprintTouchSensorBinding(@NonNull View rootView, @NonNull ImageView fingerprintStaticImage, @NonNull TextView promptTouchSensor) {
    this.rootView = rootView;
    this.fingerprintStaticImage = fingerprintStaticImage;
    this.promptTouchSensor = promptTouchSensor;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFingerprintTouchSensorBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Fails before inflation when parent is null, since the layout is added into it and it becomes
    // the root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.content_fingerprint_touch_sensor, parent);
    return bind(parent);
  }

  @NonNull
  public static ContentFingerprintTouchSensorBinding bind(@NonNull View rootView) {
    int id;
    // If fingerprint_static_image is missing, the break happens at once and prompt_touch_sensor is
    // never searched, so one call reports at most one missing ID.
    missingId: {
      id = R.id.fingerprint_static_image;
      ImageView fingerprintStaticImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintStaticImage == null) {
        break missingId;
      }

      id = R.id.prompt_touch_sensor;
      TextView promptTouchSensor = ViewBindings.findChildViewById(rootView, id);
      if (promptTouchSensor == null) {
        break missingId;
      }

      return new ContentFingerprintTouchSensorBinding(rootView, fingerprintStaticImage, promptTouchSensor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
