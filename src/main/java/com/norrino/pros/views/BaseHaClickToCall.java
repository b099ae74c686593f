/*
 * Base button that fills an HaClickToCall's members when constructed. Each constructor calls the
 * matching super constructor, then, unless the view is in edit mode, calls injectIfNeeded(). That
 * method casts z() to HaClickToCallComponent and injects into this view cast to HaClickToCall. z()
 * reads from a p that o() creates on first use, without a lock, and keeps for later calls.
 */
package com.norrino.pros.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.p;

@Instrumented
public abstract class BaseHaClickToCall extends AppCompatButton implements dagger.hilt.internal.d {
  private p componentManager;

  private boolean injected = false;

  public BaseHaClickToCall(Context context) {
    super(context);
    // In edit mode no injection happens, so the injected fields stay unset for that instance.
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public BaseHaClickToCall(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public BaseHaClickToCall(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public void injectIfNeeded() {
    // The flag is set before inject() runs, so a failed injection is not attempted again.
    if (!injected) {
      injected = true;
      ((HaClickToCallComponent) z()).inject((HaClickToCall) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public final p o() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  /**
   * Creates the {@link p} for this view. Override this
   * method if a different manager is required.
   */
  public p createComponentManager() {
    return new p(this, false);
  }

  @Override
  public final Object z() {
    return o().z();
  }
}
