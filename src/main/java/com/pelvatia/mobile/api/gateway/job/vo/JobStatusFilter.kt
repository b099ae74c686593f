/*
 * Three status choices whose toString returns the lowercase text, so COMPLETED yields "completed".
 */
package com.pelvatia.mobile.api.gateway.job.vo

enum class JobStatusFilter(private val text: String) {
    NEW("new"),
    COMPLETED("completed"),
    ALL("all");
    override fun toString() = text
}
