/*
 * Lists four badge states: GONE, NEW, ON and OFF.
 */
package com.pelvatia.sp.ui.inbox

enum class BadgeState {
  GONE,
  NEW,
  ON,
  OFF
}
