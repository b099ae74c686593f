/*
 * Offers a single lazily created instance whose Boolean value comes straight from
 * GoogleBusinessListKeyModule.keyPresent(), which returns true. get() and isViewModelKeyEnabled()
 * therefore always yield the same value.
 */
package com.norrino.pros.ratingsandreviews.importreview.importbusiness;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.e;
import dagger.internal.v;
import dagger.internal.w;

@e
@v(
    value = "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@w
@Instrumented
public final class GoogleBusinessListKeySetProvider implements dagger.internal.h<Boolean> {
  @Override
  public Boolean get() {
    return isViewModelKeyEnabled();
  }

  public static GoogleBusinessListKeySetProvider instance() {
    return GoogleBusinessListKeySetProvider.Holder.INSTANCE;
  }

  public static boolean isViewModelKeyEnabled() {
    return GoogleBusinessListViewModelModule.GoogleBusinessListKeyModule.keyPresent();
  }

  @Instrumented
  public static final class Holder {
    /**
     * Holder's static initializer runs on the first call to instance(), so the one instance is
     * made lazily and only once, under the JVM's class-initialization locking.
     */
    static final GoogleBusinessListKeySetProvider INSTANCE = new GoogleBusinessListKeySetProvider();

    private Holder() {
    }
  }
}
