/*
 * Base class for the bottom navigation toolbar view that injects the view's dependencies when it
 * is constructed. Each constructor forwards to LinearLayout and then calls inject(), unless the
 * view is being drawn in a layout editor. inject() gets the component through componentManager(),
 * which creates a ViewComponentManager on first use, casts it to the toolbar injector, and passes
 * this view cast to BottomNavigationToolbar.
 */
package com.norrino.pros.baseactivities.view.bottomnav;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class BottomNavigationToolbarBase extends LinearLayout implements GeneratedComponentManagerHolder {
  /**
   * Guards inject() so the view is injected at most once even if inject() is called again after
   * construction.
   */
  private boolean injected;

  private ViewComponentManager componentManager;

  public BottomNavigationToolbarBase(Context context) {
    super(context);
    // isInEditMode() is true in layout preview tools, where no component is available, so
    // injection is skipped there.
    if(!isInEditMode()) {
      inject();
    }
  }

  public BottomNavigationToolbarBase(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if(!isInEditMode()) {
      inject();
    }
  }

  public BottomNavigationToolbarBase(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if(!isInEditMode()) {
      inject();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public BottomNavigationToolbarBase(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if(!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // This lazy creation has no lock, unlike the fragment base class that uses one.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injection call, so a repeated call made during injection does
      // nothing. The cast needs the component to implement BottomNavigationToolbarInjector and
      // this object to really be a BottomNavigationToolbar at runtime.
      injected = true;
      ((BottomNavigationToolbarInjector) generatedComponent()).injectBottomNavigationToolbar(((BottomNavigationToolbar) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
