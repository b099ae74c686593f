/*
 * Singleton marker object with no members, compared by identity.
 */
package com.pelvatia.sp.ui.dialog.categorytoggle

object CategoryToggleFailed
