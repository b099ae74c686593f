/*
 * Defines a file-private singleton no-argument function whose invocation does nothing and returns
 * Unit.
 */
package com.norrino.pros.leaddetails

private object TryToShowBottomSheetNoop : () -> Unit {
  override fun invoke() = Unit
}
