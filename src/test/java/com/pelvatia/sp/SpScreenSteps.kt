package com.pelvatia.sp

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * Steps of the SP start tests that go on from the first screen: the main looper runs, a frame at a
 * time, until what the screen waits for (the backend stand-in answers on Rx's io threads) has come.
 */
internal fun idleUntil(what: String, timeoutMillis: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(20)
    }
}

/** The views of the activity's window, of type [V]. */
internal inline fun <reified V : View> Activity.shown(): List<V> = window.decorView.shown()

/** The views of type [V] in this view's tree. */
internal inline fun <reified V : View> View.shown(): List<V> = views(this).filterIsInstance<V>()

/** The texts that the window's text views show. */
internal fun Activity.texts(): List<String> = shown<TextView>().filter { it.isShown }.map { it.text.toString() }

/** Taps a tab of the bottom bar, as a user does. */
internal fun Activity.tapTab(itemId: Int) {
    shown<BottomNavigationView>().single().findViewById<View>(itemId)!!.performClick()
    ShadowLooper.idleMainLooper()
}

/** Taps the view with [id] of the screen shown. */
internal fun Activity.tap(id: Int) {
    shown<View>().first { it.id == id && it.isShown }.performClick()
    ShadowLooper.idleMainLooper()
}

/** A phone tall enough to show a list's first cards below its header cards. */
internal const val TALL_PHONE = "w411dp-h1400dp"

/** Types [text] into [field] as a user does: the field takes the focus, then the text, which the screen then takes in. */
internal fun enterText(field: android.widget.EditText, text: String) {
    field.requestFocus()
    field.setText(text)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
