/*
 * Shows a modal overlay with a title, description, optional image, one or two buttons and a close
 * icon, inside an AlertDialog whose window background is made transparent. The companion create
 * packs the texts and image id into the fragment's arguments Bundle and puts the listener in a
 * plain field. onCreateDialog reads the Bundle back, fills the inflated views and wires each click
 * to a handler. Each handler calls the matching listener method first and then dismisses the
 * dialog.
 */
package com.norrino.pros.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.R
import com.norrino.pros.utilities.kotlinextensions.intOrZero
import com.norrino.pros.utilities.kotlinextensions.setVisibleIf

@Instrumented
class CustomOverlayDialog : DialogFragment() {

    /**
     * Set only by create. When it is null, every click just dismisses the dialog.
     */
    private var listener: OverlayDialogListener? = null

    private fun onCloseButtonClicked(view: View){
        listener?.onCloseButtonClicked()
        dismiss()
    }

    private fun onFirstButtonClicked(view: View){
        listener?.onFirstButtonClicked()
        dismiss()
    }

    private fun onSecondButtonClicked(view: View){
        listener?.onSecondButtonClicked()
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Bundle.getString with a default returns that default when the key is missing or holds
        // null. The title, description and first button text fall back to an empty string, while
        // the second button text falls back to null.
        val title = arguments?.getString(TITLE_PARAM, "")
        val description = arguments?.getString(DESC_PARAM, "")
        val titleBtn1 = arguments?.getString(TITLE_BUTTON_1, "")
        val titleBtn2 = arguments?.getString(TITLE_BUTTON_2, null)
        // create stores no IMAGE_RESOURCE_ID key when it gets a null image id, so getInt yields 0
        // here, which the image block below treats as no image.
        val imageResourceId = arguments?.getInt(IMAGE_RESOURCE_ID, 0).intOrZero

        // Despite its name, this holds the created AlertDialog, not a Builder, so setView and
        // window are called on the dialog itself.
        val builder = AlertDialog.Builder(requireContext()).create()
        val view = layoutInflater.inflate(R.layout.custom_overlay_dialog, null, false)
        view.requireViewById<TextView>(R.id.custom_dialog_title).text = title
        view.requireViewById<TextView>(R.id.custom_dialog_description).text = description
        view.requireViewById<ImageView>(R.id.close_button).setOnClickListener(::onCloseButtonClicked)
        view.requireViewById<Button>(R.id.custom_dialog_first_btn).also {
            it.text = titleBtn1
            it.setOnClickListener(::onFirstButtonClicked)
        }
        view.requireViewById<Button>(R.id.custom_dialog_second_btn).also {
            it.text = titleBtn2
            it.setOnClickListener(::onSecondButtonClicked)
            // setText(null) stores empty text, so a null or blank second title passes false to
            // setVisibleIf.
            it.setVisibleIf(it.text.isNotBlank())
        }
        view.requireViewById<ImageView>(R.id.custom_dialog_image).also {
            it.setVisibleIf(imageResourceId != 0)
            it.setImageResource(imageResourceId)
        }

        builder.setView(view)

        // The transparent background replaces the default dialog window background, so only the
        // inflated layout is visible.
        builder.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return builder
    }

    /**
     * Adds this fragment under the given tag in a new transaction. The commit runs asynchronously,
     * and commit() throws if the host has already saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val transaction = manager.beginTransaction()
        transaction.add(this, tag)
        transaction.commit()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    companion object {
        private val TAG = CustomOverlayDialog::class.java.name

        /**
         * RootDetectedDialog passes this class-name tag to show.
         */
        fun getTag(): String = TAG

        fun create(
            title: String,
            description: String,
            titleBtn1: String,
            titleBtn2: String?,
            @DrawableRes imageResourceId: Int? = null,
            listener: OverlayDialogListener?
        ): CustomOverlayDialog {
            return CustomOverlayDialog().also {

                val bundle = Bundle()
                bundle.putString(TITLE_PARAM, title)
                bundle.putString(DESC_PARAM, description)
                bundle.putString(TITLE_BUTTON_1, titleBtn1)
                // A null second title is stored as null, and it reads back as null in
                // onCreateDialog.
                bundle.putString(TITLE_BUTTON_2, titleBtn2)
                if (imageResourceId != null) {
                    bundle.putInt(IMAGE_RESOURCE_ID, imageResourceId)
                }

                it.arguments = bundle
                // The listener lives only in this field, not in the arguments Bundle.
                it.listener = listener
            }
        }

        private const val IMAGE_RESOURCE_ID = "IMAGE_RESOURCE_ID"
        private const val TITLE_PARAM = "TITLE_PARAM"
        private const val DESC_PARAM = "DESC_PARAM"
        private const val TITLE_BUTTON_1 = "TITLE_BUTTON_1"
        private const val TITLE_BUTTON_2 = "TITLE_BUTTON_2"

    }

    /**
     * Exactly one of these is called per click, just before the dialog dismisses.
     */
    interface OverlayDialogListener {
        fun onCloseButtonClicked()

        fun onFirstButtonClicked()

        fun onSecondButtonClicked()
    }
}
