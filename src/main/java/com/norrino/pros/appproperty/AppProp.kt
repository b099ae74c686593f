package com.norrino.pros.appproperty

/**
 * App property definitions for the application.
 *
 * Implementations of this abstract class define app property keys and default app property values that the application
 * references
 *
 * Made abstract to prevent instantiation. Subclass to define app property sets.
 */
sealed abstract class AppProp {

    /**
     * stringValue is the stored text, matched exactly with case included; jodaDayOfWeek numbers
     * Monday 1 through Sunday 7.
     */
    enum class DaysOfWeek constructor(val stringValue: String, val jodaDayOfWeek: Int) {
        Monday("mon", 1),
        Tuesday("tue", 2),
        Wednesday("wed", 3),
        Thursday("thu", 4),
        Friday("fri", 5),
        Saturday("sat", 6),
        Sunday("sun", 7);

        override fun toString(): String {
            return stringValue
        }
    }
}
