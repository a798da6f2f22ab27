/*
 * Shows the final guide page; its button fires the same advance callback, which the host activity
 * handles by finishing the guide because no page follows.
 */
package com.camera.jzkq.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.camera.jzkq.databinding.FragmentGuideThreeBinding

class GuideThreeFragment : GuideFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentGuideThreeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentGuideThreeBinding.inflate(inflater).also { binding = it }.root


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // A null callback makes the tap a no-op instead of closing the guide.
        binding.nextBtn.setOnClickListener {
            toNextPageCallback?.invoke()
        }
    }
}
