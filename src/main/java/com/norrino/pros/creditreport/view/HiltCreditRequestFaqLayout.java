/*
 * Base layout for CreditRequestFaq that injects itself with Hilt as it is built. Every constructor
 * calls injectIfNeeded unless the view is in edit mode. injectIfNeeded reaches
 * CreditRequestFaq_GeneratedInjector through a ViewComponentManager created on first use.
 */
package com.norrino.pros.creditreport.view;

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
public abstract class HiltCreditRequestFaqLayout extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  public HiltCreditRequestFaqLayout(Context context) {
    super(context);
    // No injection runs in the layout editor's preview, so injected fields such as
    // resourceProvider stay unset there.
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public HiltCreditRequestFaqLayout(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  public HiltCreditRequestFaqLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public HiltCreditRequestFaqLayout(Context context, AttributeSet attrs, int defStyleAttr,
      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    if (!isInEditMode()) {
      injectIfNeeded();
    }
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on the first call and then reused, so every generatedComponent() call reaches the same
    // component.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  public void injectIfNeeded() {
    if (!injected) {
      // The flag is set before the call, so a later call never injects twice, even if this one
      // throws. The unsafe cast relies on the concrete subclass being CreditRequestFaq.
      injected = true;
      ((CreditRequestFaq_GeneratedInjector) generatedComponent()).injectCreditRequestFaq((CreditRequestFaq) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
