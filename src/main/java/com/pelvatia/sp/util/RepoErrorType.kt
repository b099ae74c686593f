/*
 * Names the categories that a failed repository call is sorted into.
 */
package com.pelvatia.sp.util

enum class RepoErrorType { SERVER_ERROR, NETWORK_ERROR, UNAUTHORIZED, APP_ERROR }
