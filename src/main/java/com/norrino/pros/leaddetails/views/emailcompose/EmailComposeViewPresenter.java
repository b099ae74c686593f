/*
 * Contract for an email compose presenter: a menu refresh, template binding, a send action that
 * takes a subject and a body, and callbacks for send success and failure.
 */
package com.norrino.pros.leaddetails.views.emailcompose;

import com.norrino.pros.mvp.ViewPresenter;

public interface EmailComposeViewPresenter extends ViewPresenter {
    void updateMenuBar();
    void bindTemplateDataToView();

    void emailSentFailed();

    void emailSentSuccess();

    void userClickedSendEmail(String emailSubject, String emailBody);
}
