/*
 * A singleton with no fields, named for a failed leaf page load.
 */
package com.pelvatia.sp.feature.mybusiness.domain

object MyBusinessProfileLeafPageError
