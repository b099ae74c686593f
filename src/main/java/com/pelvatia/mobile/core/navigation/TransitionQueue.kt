/*
 * Runs key changes one at a time in first-in, first-out order: push adds at the head and pollLast
 * takes from the tail. The keyChanger's completion callback starts the next transition, or clears
 * isExecuting when the queue is empty.
 */
package com.pelvatia.mobile.core.navigation

import com.pelvatia.mobile.core.flow.UiKey
import java.util.LinkedList

class TransitionQueue(private val keyChanger: KeyChanger) {

    val linkedList : LinkedList<() -> Unit> = LinkedList()
    private var isExecuting: Boolean = false

    fun enqueue(toKey: UiKey, fromKey: UiKey?, direction: Direction) {
        linkedList.push {
            keyChanger.changeKey(toKey, fromKey, direction) {
                when(val action = linkedList.pollLast()) {
                    null -> isExecuting = false
                    else -> action.invoke()
                }
            }
        }

        if (!isExecuting) {
            isExecuting = true
            linkedList.pollLast().invoke()
        }
    }

}
