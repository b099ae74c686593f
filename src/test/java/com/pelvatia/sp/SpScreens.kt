package com.pelvatia.sp

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper a frame at a time, its clock moving on, until [done] or 30 s (the backend
 * stand-in answers on Rx's io threads; delayed actions wait on the clock).
 */
internal fun untilTrue(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(20)
    }
}

/** The views of [activity]'s window of type [T]. */
internal inline fun <reified T : View> shown(activity: Activity): List<T> = views(activity.window.decorView).filterIsInstance<T>()

/** Waits until a view of type [T] shows in [activity], and returns it. */
internal inline fun <reified T : View> awaitView(activity: Activity): T {
    untilTrue { shown<T>(activity).any { it.isAttachedToWindow } }
    return shown<T>(activity).lastOrNull { it.isAttachedToWindow } ?: error(
        "${T::class.simpleName} is not shown: ${(activity.application as SPApp).store.currentState().rootNavigation.top.key} on top; texts ${texts(activity)}"
    )
}

/**
 * Types [text] into [field] as a user does: it takes the focus, then the text, the screen taking in
 * each before the next (a redux field renders the focus it was last sent, so a render still queued
 * from before the focus moved would take it back).
 */
internal fun type(field: EditText, text: String) {
    field.requestFocus()
    shadowOf(Looper.getMainLooper()).idle()
    field.setText(text)
    // The screen renders its state at most every 100 ms, off the main thread: the renders of the states from before
    // the text come while the field still has focus (a render leaves a focused field's text as it is)
    val end = System.currentTimeMillis() + 300
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Taps [view] as a user does, once it is enabled. */
internal fun tap(view: View) {
    untilTrue { view.isEnabled }
    assertTrue("${view.javaClass.simpleName} is enabled", view.isEnabled)
    view.performClick()
    untilTrue { true }
}

/** The texts that [activity]'s window shows. */
internal fun texts(activity: Activity): List<String> =
    views(activity.window.decorView).filterIsInstance<android.widget.TextView>().filter { it.isShown }.map { it.text.toString() }

/** Waits until [activity] shows [text]. */
internal fun awaitText(activity: Activity, text: String) {
    untilTrue { texts(activity).any { it.contains(text) } }
    assertTrue("shows \"$text\": ${texts(activity)}", texts(activity).any { it.contains(text) })
}

/** The item of [list] that shows [text], once it shows. */
internal fun awaitItem(list: androidx.recyclerview.widget.RecyclerView, text: String): View {
    fun item() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { child ->
        views(child).any { it is android.widget.TextView && it.text.toString().contains(text) }
    }
    untilTrue { item() != null }
    return item() ?: error(
        "no item shows \"$text\": ${list.adapter?.itemCount} items, ${list.childCount} laid out in ${list.width}x${list.height} " +
            "(shown: ${list.isShown}); texts ${views(list).filterIsInstance<android.widget.TextView>().map { it.text }}"
    )
}

/** The feature flags that the backend stand-in holds for the app's fetch: [mobile] on, the other roots empty. */
internal fun holdFlags(vararg mobile: String) {
    val backend = SpTestApp.backend
    val on = mobile.joinToString(",") { """{"key":"$it","value":true}""" }
    backend.put("/gateway/platform/v1/featureflags/mobile", """{"flags":[$on]}""")
    backend.put("/gateway/platform/v1/featureflags/domain-pro", """{"flags":[]}""")
    backend.put("/gateway/platform/v1/featureflags/memberweb", """{"flags":[]}""")
    backend.put("/gateway/platform/v1/mobile/featureflags", """{"flags":[]}""")
}

/** Gives the device a phone app that takes [action] on tel: numbers. */
internal fun givePhoneApp(app: android.app.Application, action: String = android.content.Intent.ACTION_DIAL) {
    val phoneApp = android.content.ComponentName("com.example.phone", "com.example.phone.PhoneActivity")
    shadowOf(app.packageManager).apply {
        addActivityIfNotPresent(phoneApp)
        addIntentFilterForActivity(phoneApp, android.content.IntentFilter(action).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT)
            addDataScheme("tel")
        })
    }
}
