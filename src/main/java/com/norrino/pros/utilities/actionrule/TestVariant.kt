/*
 * Turns free-form strings into test variants case-insensitively, and falls back to CONTROL for
 * anything unrecognised.
 */
package com.norrino.pros.utilities.actionrule

import java.util.Locale

enum class TestVariant(vararg val names: String) {
    CONTROL("ctrl", "control"),
    VARIANT_ONE("test", "variantOne"),
    KEY_CLOAK("kc");

    companion object {
        /**
         * Built once, on first use; each alias and each enum name is lowercased as a key, so
         * "CTRL", "Control" and "variant_one" all resolve.
         */
        val mapLookup by lazy {
            values().flatMap { testVariant ->
                testVariant.names.map { it.lowercase(Locale.ROOT) to testVariant }
                    .plus(testVariant.name.lowercase(Locale.ROOT) to testVariant)
            }.toMap()
        }

        fun fromString(str: String): TestVariant {
            return mapLookup[str.lowercase(Locale.ROOT)] ?: CONTROL
        }
    }
}
