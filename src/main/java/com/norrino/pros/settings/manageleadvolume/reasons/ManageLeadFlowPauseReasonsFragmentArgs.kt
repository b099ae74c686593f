/*
 * Converts one Long navigation argument, pauseDateOffset, to and from a Bundle or a
 * SavedStateHandle, so a fragment can receive it as a typed value; both readers treat a missing
 * key as 0.
 */
package com.norrino.pros.settings.manageleadvolume.reasons

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ManageLeadFlowPauseReasonsFragmentArgs(
	val pauseDateOffset: Long = 0
) : NavArgs {
	/**
	 * Writes under the same key that fromBundle reads, so fromBundle(args.toBundle()) equals args.
	 */
	fun toBundle(): Bundle {
		val result = Bundle()
		result.putLong("pauseDateOffset", this.pauseDateOffset)
		return result
	}

	fun toSavedStateHandle(): SavedStateHandle {
		val result = SavedStateHandle()
		result.set("pauseDateOffset", this.pauseDateOffset)
		return result
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): ManageLeadFlowPauseReasonsFragmentArgs {
			bundle.setClassLoader(ManageLeadFlowPauseReasonsFragmentArgs::class.java.classLoader)
			val __pauseDateOffset : Long
			if (bundle.containsKey("pauseDateOffset")) {
				__pauseDateOffset = bundle.getLong("pauseDateOffset")
			} else {
				// An absent key falls back to 0, matching the constructor default.
				__pauseDateOffset = 0
			}
			return ManageLeadFlowPauseReasonsFragmentArgs(__pauseDateOffset)
		}

		@JvmStatic
		fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
				ManageLeadFlowPauseReasonsFragmentArgs {
			val __pauseDateOffset : Long?
			if (savedStateHandle.contains("pauseDateOffset")) {
				__pauseDateOffset = savedStateHandle["pauseDateOffset"]
				// A key that is present but holds null is rejected rather than defaulted, unlike a
				// missing key, which gets 0 below.
				if (__pauseDateOffset == null) {
					throw IllegalArgumentException("Argument \"pauseDateOffset\" of type long does not support null values")
				}
			} else {
				__pauseDateOffset = 0
			}
			return ManageLeadFlowPauseReasonsFragmentArgs(__pauseDateOffset)
		}
	}
}
