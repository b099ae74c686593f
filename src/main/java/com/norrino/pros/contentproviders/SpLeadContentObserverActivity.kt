/*
 * Callback an activity implements to hear of lead content changes.
 */
package com.norrino.pros.contentproviders

interface SpLeadContentObserverActivity {
    fun onLeadContentChanged()
}
