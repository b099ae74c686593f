/*
 * Keeps at most one SelectorButton checked among its children, tracking the checked child's id and
 * reporting changes to an optional CheckedIdChangeListener. A private hierarchy listener gives
 * each added SelectorButton an id if needed and registers the group's internal selection listener,
 * so button checks flow back into the group; a caller's own hierarchy listener is chained behind
 * it. check(), addView and onFinishInflate set ignoreChanges while they toggle children, so the
 * callbacks this triggers are not read as new selections.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.belnomex.ui.R
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class SelectorGroup : LinearLayoutCompat {

    @IdRes
    private var checkedId = View.NO_ID
    /**
     * While true, ButtonCheckedListener returns early so the group's own toggling of children does
     * not recurse into selection logic.
     */
    private var ignoreChanges: Boolean = false
    private var checkedIdChangeListener: CheckedIdChangeListener? = null
    private var buttonListener: SelectorButton.SelectionListener? = null
    private var hierarchyListener: HierarchyListener? = null

    /**
     * Code-created groups are always vertical; the XML constructor reads orientation, defaulting
     * to vertical.
     */
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.SelectorGroup).let {
            val resourceId = it.getResourceId(R.styleable.SelectorGroup_checkedButtonId, -1)
            // A missing checkedButtonId attribute yields -1, stored as NO_ID.
            checkedId = resourceId.takeIf { it != -1 } ?: View.NO_ID
            orientation = it.getInt(
                R.styleable.SelectorGroup_android_orientation,
                VERTICAL
            )
            it.recycle()
        }
        initListeners()
    }

    private fun initListeners() {
        buttonListener = ButtonCheckedListener()
        hierarchyListener = HierarchyListener()
        // Calls super because the override below only stores a chained listener; this installs the
        // internal one as the real hierarchy listener.
        super.setOnHierarchyChangeListener(hierarchyListener)
    }

    private fun setCheckedId(@IdRes id: Int) {
        this.checkedId = id
        checkedIdChangeListener?.onCheckedIdChanged(this, checkedId)
    }

    fun check(@IdRes id: Int) {
        // Re-checking the current id is a silent no-op, but NO_ID always passes, so clearCheck()
        // notifies even when nothing was checked.
        if (id != View.NO_ID && id == checkedId) {
            return
        }

        ignoreChanges = true
        if (checkedId != View.NO_ID) {
            setChildChecked(checkedId, false)
        }

        if (id != View.NO_ID) {
            setChildChecked(id, true)
        }
        ignoreChanges = false

        // Example: A checked, check(B) unchecks A and checks B silently, sets checkedId to B, then
        // the listener receives B once.
        setCheckedId(id)
    }

    fun clearCheck() = check(View.NO_ID)

    private fun setChildChecked(viewId: Int, checked: Boolean) {
        // findViewById searches all descendants; ids not belonging to a SelectorButton change no
        // view, though check() still records them.
        val child = findViewById<View>(viewId)
        if (child is SelectorButton) {
            child.isChecked = checked
        }
    }

    /**
     * A child added already checked takes over the selection; it gets an id here because the
     * hierarchy listener only runs later inside super.addView.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        if (child is SelectorButton && child.isChecked) {
            ignoreChanges = true
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false)
            }
            ignoreChanges = false
            if (child.id == View.NO_ID) {
                child.id = View.generateViewId()
            }
            setCheckedId(child.id)
        }
        super.addView(child, index, params)
    }

    @IdRes
    fun getCheckedSelectorButtonId() = checkedId

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The XML checked id is applied here because children do not exist yet when the
        // constructor runs.
        if (checkedId != View.NO_ID) {
            ignoreChanges = true
            setChildChecked(checkedId, true)
            ignoreChanges = false
            setCheckedId(checkedId)
        }
    }

    fun setOnCheckedChangeListener(listener: CheckedIdChangeListener?) {
        checkedIdChangeListener = listener
    }

    /**
     * Sets only the chained listener, leaving the internal one installed.
     */
    override fun setOnHierarchyChangeListener(listener: OnHierarchyChangeListener) {
        hierarchyListener?.apply {
            this@apply.listener = listener
        }
    }

    @Instrumented
    private inner class ButtonCheckedListener : SelectorButton.SelectionListener {

        override fun onButtonChecked(buttonView: SelectorButton, isChecked: Boolean) {
            if (ignoreChanges) return
            // Unchecks of buttons other than the current one are ignored; unchecking the current
            // one clears the selection.
            if (!isChecked) {
                if (buttonView.id == getCheckedSelectorButtonId()) {
                    setCheckedId(View.NO_ID)
                }
                return
            }

            // Example: A checked, user taps B; B's setChecked(true) arrives here, A is unchecked
            // silently, then checkedId becomes B.
            ignoreChanges = true
            if (getCheckedSelectorButtonId() != View.NO_ID) {
                setChildChecked(getCheckedSelectorButtonId(), false)
            }
            ignoreChanges = false
            setCheckedId(buttonView.id)
        }
    }

    @Instrumented
    private inner class HierarchyListener : OnHierarchyChangeListener {

        var listener: OnHierarchyChangeListener? = null

        override fun onChildViewAdded(parent: View, child: View) {
            // Only SelectorButtons are wired into the group; every child is still passed to the
            // chained listener.
            if (parent == this@SelectorGroup && child is SelectorButton) {
                if (child.id == View.NO_ID) {
                    child.id = View.generateViewId()
                }
                child.setOnCheckedChangeWidgetListener(buttonListener)
            }

            listener?.onChildViewAdded(parent, child)
        }

        override fun onChildViewRemoved(parent: View, child: View) {
            if (parent == this@SelectorGroup && child is SelectorButton) {
                // Detaching the internal listener stops a removed button from changing the group's
                // selection; checkedId is left as it was.
                child.setOnCheckedChangeWidgetListener(null)
            }
            listener?.onChildViewRemoved(parent, child)
        }
    }

    @Instrumented
    interface CheckedIdChangeListener {

        fun onCheckedIdChanged(group: SelectorGroup, @IdRes checkedId: Int)
    }
}
