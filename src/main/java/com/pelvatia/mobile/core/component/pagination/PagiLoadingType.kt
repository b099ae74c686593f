/*
 * Three loading kinds, each with a predicate that tests equality to one constant.
 */
package com.pelvatia.mobile.core.component.pagination

enum class PagiLoadingType {
    INITAL, MORE, ALL;

    fun isInitial() = this == INITAL
    fun isMore() = this == MORE
    fun isAll() = this == ALL
}
