/*
 * Models one row in an email template list: either a header that carries only an Int title, or an
 * entry that wraps a CommTemplate under an EmailTemplateTypes value. isHeader is derived from the
 * type alone. Factory builds each kind of row, and the three srOid builders take their
 * CommTemplate from CommTemplate.PresetTemplates.
 */
package com.norrino.pros.leaddetails.views.model

import com.norrino.pros.data.CommTemplate

data class EmailTemplate(
    val emailTemplateType: EmailTemplateTypes,
    val template: CommTemplate? = null,
    val headerTitle: Int? = null
) {

    val isHeader = emailTemplateType == EmailTemplateTypes.HEADER

    object Factory {
        fun header(title: Int): EmailTemplate {
            return EmailTemplate(emailTemplateType = EmailTemplateTypes.HEADER, headerTitle = title)
        }

        fun premade(template: CommTemplate): EmailTemplate {
            return EmailTemplate(
                emailTemplateType = EmailTemplateTypes.PREMADE_TEMPLATE,
                template = template
            )
        }

        fun openInEmailAppTemplate(srOid: Long): EmailTemplate {
            return EmailTemplate(
                emailTemplateType = EmailTemplateTypes.EMAIL_CLIENT,
                template = CommTemplate.PresetTemplates.openInEmailApp(srOid)
            )
        }

        /**
         * Tagged PREMADE_TEMPLATE, the same type premade uses, so code that branches on the type
         * handles this entry like a premade template.
         */
        fun composeNewEmailTemplate(srOid: Long): EmailTemplate {
            return EmailTemplate(
                emailTemplateType = EmailTemplateTypes.PREMADE_TEMPLATE,
                template = CommTemplate.PresetTemplates.composeNewEmail(srOid)
            )
        }

        fun copyEmailAddressTemplate(srOid: Long): EmailTemplate {
            return EmailTemplate(
                emailTemplateType = EmailTemplateTypes.COPY,
                template = CommTemplate.PresetTemplates.copyEmailAddress(srOid)
            )
        }
    }
}
