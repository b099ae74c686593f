/*
 * Integer ids for bindable properties; DataBinderMapperImpl maps each back to its name.
 */
package com.obridex.androidmessaging;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
