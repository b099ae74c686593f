/*
 * Row holder that looks up its title view once and gets a new presenter from the shared factory
 * each time the adapter calls createEmailTemplateChooserViewHolder. viewPresenter must not be read
 * before that call. The presenter writes the title back through either setText overload.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.leaddetails.views.factory.LeadDetailsViewPresenterFactory

class EmailTemplateChooserViewHolder(emailTemplateView: View, private val parentViewPresent: EmailTemplateChooserViewPresenter) : RecyclerView.ViewHolder(emailTemplateView), EmailTemplateChooserViewHolderView {
    lateinit var viewPresenter: EmailTemplateChooserViewHolderViewPresenter
    private val emailTemplateTitle: TextView = emailTemplateView.findViewById(R.id.email_template_header)

    fun createEmailTemplateChooserViewHolder() {
        val presenter = LeadDetailsViewPresenterFactory.Holder.getInstance().createEmailTemplateChooserViewHolderViewPresenter(parentViewPresent, this)
        viewPresenter = presenter
    }

    override fun setText(titleText: Int) {
        emailTemplateTitle.setText(titleText)
    }
    override fun setText(titleText: String?) {
        emailTemplateTitle.text = titleText
    }
}
