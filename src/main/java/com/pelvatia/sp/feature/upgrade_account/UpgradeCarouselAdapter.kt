/*
 * Feeds a RecyclerView a fixed list of upgrade items. Every row is inflated from
 * item_upgrade_account, and its holder sets an image and a text from the resource ids in the
 * item's model.
 */
package com.pelvatia.sp.feature.upgrade_account

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.R

class UpgradeCarouselAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
  /**
   * Read from upgradeItems once at construction. No adapter method changes it, so the count and
   * positions stay fixed.
   */
  private val items: List<UpgradeViewModel> = upgradeItems

  /**
   * There is only one view type, so viewType is ignored and every row gets this holder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = layoutInflater.inflate(R.layout.item_upgrade_account, parent, false)
    return UpgradeCarouselTaskViewHolder(view, context)
  }

  override fun getItemCount(): Int = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    if (holder is UpgradeCarouselTaskViewHolder) {
      holder.render(getItem(position))
    }
  }

  /**
   * Position must lie in 0 until items.size, or the lookup throws.
   */
  fun getItem(position: Int): UpgradeViewModel = items[position]

  inner class UpgradeCarouselTaskViewHolder(
    val view: View,
    val context: Context
  ) : RecyclerView.ViewHolder(view) {

    private val imageView: ImageView = view.findViewById(R.id.imageView)
    private val description: TextView = view.findViewById(R.id.description)

    fun render(model: UpgradeViewModel) {
      // imageId and description are resource ids resolved through the holder's context.
      imageView.setImageDrawable(ContextCompat.getDrawable(context, model.imageId))
      description.text = context.getString(model.description)
    }
  }
}
