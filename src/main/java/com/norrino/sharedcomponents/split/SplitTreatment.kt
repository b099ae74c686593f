/*
 * Models a Split treatment as a fixed set of known values plus a custom fallback, each keeping its
 * raw string in name. fromValue turns a raw string into the matching object. toString returns a
 * display label that differs from name (OnTreatment shows "On" but holds "on"), so code that needs
 * the raw value must read name.
 */
package com.norrino.sharedcomponents.split

sealed class SplitTreatment(val name: String) {

    /**
     * Only OnTreatment is on; a CustomTreatment built directly with "on" is not equal to it, so it
     * reads false. JvmName stops this getter and the isOn() function from both compiling to
     * isOn().
     */
    val isOn
        @JvmName("isOnValue") get() = this == OnTreatment

    fun isOn(): Boolean = isOn

    data object OnTreatment : SplitTreatment("on") {
        override fun toString() = "On"
    }

    data object OffTreatment : SplitTreatment("off") {
        override fun toString() = "Off"
    }

    data object HoldoutTreatment : SplitTreatment("holdout") {
        override fun toString() = "Holdout"
    }

    data object Variation1Treatment : SplitTreatment("variation1") {
        override fun toString() = "Variation1"
    }

    data object Variation2Treatment : SplitTreatment("variation2") {
        override fun toString() = "Variation2"
    }

    data object ControlTreatment : SplitTreatment("control") {
        override fun toString() = "Control"
    }

    data object InternalControlTreatment : SplitTreatment("control_null") {
        override fun toString() = "InternalControl"
    }

    data object NotReadyControlTreatment : SplitTreatment("control_not_ready") {
        override fun toString() = "NotReadyControl"
    }

    data object UnmeasuredTreatment : SplitTreatment("unmeasured") {
        override fun toString() = "Unmeasured"
    }

    data class CustomTreatment(val value: String) : SplitTreatment(value) {
        override fun toString() = "Custom(value=$value)"
    }

    companion object Factory {
        /**
         * Matching is exact and case-sensitive: "on" gives OnTreatment, while "On" becomes
         * CustomTreatment("On").
         */
        fun fromValue(value: String): SplitTreatment {
            return when (value) {
                HoldoutTreatment.name -> HoldoutTreatment
                OnTreatment.name -> OnTreatment
                OffTreatment.name -> OffTreatment
                Variation1Treatment.name -> Variation1Treatment
                Variation2Treatment.name -> Variation2Treatment
                ControlTreatment.name -> ControlTreatment
                InternalControlTreatment.name -> InternalControlTreatment
                NotReadyControlTreatment.name -> NotReadyControlTreatment
                UnmeasuredTreatment.name -> UnmeasuredTreatment
                else -> CustomTreatment(value)
            }
        }
    }

}
