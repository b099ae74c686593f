/*
 * Dagger MembersInjector for LogOutActivity: injectMembers takes a DefaultLogOutPresenter.Factory
 * from the stored Provider and assigns it to the activity's presenterFactory field, and the static
 * helpers either build the injector or set that field directly.
 */
package com.norrino.pros.logout;

import com.norrino.pros.logout.mvp.DefaultLogOutPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LogOutActivity_MembersInjector implements MembersInjector<LogOutActivity> {
  private final Provider<DefaultLogOutPresenter.Factory> presenterFactoryProvider;

  public LogOutActivity_MembersInjector(
      Provider<DefaultLogOutPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<LogOutActivity> create(
      Provider<DefaultLogOutPresenter.Factory> presenterFactoryProvider) {
    return new LogOutActivity_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(LogOutActivity instance) {
    // get() runs on each injection, so whether activities share one factory depends on the
    // Provider's binding.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static void injectPresenterFactory(LogOutActivity instance,
      DefaultLogOutPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }
}
