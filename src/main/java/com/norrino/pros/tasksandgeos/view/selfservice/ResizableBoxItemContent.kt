/*
 * Renders one city from the list through ServiceAreaCompose; when the item is marked removed, it
 * slides out sideways and fades, both over 250 ms.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable

@Composable
fun ResizableBoxItemContent(
    items: List<CityViewObject>,
    index: Int,
) {
    // index must lie within the list, or this lookup throws.
    val item = items[index]
    AnimatedVisibility(
        visible = !item.isRemoved,
        exit = slideOutHorizontally(
            animationSpec = tween(250)
        ) + fadeOut(
            animationSpec = tween(250)
        ),
        content = {
            ServiceAreaCompose(item)
        })
}
