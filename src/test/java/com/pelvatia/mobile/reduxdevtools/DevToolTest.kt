/*
 * Checks DevTool with a counter as the state and strings as actions. Actions dispatched to
 * applicationStore pass through the reducer and are also recorded in devToolsStore's
 * stagedActions, after the initial action. JumpToState and Reset, dispatched to devToolsStore,
 * change the state that the application store emits.
 */
package com.pelvatia.mobile.reduxdevtools

import org.junit.Assert.assertEquals
import org.junit.Test
import org.threeten.bp.Clock

class DevToolTest {

    @Test
    fun applicationActionsAreStagedAndTheDevToolsMoveTheStateBack() {
        // "add" adds one, and any other action leaves the count as it is; the count starts at 0
        // and the initial action is "init".
        val devTool = DevTool<Int, String>(emptyArray(), 0, { count, action -> if (action == "add") count + 1 else count },
            "init", Clock.systemUTC(), null)
        val app = devTool.applicationStore

        app.dispatch("add")
        app.dispatch("add")
        assertEquals(2, app.state().toBlocking().first())
        // The initial action is staged first, so two dispatches give three staged actions.
        assertEquals(listOf("init", "add", "add"), devTool.devToolsStore.currentState().stagedActions)

        // Index 1 is the state after the first "add", so the count is 1.
        devTool.devToolsStore.dispatch(JumpToState(1))
        assertEquals(1, app.state().toBlocking().first())

        // Reset returns the count to 0 and keeps only the initial action.
        devTool.devToolsStore.dispatch(Reset)
        assertEquals(0, app.state().toBlocking().first())
        assertEquals(listOf("init"), devTool.devToolsStore.currentState().stagedActions)
    }
}
