/*
 * A singleton with no fields, so every reference is the same object and it carries no data.
 */
package com.pelvatia.sp.ui.leaddetails

object LeadDetailsMessageTapped
