/*
 * Defines the list rows: a header holding a title, and a template row holding a CommTemplate, a
 * last-row flag and the click callback the view holder invokes. The constructor type passed to the
 * sealed base drives view type and diffing.
 */
package com.norrino.pros.leaddetails.views.emailtemplate.state

import com.norrino.pros.data.CommTemplate

/**
 * The type fixes the row's view type and is the key DiffUtil matches header rows on.
 */
sealed class EmailTemplateItem(val type: EmailTemplateTypes) {

  data class HeaderItem(
    private val headerTitle: String = "",
  ) : EmailTemplateItem(EmailTemplateTypes.HEADER) {
    fun getTitleText(): String {
      return headerTitle
    }
  }

  /**
   * The emailTemplateType given here becomes the base type, so getEmailType always equals type.
   * Setting isLast on the final row switches its holder to the bottom divider.
   */
  data class TemplateItem(private val emailTemplateType: EmailTemplateTypes,
                          private val template: CommTemplate,
                          private val isLast: Boolean = false,
                          private val click: (TemplateItem) -> Unit
  ) : EmailTemplateItem(emailTemplateType) {
    fun getEmailType(): EmailTemplateTypes {
      return emailTemplateType
    }
   fun getCommTemplate(): CommTemplate {
     return template
   }

    fun isLastItem(): Boolean {
      return isLast
    }

    fun getClickListener(): (TemplateItem) -> Unit {
      return click
    }
  }

}
