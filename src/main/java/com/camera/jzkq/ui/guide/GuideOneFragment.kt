/*
 * Shows one guide page with a single button that asks the host to move on, through the advance
 * callback inherited from GuideFragment.
 */
package com.camera.jzkq.ui.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.camera.jzkq.databinding.FragmentGuideOneBinding

class GuideOneFragment : GuideFragment() {
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    lateinit var binding: FragmentGuideOneBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentGuideOneBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // If no callback was set, the tap does nothing.
        binding.nextBtn.setOnClickListener {
            toNextPageCallback?.invoke()
        }
    }

}
