/*
 * Pager adapter whose pages are layout resource ids, in constructor order. getView builds four
 * known layouts as their custom view classes and inflates any other id directly. Titles come from
 * pageTitles when it is set, otherwise from the base adapter.
 */
package com.pelvatia.sp.ui.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvatia.sp.R
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailView
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextView
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListView
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapView

class PagerAdapter(private vararg val layoutIds: Int) : BasePagerAdapter() {

    /**
     * When non-empty, this must have at least as many entries as layoutIds, because getPageTitle
     * indexes it by position.
     */
    var pageTitles: List<String> = emptyList()

    override fun getItem(position: Int): Int {
        return layoutIds[position]
    }

    /**
     * item is the layout id from getItem. The four matched ids are built as view classes with a
     * null AttributeSet rather than inflated from item.
     */
    override fun getView(item: Any, convertView: View?, parent: ViewGroup): View {
        val view: View

        if (item == R.layout.screen_rar_email_tab) {
            view = RaREmailView(parent.context, null)
        } else if (item == R.layout.screen_rar_text_tab) {
            view = RaRTextView(parent.context, null)
        } else if (item == R.layout.screen_service_area_mgmt_map) {
            view = ServiceAreaMgmtMapView(parent.context, null)
        } else if (item == R.layout.screen_service_area_mgmt_list) {
            view = ServiceAreaMgmtListView(parent.context, null)
        } else {
            // attachToRoot is false, so the view comes back unattached and parent only supplies
            // layout params.
            view = LayoutInflater.from(parent.context).inflate(item as Int, parent, false)
        }
        return view
    }

    override fun getCount() = layoutIds.size

    override fun getPageTitle(position: Int): CharSequence?
            = if (pageTitles.isEmpty()) super.getPageTitle(position) else pageTitles[position]
}
