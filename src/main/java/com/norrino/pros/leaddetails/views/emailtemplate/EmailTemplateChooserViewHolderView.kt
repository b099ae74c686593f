/*
 * Title setters for a row: a string resource id or literal text.
 */
package com.norrino.pros.leaddetails.views.emailtemplate

interface EmailTemplateChooserViewHolderView {
    fun setText(titleText: Int)
    fun setText(titleText: String?)
}
