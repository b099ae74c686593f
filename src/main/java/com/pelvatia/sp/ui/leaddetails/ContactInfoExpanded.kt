/*
 * A data class with one flag, so two instances are equal when their isContactInfoExpanded values
 * match.
 */
package com.pelvatia.sp.ui.leaddetails

data class ContactInfoExpanded(val isContactInfoExpanded : Boolean)
