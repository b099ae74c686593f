/*
 * Wraps the fragment's removeImageAndRestore call as a no-argument function object.
 */
package com.obridex.androidmessaging.view

internal class RemoveImageAndRestoreAction(
    private val fragment: MessagingFragment
) : () -> Unit {
    override fun invoke() {
        fragment.removeImageAndRestore()
    }
}
