/*
 * Supplies the Boolean key-set entry for TemplateMessageViewModel: get and isEnabled both return
 * ViewModelKeyModule.provideIsEnabled, which is always true. getInstance returns one shared
 * instance.
 */
package com.norrino.pros.messaging.template.view.viewmodel;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@Instrumented
public final class ViewModelKeySetFactory implements Factory<Boolean> {
  public static ViewModelKeySetFactory getInstance() {
    return SingletonHolder2.INSTANCE;
  }
  
  public static boolean isEnabled() {
    return TemplateMessageViewModelModule.ViewModelKeyModule.provideIsEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }
  
  @Instrumented
  public static final class SingletonHolder2 {
    /**
     * Created when SingletonHolder2 is first initialized, on the first getInstance call; class
     * initialization runs once.
     */
    static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();

    private SingletonHolder2() {
    }
  }
}
