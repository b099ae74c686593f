/*
 * Unwraps a template list and emits copies of every template, each with srOid set to the value
 * given at construction.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.CommTemplate
import com.norrino.pros.data.CommTemplateList
import io.reactivex.Single

class CopyCommTemplates(
    private val srOid: Long
) : (CommTemplateList) -> Single<out List<CommTemplate>> {
    override fun invoke(listContainer: CommTemplateList): Single<out List<CommTemplate>> =
        Single.just(listContainer.templates.map {
            it.copy(srOid = srOid)
        })
}
