/*
 * Tests reduceNavigationState inside an RxStore with async middleware. The state keeps the top
 * screen with its direction, and a backstack. Going forward pushes the old top, going back pops
 * it, and going back with an empty backstack sets shouldCloseApp.
 */
package com.pelvatia.mobile.core.navigation

import com.pelvatia.mobile.core.flow.Screen
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.mobile.rxredux.middleware.async.createAsyncMiddleware
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NavigationReducerTest {

    private object First : Screen()
    private object Second : Screen()

    /**
     * The store starts at First with REPLACE and an empty backstack.
     */
    private fun store() = RxStore(
        createAsyncMiddleware<Navigation>(),
        initialState = Navigation(TopState(First, Direction.REPLACE)),
        reducer = ::reduceNavigationState
    )

    @Test
    fun navigatingForwardStacksTheTopAndGoingBackReturnsToItThenAsksToClose() {
        val store = store()

        store.dispatch(NavigateTo(Second))
        assertEquals(TopState(Second), store.currentState().top)
        assertEquals(listOf(First), store.currentState().backstack)

        store.dispatch(GoBack())
        /**
         * Going back restores First with BACKWARD and empties the backstack, so the next GoBack
         * has nothing to return to.
         */
        assertEquals(TopState(First, Direction.BACKWARD), store.currentState().top)

        store.dispatch(GoBack())
        assertTrue(store.currentState().shouldCloseApp)
    }

    @Test
    fun anAsyncActionRunsWithTheStoreInsteadOfBeingReduced() {
        val store = store()

        // The middleware runs a dispatched function with dispatch and a state getter instead of
        // reducing it. It sees First at the top and so navigates.
        store.dispatch({ dispatch: (Any) -> Unit, state: () -> Navigation ->
            if (state().top.key == First) dispatch(NavigateTo(Second))
        })

        assertEquals(TopState(Second), store.currentState().top)
    }

    @Test
    fun actionsOfAnotherScopeLeaveTheNavigationAlone() {
        val store = store()

        // An action scoped to "tabs" is left unreduced here, so top stays First with REPLACE.
        store.dispatch(NavigateTo(Second, scope = "tabs"))

        assertEquals(TopState(First, Direction.REPLACE), store.currentState().top)
    }
}
