package dagger.hilt.android

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.Contexts

@Instrumented
object e {

	/**
	 * Returns the [entryPoint] of type [T] on the [activity].
	 */
	@JvmStatic
	fun <T> b(activity: Activity, entryPoint: Class<T>): T {
		return EntryPoints.get(activity, entryPoint)
	}

	/**
	 * Returns the [entryPoint] of type [T] on the [fragment].
	 */
	@JvmStatic
	fun <T> f(fragment: Fragment, entryPoint: Class<T>): T {
		return EntryPoints.get(fragment, entryPoint)
	}

	/**
	 * Returns the [entryPoint] of type [T] on the application of the [context].
	 */
	@JvmStatic
	fun <T> d(context: Context, entryPoint: Class<T>): T {
		// Resolves through the application context, so any context, including an activity, yields
		// the application-level entry point.
		return EntryPoints.get(Contexts.getApplication(context.applicationContext), entryPoint)
	}

	/**
	 * Returns the [entryPoint] of type [T] on the [view].
	 */
	@JvmStatic
	fun <T> h(view: View, entryPoint: Class<T>): T {
		return EntryPoints.get(view, entryPoint)
	}

	/**
	 * Reified version of [b].
	 */
	inline fun <reified T> a(activity: Activity): T {
		// Reification supplies T::class.java from the call site, so callers need not pass the
		// class; the same applies to the other reified overloads.
		return b(activity, T::class.java)
	}

	/**
	 * Reified version of [d].
	 */
	inline fun <reified T> c(context: Context): T {
		return d(context, T::class.java)
	}

	/**
	 * Reified version of [f].
	 */
	inline fun <reified T> e(fragment: Fragment): T {
		return f(fragment, T::class.java)
	}

	/**
	 * Reified version of [h].
	 */
	inline fun <reified T> g(view: View): T {
		return h(view, T::class.java)
	}
}
