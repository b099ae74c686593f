/*
 * Starts activities only when an installed activity can handle the intent, as reported by
 * PackageManager; otherwise it shows the no_intent_handler toast and returns false, so callers
 * learn whether a launch happened. Both public Context helpers share one private function that can
 * wrap the intent in a system chooser.
 */
package com.pelvatia.mobile.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.pelvatia.sp.R

fun Activity.maybeStartActivityForResult(
  intent: Intent,
  requestType: Int
): Boolean {
  return if (intent.hasHandler(this)) {
    startActivityForResult(intent, requestType)
    true
  } else {
    Toast.makeText(this, R.string.no_intent_handler, Toast.LENGTH_LONG).show()
    false
  }
}

fun Intent.hasHandler(context: Context): Boolean {
  // Flags 0 asks for every matching activity; an empty list means no handler.
  return context.packageManager.queryIntentActivities(this, 0).isNotEmpty()
}

fun Context.maybeStartActivity(intent: Intent): Boolean =
  maybeStartActivity(intent, false)

fun Context.maybeStartChooser(intent: Intent): Boolean =
  maybeStartActivity(intent, true)

private fun Context.maybeStartActivity(
  intent: Intent,
  chooser: Boolean
): Boolean {
  return if (intent.hasHandler(this)) {
    if (chooser) {
      // A null title lets the system use its default chooser heading.
      startActivity(Intent.createChooser(intent, null))
    } else {
      startActivity(intent)
    }
    true
  } else {
    Toast.makeText(this, R.string.no_intent_handler, Toast.LENGTH_LONG).show()
    false
  }
}
