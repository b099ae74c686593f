/*
 * Carries the one "errorType" navigation argument between a Bundle or SavedStateHandle and a data
 * class. Both readers use the same key and give an empty string when the key is absent. Both throw
 * IllegalArgumentException when the key is present but holds null. The two writers store the value
 * back under that key, so a write followed by a read returns the same value.
 */
package com.norrino.pros.payment.error

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PaymentErrorActionScreenArgs(
	val errorType: String = ""
) : NavArgs {

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): PaymentErrorActionScreenArgs {
			bundle.classLoader = PaymentErrorActionScreenArgs::class.java.classLoader
			val __errorType: String
			if (bundle.containsKey("errorType")) {
				// An absent key falls back to the empty default, but a key stored with a null
				// value is rejected.
				__errorType = bundle.getString("errorType") ?: throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
			} else {
				__errorType = ""
			}
			return PaymentErrorActionScreenArgs(__errorType)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PaymentErrorActionScreenArgs {
			// Declared nullable, yet the elvis throw below means only a non-null value reaches the
			// constructor.
			val __errorType : String?
			if (savedStateHandle.contains("errorType")) {
				__errorType = savedStateHandle["errorType"] ?: throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value")
			} else {
				__errorType = ""
			}
			return PaymentErrorActionScreenArgs(__errorType)
		}
		}

	fun toBundle(): Bundle {
		val __result = Bundle()
		__result.putString("errorType", this.errorType)
		return __result
		}

	@Suppress("MemberVisibilityCanBePrivate")
	fun toSavedStateHandle(): SavedStateHandle {
		val __result = SavedStateHandle()
		__result["errorType"] = this.errorType
		return __result
	}

	/**
	 * The text uses a PaymentErrorActionScreenKt_ prefix rather than the bare class name, so logs
	 * show that form.
	 */
	override fun toString(): String =
		"PaymentErrorActionScreenKt_PaymentErrorActionScreenArgs(errorType=$errorType)"
}
