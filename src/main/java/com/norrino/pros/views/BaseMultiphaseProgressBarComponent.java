/*
 * Base ConstraintLayout that fills a MultiphaseProgressBarComponent's members as soon as it is
 * constructed. Each of the four constructors calls the matching super constructor, then, outside
 * edit mode, injectIfNeeded(). That method casts z() to MultiphaseProgressBarComponentInjector and
 * injects into this layout cast to MultiphaseProgressBarComponent. z() reads through o(), which
 * creates its p once via createComponentManager() and reuses it.
 */
package com.norrino.pros.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.p;

@Instrumented
public abstract class BaseMultiphaseProgressBarComponent extends ConstraintLayout implements dagger.hilt.internal.d {
  private p componentManager;

  private boolean injected = false;

  public BaseMultiphaseProgressBarComponent(Context context) {
    super(context);
    // Edit mode skips injection, so injected fields stay unset in that case.
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public BaseMultiphaseProgressBarComponent(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public BaseMultiphaseProgressBarComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  /**
   * The only constructor that forwards defStyleRes; the four-argument super constructor it relies
   * on is marked for API 21.
   */
  @TargetApi(21)
  public BaseMultiphaseProgressBarComponent(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public void injectIfNeeded() {
    // The flag flips before inject() runs, so a second call is a no-op even if the first injection
    // threw.
    if (!injected) {
      injected = true;
      ((MultiphaseProgressBarComponentInjector) z()).inject((MultiphaseProgressBarComponent) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public final p o() {
    // Created on first call without any lock and reused afterwards.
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
