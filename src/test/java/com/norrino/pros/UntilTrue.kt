package com.norrino.pros

import org.robolectric.shadows.ShadowLooper

/** Runs the main looper until [done] or 30 s (the started app's work runs on its own threads too). */
fun untilTrue(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}
