/*
 * Adapts DefaultEmailTemplateChooserViewPresenter_Factory to the presenter's nested Factory
 * interface, so code holding only that interface can create a presenter from a lead.
 */
package com.norrino.pros.leaddetails.views.emailtemplate;

import com.norrino.pros.data.SpLead;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DefaultEmailTemplateChooserViewPresenter_Factory_Impl implements DefaultEmailTemplateChooserViewPresenter.Factory {
  private final DefaultEmailTemplateChooserViewPresenter_Factory delegateFactory;

  DefaultEmailTemplateChooserViewPresenter_Factory_Impl(
      DefaultEmailTemplateChooserViewPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DefaultEmailTemplateChooserViewPresenter create(SpLead lead) {
    // Delegates straight to the provider-backed factory, so every call returns a new presenter.
    return delegateFactory.get(lead);
  }

  public static Provider<DefaultEmailTemplateChooserViewPresenter.Factory> create(
      DefaultEmailTemplateChooserViewPresenter_Factory delegateFactory) {
    // Wraps one adapter in an InstanceFactory, so the returned Provider yields that same adapter
    // on every get.
    return InstanceFactory.create(new DefaultEmailTemplateChooserViewPresenter_Factory_Impl(delegateFactory));
  }
}
