/*
 * Replaces each $key$ in the title with that map value's toString(); for example, "Reach $target$"
 * with target=5 gives "Reach 5".
 */
package com.norrino.pros.home.onboard.tasks

fun replaceTargetPlaceholderIfNecessary(title: String, keyValue: Map<String, Any>) : String {
    var locTitle = title
    keyValue.forEach {
        val key = it.key
        locTitle = locTitle.replace("\$$key\$", it.value.toString())
    }

    return locTitle
}
