/*
 * Shows question-and-answer pairs as a list of header and description rows. swapData copies the
 * responses and prebuilds one view model per item. The view models stay index-aligned with the
 * data list, and onBindViewHolder renders the view model at the bound position.
 */
package com.pelvatia.sp.ui.leaddetails

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvatia.sp.databinding.ItemProjectDetailBinding
import com.pelvatia.sp.ui.leads.QnAResponse

class ProjectDetailsAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<QnAResponse>()
    private val viewModels = ArrayList<ProjectDetailViewModel>()
    private val layoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProjectDetailBinding.inflate(layoutInflater, parent, false)
        return ProjectDetailViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ProjectDetailViewHolder -> holder.render(viewModels[position])
        }
    }

    /**
     * A null question becomes an empty string, and several answers are joined one per line, so
     * ["Yes", "Soon"] shows as two lines.
     */
    fun toItemViewModel(qnAResponse: QnAResponse) = ProjectDetailViewModel(
        question = qnAResponse.question ?: "",
        answer = qnAResponse.answers?.joinToString("\n") ?: ""
    )

    fun swapData(data: List<QnAResponse>) {
        // Lists are compared element by element, so passing an equal list is a no-op and skips the
        // full rebind.
        if (this.data != data) {
            this.data.clear()
            viewModels.clear()

            this.data.addAll(data)
            viewModels.addAll(data.map { toItemViewModel(it) })

            // No diff is computed, so every row is invalidated at once.
            notifyDataSetChanged()
        }
    }

    inner class ProjectDetailViewHolder(val b: ItemProjectDetailBinding) : RecyclerView.ViewHolder(b.root) {
        fun render(viewModel: ProjectDetailViewModel) {
            b.projectDetailItemHeader.text = viewModel.question
            b.projectDetailItemDescription.text = viewModel.answer
        }
    }
}
