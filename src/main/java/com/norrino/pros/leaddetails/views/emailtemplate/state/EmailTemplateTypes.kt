/*
 * Row kinds; each ordinal is used directly as the adapter's view type.
 */
package com.norrino.pros.leaddetails.views.emailtemplate.state

enum class EmailTemplateTypes {
  HEADER,
  PRE_MADE_TEMPLATE,
  EMAIL_CLIENT,
  COPY
}
