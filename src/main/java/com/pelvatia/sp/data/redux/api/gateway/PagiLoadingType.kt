/*
 * Names three kinds of paged load, each with its own boolean check.
 */
package com.pelvatia.sp.data.redux.api.gateway

enum class PagiLoadingType {
    INITAL,
    MORE,
    ALL;

    val isInitial get() = this == INITAL
    val isMore get() = this == MORE
    val isAll get() = this == ALL
}
