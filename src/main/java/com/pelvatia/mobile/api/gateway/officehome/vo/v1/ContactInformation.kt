/*
 * Phone, email and website contact details, each of which may be null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class ContactInformation(val phone: String?, val email: String?, val website: String?)
