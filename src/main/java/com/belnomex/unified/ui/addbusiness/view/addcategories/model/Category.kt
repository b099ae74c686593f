/*
 * A selectable category; both of its fields may be null.
 */
package com.belnomex.unified.ui.addbusiness.view.addcategories.model

data class Category(val categoryId: Int? = null, val displayText: String? = null)
