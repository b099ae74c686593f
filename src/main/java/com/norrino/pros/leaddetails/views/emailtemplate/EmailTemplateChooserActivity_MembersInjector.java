/*
 * Fills EmailTemplateChooserActivity's presenterFactory field from a provider. injectMembers reads
 * the provider once per call and passes the result to the static injectPresenterFactory, which
 * writes the field directly.
 */
package com.norrino.pros.leaddetails.views.emailtemplate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailTemplateChooserActivity_MembersInjector implements MembersInjector<EmailTemplateChooserActivity> {
  private final Provider<DefaultEmailTemplateChooserViewPresenter.Factory> presenterFactoryProvider;

  public EmailTemplateChooserActivity_MembersInjector(
      Provider<DefaultEmailTemplateChooserViewPresenter.Factory> presenterFactoryProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
  }

  public static MembersInjector<EmailTemplateChooserActivity> create(
      Provider<DefaultEmailTemplateChooserViewPresenter.Factory> presenterFactoryProvider) {
    return new EmailTemplateChooserActivity_MembersInjector(presenterFactoryProvider);
  }

  @Override
  public void injectMembers(EmailTemplateChooserActivity instance) {
    injectPresenterFactory(instance, presenterFactoryProvider.get());
  }

  public static void injectPresenterFactory(EmailTemplateChooserActivity instance,
      DefaultEmailTemplateChooserViewPresenter.Factory presenterFactory) {
    // This is a plain field write from another class, so presenterFactory must stay non-private
    // and reachable from this package. Until injection runs, the activity's field keeps its
    // initial value.
    instance.presenterFactory = presenterFactory;
  }
}
