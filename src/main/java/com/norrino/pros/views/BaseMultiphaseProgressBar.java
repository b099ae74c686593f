/*
 * Base View that fills a MultiphaseProgressBar's members as soon as it is constructed. All four
 * constructors call the matching super constructor first and then, outside edit mode,
 * injectIfNeeded(). That method casts z() to MultiphaseProgressBarInjector and injects into this
 * view cast to MultiphaseProgressBar. z() goes through o(), which builds its p once via
 * createComponentManager() and keeps it.
 */
package com.norrino.pros.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.p;

@Instrumented
public abstract class BaseMultiphaseProgressBar extends View implements dagger.hilt.internal.d {
  private p componentManager;

  private boolean injected = false;

  public BaseMultiphaseProgressBar(Context context) {
    super(context);
    // Injection is skipped in edit mode, leaving injected fields unset.
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public BaseMultiphaseProgressBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public BaseMultiphaseProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  /**
   * Only this constructor forwards defStyleRes; the four-argument super constructor it calls is
   * marked for API 21.
   */
  @TargetApi(21)
  public BaseMultiphaseProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public void injectIfNeeded() {
    // Set before inject() is called, so later calls do nothing even if that first injection
    // failed.
    if (!injected) {
      injected = true;
      ((MultiphaseProgressBarInjector) z()).inject((MultiphaseProgressBar) dagger.hilt.internal.i.a(this));
    }
  }

  @Override
  public final p o() {
    // Built lazily with no synchronization; the same p is returned on every later call.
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
