/*
 * A stateless singleton: every reference shares one instance and carries no data.
 */
package com.pelvatia.sp.ui.leaddetails

object LeadEmailTapped
