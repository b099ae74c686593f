/*
 * Carries no data; its single shared instance is the whole message.
 */
package com.pelvatia.sp.ui.editcategories

object ReloadCategoriesRequest
