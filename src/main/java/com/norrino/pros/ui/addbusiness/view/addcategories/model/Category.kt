package com.norrino.pros.ui.addbusiness.view.addcategories.model

/**
Category data class
 */
data class Category(
    val categoryId: Int? = null,
    val displayText: String? = null,
    )
