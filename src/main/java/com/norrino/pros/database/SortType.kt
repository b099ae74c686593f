/*
 * Two list sort orders, each carrying the string resource for its label.
 */
package com.norrino.pros.database

import com.norrino.pros.R

enum class SortType(val nameResourceId: Int) {
    NEWEST(R.string.sort_by_newest),
    OLDEST(R.string.sort_by_oldest)
}
