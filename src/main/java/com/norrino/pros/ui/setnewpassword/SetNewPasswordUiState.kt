/*
 * Mutable screen state with two nullable password-rule flags and a loading flag.
 */
package com.norrino.pros.ui.setnewpassword

data class SetNewPasswordUiState
    (
    var isUnderMinChar: Boolean?,
    var isTooRepeated: Boolean?,
    var isLoading: Boolean
)
