/*
 * Wraps the list of leaf slugs, each a profile page url.
 */
package com.pelvatia.sp.feature.mybusiness.domain

data class MyBusinessProfileLeafPageResponse(val leafSlugs: List<LeafSlugResult>)
