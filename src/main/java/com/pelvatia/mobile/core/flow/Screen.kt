package com.pelvatia.mobile.core.flow

/** A key that fills the container; transition animates its arrival. */
abstract class Screen : UiKey() {

    override val keyType: Int = KEY_TYPE_SCREEN

    open val transition: Transition = Transition.EAST_WEST
}
