/*
 * Enumerates the four kinds of email template entry, from header to copy.
 */
package com.norrino.pros.leaddetails.views.model;

public enum EmailTemplateTypes {
  HEADER,
  PREMADE_TEMPLATE,
  EMAIL_CLIENT,
  COPY
}
