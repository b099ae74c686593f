/*
 * The base type for onboarding tasks. A task's identity is its name alone, and each Type pairs a
 * string form with the view type the list uses to choose a row layout.
 */
package com.norrino.pros.home.onboard.tasks

/**
 * This is the common class for all onboarding task.
 */
abstract class OnBoardingTaskItem(var name: String, var title: String, var subtitle: String, val priority: Int,
                                  val type: Type, val lifetime: Lifetime, val shownIf: ShownIf?) {

    override fun equals(other: Any?): Boolean {
        if (other is OnBoardingTaskItem) {
            // Two tasks with the same name are equal even if their other fields differ, and
            // hashCode agrees with this.
            return other.name == name
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    enum class Type(val string: String, val viewType: Int) {
        UNKNOWN("", 0),
        INFO("info", 1),
        BUTTON("button", 2),
        PIECHART("piechart", 3);

        companion object {
            /**
             * Returns the `Type` from the given string.
             */
            fun fromString(string: String): Type {
                // An unmatched string, including one that differs only in case, maps to UNKNOWN.
                return values().find { it.string == string } ?: UNKNOWN
            }
        }
    }
}
