/*
 * Renders the load-state row of the paged pipeline list. It shows a spinner while loading. On
 * error it shows a message and a retry button that calls the supplied retry function. The message
 * tells HTTP errors apart from every other failure.
 */
package com.norrino.pros.leads.pipeline

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.PipelineLoadingLayoutBinding
import retrofit2.HttpException

class PipelineLoadStateAdapter (private val retry: () -> Unit) :
    LoadStateAdapter<PipelineLoadStateAdapter.LoadStateViewHolder>() {

    class LoadStateViewHolder(private val binding: PipelineLoadingLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    lateinit var itemBinding : PipelineLoadingLayoutBinding

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        // The holder keeps its binding private, so the widgets are reached by binding again from
        // itemView.
        val itemBinding = PipelineLoadingLayoutBinding.bind(holder.itemView)
        itemBinding.progressBar.isVisible = loadState is LoadState.Loading
        itemBinding.localMessage.isVisible = loadState is LoadState.Error
        if (loadState is LoadState.Error)
            // An HttpException shows the server-error string, and any other throwable shows the
            // generic unknown-error string.
            itemBinding.localMessage.text = if (loadState.error is HttpException)
                itemBinding.localMessage.resources.getString(R.string.server_error) else itemBinding.localMessage.resources.getString(
                R.string.unknown_error_occured)
        itemBinding.retryButton.isVisible = loadState is LoadState.Error
        // The listener is set in every state, but the button is visible only on error.
        itemBinding.retryButton.setOnClickListener {
            retry.invoke()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        val itemBinding =
            PipelineLoadingLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        this.itemBinding = itemBinding
        return LoadStateViewHolder(itemBinding)
    }

}
