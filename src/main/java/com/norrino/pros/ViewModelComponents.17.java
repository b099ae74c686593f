/*
 * Two builders assemble components step by step. A caller first passes the required runtime object
 * to the setter, then calls build. Build checks that the object was set, then passes it, along
 * with the parent components captured at construction, into the component implementation. The
 * activity builder needs both the singleton and the activity-retained parent, while the retained
 * builder needs only the singleton.
 */
package com.norrino.pros;

import android.app.Activity;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

// Builders that create the activity component and the activity-retained component.
@Instrumented
@dagger.internal.DaggerGenerated
public final class ViewModelComponents {

  @Instrumented
  public static final class ActivityComponentBuilder implements AppHiltComponents.ActivityComponent.ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Stays null until activity(...) is called, and build fails while it is still null.
     */
    private Activity activity;

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // Rejects null at the setter, so a bad argument is reported here rather than later;
      // returning this allows chaining before build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppHiltComponents.ActivityComponent build() {
      // Throws if activity(...) was never called, naming Activity as the missing requirement.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }

    private ActivityComponentBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }
  }

  @Instrumented
  public static final class ActivityRetainedComponentBuilder implements AppHiltComponents.ActivityRetainedComponent.ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilder(SingletonCImpl singletonCImpl, EmptyHolder emptyHolder) {
      // Delegates to the private constructor, which keeps only the singleton reference.
      this(singletonCImpl);
    }

    private ActivityRetainedComponentBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder handle) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public AppHiltComponents.ActivityRetainedComponent build() {
      // Build fails unless savedStateHandleHolder(...) was called first with a non-null holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }
}
