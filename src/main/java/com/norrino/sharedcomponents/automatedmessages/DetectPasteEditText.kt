/*
 * EditText that notifies registered callbacks when text is pasted through the context menu.
 * Callbacks are kept in a public list in the order they were added, and firePasteEvent calls
 * onTrigger on each one in that order.
 */
package com.norrino.sharedcomponents.automatedmessages

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class DetectPasteEditText : AppCompatEditText {
    var listeners: ArrayList<MessageCallback> = arrayListOf()
    constructor( context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    fun addListener(listener: MessageCallback ) {
        try {
            listeners.add(listener)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    fun firePasteEvent() {
        for(listener in listeners)
            listener.onTrigger()
    }

    // Notifies the listeners after a paste from the text context menu
    override fun onTextContextMenuItem(id: Int): Boolean {
        // The paste runs first through super, so listeners fire after the text is inserted;
        // super's result is returned unchanged.
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> firePasteEvent()
        }
        return consumed
    }


}
