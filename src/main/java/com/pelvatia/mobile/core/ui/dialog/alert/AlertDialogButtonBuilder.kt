/*
 * Fills a button's text, colour and action by running the init lambda over these defaults.
 */
package com.pelvatia.mobile.core.ui.dialog.alert

class AlertDialogButtonBuilder(init: AlertDialogButtonBuilder.() -> Unit) {
    var text: String = ""

    var color: Int? = null

    var action: Any? = null

    init {
        this.init()
    }
}
