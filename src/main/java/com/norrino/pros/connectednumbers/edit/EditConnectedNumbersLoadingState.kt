/*
 * Three stages a load can report: running, succeeded or failed.
 */
package com.norrino.pros.connectednumbers.edit

enum class EditConnectedNumbersLoadingState {
    Loading, Success, Failure,
}
