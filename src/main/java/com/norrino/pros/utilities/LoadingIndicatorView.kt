/*
 * Contract for a view that can show and hide a loading indicator.
 */
package com.norrino.pros.utilities

interface LoadingIndicatorView {
    fun showLoading()

    fun hideLoading()
}
