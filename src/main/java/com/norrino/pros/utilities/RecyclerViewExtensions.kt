/*
 * Gives a RecyclerView left-swipe handling. addSwipe attaches an ItemTouchHelper whose callback
 * passes the swiped adapter position to the caller and, while a row slides, paints a red strip
 * with the cancel-request label behind it. resetSwipe detaches and reattaches that helper, so the
 * caller must keep the helper that addSwipe returns.
 */
package com.norrino.pros.utilities

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R

fun RecyclerView.addSwipe(swipeCallback: (Int) -> Unit): ItemTouchHelper {
    // No drag directions and only leftward swipes are enabled.
    val swipeToDeleteCallback = object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT){
        // Divisors place the label: with a row height of 140, the baseline sits at top + 100; with
        // a width of 1000, x is 600.
        val SWIPE_TO_DELETE_Y_DIVISOR = 1.4f
        val SWIPE_TO_DELETE_X_DIVISOR = 2.5f

        // Returning false means rows can never be reordered by dragging.
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ) = false

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {
            // This can be RecyclerView.NO_POSITION, which is passed to the callback unchanged.
            val position = viewHolder.getAdapterPosition()

            swipeCallback(position)
        }

        override fun onChildDraw(c: Canvas,
                                 recyclerView: RecyclerView,
                                 viewHolder: RecyclerView.ViewHolder,
                                 dX: Float, dY: Float,
                                 actionState: Int,
                                 isCurrentlyActive: Boolean)
        {
            super.onChildDraw(c,
                    recyclerView,
                    viewHolder,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive)

            // Fills the canvas white on every frame before the red strip is drawn over it.
            val paint = Paint()
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            c.drawPaint(paint)

            val cancelRequestBackgroundColor= ResourcesCompat.getColor(resources, R.color.alert_red, null)
            val cancelRequestText = context.getString(R.string.cancel_request)

            paint.textSize = resources.getDimension(R.dimen.xlarge_text_size)
            paint.typeface = Typeface.DEFAULT_BOLD

            val itemView = viewHolder.itemView
            val swipeBackground = ColorDrawable(cancelRequestBackgroundColor)
            // The strip runs from the right edge back by the swipe distance plus 20 px; with right
            // = 1080 and dX = -150, left = 910. Otherwise empty bounds draw nothing.
            if(dX < 0) {
                swipeBackground.setBounds(itemView.right + dX.toInt() - 20, itemView.top, itemView.right, itemView.bottom)
            } else {
                swipeBackground.setBounds(0, 0, 0, 0)
            }

            swipeBackground.draw(c)

            // The label's position depends only on the row's size and top, not on dX.
            c.drawText(cancelRequestText, itemView.width - (itemView.width / SWIPE_TO_DELETE_X_DIVISOR), itemView.top + (itemView.height / SWIPE_TO_DELETE_Y_DIVISOR), paint)
        }
    }
    val cancelRequestSwipeTouchHelper = ItemTouchHelper(swipeToDeleteCallback)
    cancelRequestSwipeTouchHelper.attachToRecyclerView(this)

    return cancelRequestSwipeTouchHelper
}

fun RecyclerView.resetSwipe(itemTouchHelper: ItemTouchHelper?) {
    // Detaching and reattaching drops the helper's swipe state, which returns a row left swiped
    // out to its normal place; a null helper does nothing.
    itemTouchHelper?.attachToRecyclerView(null)
    itemTouchHelper?.attachToRecyclerView(this)
}
