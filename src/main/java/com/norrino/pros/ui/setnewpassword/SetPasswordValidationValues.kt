/*
 * Three outcomes a password-setting validation can report: expired, valid, or general error.
 */
package com.norrino.pros.ui.setnewpassword

enum class SetPasswordValidationValues{
    EXPIRED,
    VALID,
    GENERAL_ERROR,
}
