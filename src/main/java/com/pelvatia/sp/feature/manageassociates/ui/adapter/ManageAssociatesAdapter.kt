/*
 * Holds associate rows for a RecyclerView, built from AssociateResult data passed to
 * setMngAssociates along with the logged-in user id and admin flag. Each row shows name, email and
 * an admin label. A trash icon appears only when the current user is an admin and the row is
 * someone else. Tapping the icon turns that row into a RemoveAssociate and hands it to
 * onItemClicked. ManageAssociatesViewModel here is the row model in this package, not the screen
 * state class of the same name.
 */
package com.pelvatia.sp.feature.manageassociates.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.databinding.CardManageAssociatesBinding
import com.pelvatia.sp.feature.manageassociates.data.AssociateResult
import com.pelvatia.sp.feature.manageassociates.data.RemoveAssociate

class ManageAssociatesAdapter(
    val context: Context,
    val onItemClicked: (RemoveAssociate) -> Unit
) : RecyclerView.Adapter<ManageAssociatesAdapter.ManageAssociatesViewHolder>() {

    private val layoutInflater = LayoutInflater.from(context)
    private val mngAssociatesViewModels = mutableListOf<ManageAssociatesViewModel>()
    private var isCurrentUserAdmin = false
    /**
     * Null until setMngAssociates runs, and while null render hides every trash icon.
     */
    private var loggedInUserId: Long? = null

    /**
     * Joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee". The admin label
     * visibility comes from permissions.isAdmin.
     */
    private fun AssociateResult.toMngAssociateViewModel(): ManageAssociatesViewModel {
        val admin = permissions.isAdmin
        return ManageAssociatesViewModel(
            name = "$firstName $lastName",
            email = email,
            userId = userId,
            associateAdmin = admin,
            permissions = permissions,
            associateAdminVisibility = admin.visibleIfTrue()
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ManageAssociatesViewHolder {
        val binding = CardManageAssociatesBinding.inflate(layoutInflater, parent, false)
        return ManageAssociatesViewHolder(binding)
    }

    override fun getItemCount(): Int = mngAssociatesViewModels.size

    override fun onBindViewHolder(mngAssociateViewHolder: ManageAssociatesViewHolder, position: Int) {
        mngAssociateViewHolder.render(getMngAssociateViewModel(position))
    }

    private fun getMngAssociateViewModel(position: Int): ManageAssociatesViewModel =
        mngAssociatesViewModels[position]

    /**
     * Builds the removal payload from the stored row at tap time, so no per-row RemoveAssociate is
     * kept.
     */
    private fun getRemoveAssociateModel(position: Int): RemoveAssociate {
        return mngAssociatesViewModels[position].toRemoveAssociate()
    }

    fun setMngAssociates(
        associates: List<AssociateResult>,
        loggedInUserId: Long,
        isCurrentUserAdmin: Boolean) {
        // Replaces the whole list and then refreshes every row, with no diffing of old and new
        // items.
        mngAssociatesViewModels.clear()
        mngAssociatesViewModels.addAll(associates.map { it.toMngAssociateViewModel() })
        // Set before notifyDataSetChanged, so the rebinds it triggers read the new user id and
        // admin flag.
        this.loggedInUserId = loggedInUserId
        this.isCurrentUserAdmin = isCurrentUserAdmin
        notifyDataSetChanged()
    }

    inner class ManageAssociatesViewHolder(val binding: CardManageAssociatesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val mngAssociatesNameText = binding.mngAssociatesName
        private val mngAssociatesEmailText = binding.mngAssociatesEmail
        private val mngAssociatesAdminText = binding.mngAssociatesAdminLabel
        private val mngAssociatesTrashcanImage = binding.mngAssociatesTrashImage

        init {
            mngAssociatesTrashcanImage.setOnClickListener {
                // Is NO_POSITION while the item is being removed or the layout is pending; the
                // check keeps the list lookup from going out of bounds.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked(getRemoveAssociateModel(position))
                }
            }
        }

        /**
         * Sets every view on each bind because holders are recycled. For example, admin user 5
         * sees no trash icon on their own row but sees one on user 7's row.
         */
        fun render(model: ManageAssociatesViewModel) {
            mngAssociatesNameText.text = model.name
            mngAssociatesEmailText.text = model.email
            mngAssociatesAdminText.visibility = model.associateAdminVisibility
            // Admins may remove other associates, but never themselves
            mngAssociatesTrashcanImage.visibility =
                (loggedInUserId != null && loggedInUserId != model.userId && isCurrentUserAdmin)
                    .visibleIfTrue()
        }
    }
}

/**
 * Carries name, email, userId and the admin flag; permissions and the label visibility are
 * dropped.
 */
fun ManageAssociatesViewModel.toRemoveAssociate(): RemoveAssociate =
    RemoveAssociate(name, email, userId, associateAdmin)
