/*
 * Groups lead pros and book-now pros as two separate lists.
 */
package com.obridex.androidmessaging.data.pros.model

data class ProsDto(
    val leadPros: List<LeadProDto>,
    val bookNowPros: List<BookNowProDto>
)
