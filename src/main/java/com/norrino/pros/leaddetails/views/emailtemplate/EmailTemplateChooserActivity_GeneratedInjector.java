/*
 * Declares the hook that fills an EmailTemplateChooserActivity's injected members.
 */
package com.norrino.pros.leaddetails.views.emailtemplate;

public interface EmailTemplateChooserActivity_GeneratedInjector {
  void injectEmailTemplateChooserActivity(EmailTemplateChooserActivity emailTemplateChooserActivity);
}
