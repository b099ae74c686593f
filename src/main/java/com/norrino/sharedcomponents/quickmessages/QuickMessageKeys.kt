/*
 * Declares a shared string constant naming the custom quick-message template.
 */
package com.norrino.sharedcomponents.quickmessages

const val customTemplateKey: String = "customQuickMessageTemplate"
