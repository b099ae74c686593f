package com.pelvatia.sp.middleware

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.mobile.core.middleware.asyncAction
import com.pelvatia.mobile.core.middleware.authedAsyncAction
import com.pelvatia.mobile.core.middleware.createMiddleware
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.signin.ToSignInScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Creates an async action that executes the body action.
 *
 */
fun asyncAction(body: AsyncAction<AppState>.() -> Unit): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit =
    asyncAction<AppState>(body)

/**
 * Creates an async action that executes the body action after verifying that the user is
 * logged in.
 *
 */
fun authedAsyncAction(body: AsyncAction<AppState>.() -> Unit): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit =
    authedAsyncAction(
        { session.isLoggedIn },
        checkIfModalIsOpen(),
        body
    )

/**
 * Creates a middleware that logs every action being dispatched.
 *
 */
fun createLoggingMiddleware(): (dispatch: (Any) -> Unit, currentState: () -> AppState, action: Any) -> Boolean =
    createMiddleware {
        // Every dispatched action is logged at debug level through its string form.
        Timber.d("Action: $action")
        // Returns false after only logging, the same result the after-market middleware gives.
        false
    }

/**
 * Closes an open modal before leading to the sign-in screen.
 */
fun checkIfModalIsOpen(): (dispatch: (Any) -> Unit, currentState: () -> AppState) -> ToSignInScreen = { dispatch: (Any) -> Unit, currentState: () -> AppState ->
    if (!currentState().rootNavigation.top.key.isScreen) {
        // Dispatched only when the top navigation entry is not a screen, so an open modal closes
        // before ToSignInScreen is returned.
        dispatch(GoBack())
    }
    ToSignInScreen
}

/**
 * Async middleware for Actions with suspendable methods such as network calls
 *
 */
fun CoroutineScope.coroutineAsyncAction(body: suspend AsyncAction<AppState>.() -> Unit): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit =
    asyncAction { launch { body.invoke(this@asyncAction) } }

/**
 * Creates an async action that executes the body action after verifying that the user is
 * logged in.
 *
 */
fun CoroutineScope.coroutineAuthedAsyncAction(body: suspend AsyncAction<AppState>.() -> Unit): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit =
    authedAsyncAction(
        { session.isLoggedIn },
        checkIfModalIsOpen()
    ) { launch { body.invoke(this@authedAsyncAction) } }

// The forms below take the state (and action) type as type arguments, as some callers write them
// (`authedAsyncAction<AppState> { }`); they are the same actions as the plain forms above.

@JvmName("asyncActionOf")
fun <S : AppState> asyncAction(body: AsyncAction<AppState>.() -> Unit) = asyncAction(body)

@JvmName("asyncActionOfStateAndAction")
fun <S : AppState, A> asyncAction(body: AsyncAction<AppState>.() -> Unit) = asyncAction(body)

@JvmName("authedAsyncActionOf")
fun <S : AppState> authedAsyncAction(body: AsyncAction<AppState>.() -> Unit) = authedAsyncAction(body)

@JvmName("authedAsyncActionOfStateAndAction")
fun <S : AppState, A> authedAsyncAction(body: AsyncAction<AppState>.() -> Unit) = authedAsyncAction(body)

@JvmName("coroutineAsyncActionOf")
fun <S : AppState> CoroutineScope.coroutineAsyncAction(body: suspend AsyncAction<AppState>.() -> Unit) =
    coroutineAsyncAction(body)

@JvmName("coroutineAuthedAsyncActionOf")
fun <S : AppState> CoroutineScope.coroutineAuthedAsyncAction(body: suspend AsyncAction<AppState>.() -> Unit) =
    coroutineAuthedAsyncAction(body)

@JvmName("coroutineAuthedAsyncActionOfStateAndAction")
fun <S : AppState, A> CoroutineScope.coroutineAuthedAsyncAction(body: suspend AsyncAction<AppState>.() -> Unit) =
    coroutineAuthedAsyncAction(body)
