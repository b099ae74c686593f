package com.norrino.sharedcomponents

/** A screen that can clear its email error and hide or show its input icon; each does nothing unless the screen has it. */
interface EmailErrorClearable {
    fun clearEmailError() = Unit
    fun hideIcon() = Unit
    fun showIcon() = Unit
}
