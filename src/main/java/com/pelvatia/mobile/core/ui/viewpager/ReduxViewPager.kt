package com.pelvatia.mobile.core.ui.viewpager

import androidx.viewpager.widget.ViewPager

// Scopes whose pager is on screen, and the scope whose pager the state is turning now.
private val attachedScopes = mutableSetOf<Any>()
private var renderingScope: Any? = null

/**
 * Tells [onPageSelected] of the pages the user turns to while the pager of [scope] is on screen;
 * a page that the state sets ([reduxAttached], [reduxRender]) is not told back.
 */
fun ViewPager.reduxBind(scope: Any, onPageSelected: (Int) -> Unit) {
    addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            if (scope in attachedScopes && renderingScope != scope) onPageSelected(position)
        }
    })
}

/** Shows [currentPage] at once, then tells the pages the user turns to. */
fun ViewPager.reduxAttached(scope: Any, currentPage: Int) {
    renderingScope = scope
    setCurrentItem(currentPage, false)
    renderingScope = null
    attachedScopes += scope
}

fun ViewPager.reduxDetached(scope: Any) {
    attachedScopes -= scope
}

/** Turns to the page the state holds, if the pager shows another. */
fun ViewPager.reduxRender(scope: Any, currentPage: Int) {
    if (currentItem != currentPage) {
        renderingScope = scope
        currentItem = currentPage
        renderingScope = null
    }
}
