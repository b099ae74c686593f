package com.norrino.pros.home.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrino.pros.databinding.FragmentHomeHelpBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeHelpFragment : Fragment() {
    private var _binding: FragmentHomeHelpBinding? = null
    /**
     * Throws if read before onCreateView has set the binding.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentHomeHelpBinding.inflate(layoutInflater, container, false).apply {
            homeHelpComposeView.setContent {
                GetHelpScreen()
            }
        }
        return binding.root
    }
}
