/*
 * Offers a single lazily created instance whose Boolean value comes straight from
 * AddEditReviewCommentKeyModule.keyPresent(), which returns true. get() and
 * isViewModelKeyEnabled() therefore always yield the same value.
 */
package com.norrino.pros.ratingsandreviews.comment;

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
public final class AddEditReviewCommentKeySetProvider implements dagger.internal.h<Boolean> {
  @Override
  public Boolean get() {
    return isViewModelKeyEnabled();
  }

  public static AddEditReviewCommentKeySetProvider instance() {
    return AddEditReviewCommentKeySetProvider.Holder.INSTANCE;
  }

  public static boolean isViewModelKeyEnabled() {
    return AddEditReviewCommentViewModelModule.AddEditReviewCommentKeyModule.keyPresent();
  }

  @Instrumented
  public static final class Holder {
    /**
     * Holder's static initializer runs on the first call to instance(), so the one instance is
     * made lazily and only once, under the JVM's class-initialization locking.
     */
    static final AddEditReviewCommentKeySetProvider INSTANCE = new AddEditReviewCommentKeySetProvider();

    private Holder() {
    }
  }
}
