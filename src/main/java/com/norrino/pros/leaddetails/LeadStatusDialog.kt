package com.norrino.pros.leaddetails

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem

internal class LeadStatusDialog(
    context: Context,
    currentStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo,
    otherStatuses: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>,
    onStatusSelected: (LeadDetailsAdapterItem.InfoSection.StatusInfo) -> Unit,
    desiredWidth: Int,
    xPos: Int, yPos: Int)
    : AppCompatDialog(context)
{
    private val content: LeadStatusCardView

    init {
        // Remove standard dialog chrome: use FrameLayout with shadow baked in
        // and transparent background from decor view.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Passes itself so the card can dismiss it and toggle cancelable; content must exist
        // before its shadowPadding is read below.
        content = LeadStatusCardView(context, currentStatus, otherStatuses, onStatusSelected, this)
        setContentView(content)

        // Size & position the inner card (which has shadow) & make everything else dimmed
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.apply {
                // With LEFT|TOP, x and y are offsets from the top-left corner.
                gravity = Gravity.LEFT or Gravity.TOP
                // Shifts by the padding so the visible card starts at xPos and yPos. With padding
                // 24, xPos 100 gives x 76, and desiredWidth 300 gives width 348.
                x = xPos - content.shadowPadding
                y = yPos - content.shadowPadding
                width = desiredWidth + content.shadowPadding*2
                dimAmount = 0.35f
            }
        }
    }

    /** Don't just dismiss the dialog - collapse the content first and then dismiss */
    override fun dismiss() {
        // super.dismiss runs only after the collapse animation finishes.
        content.collapseWithAnimation { super.dismiss() }
    }

    fun showInProgress() = content.showInProgress()
    fun showError(onRetry: () -> Unit) = content.showError(onRetry)

    fun updateStatus(updatedStatus: LeadDetailsAdapterItem.InfoSection.StatusInfo) = content.updateStatus(updatedStatus)
}
