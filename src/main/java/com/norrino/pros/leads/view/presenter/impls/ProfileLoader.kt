/*
 * Supplies the current profile from the presenter's profile manager, which may be null as the
 * return type allows.
 */
package com.norrino.pros.leads.view.presenter.impls

import com.norrino.pros.profile.models.ProfileModel

class ProfileLoader(private val presenter: DefaultLeadsViewPresenter) : () -> ProfileModel? {

    override fun invoke(): ProfileModel? = presenter.profileManager.profile()

}
