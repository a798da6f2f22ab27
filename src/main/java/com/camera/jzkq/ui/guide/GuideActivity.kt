package com.camera.jzkq.ui.guide

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.camera.jzkq.databinding.ActivityGuideBinding

class GuideActivity : AppCompatActivity() {

    private lateinit var binding: ActivityGuideBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityGuideBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        val fragments = listOf(
            GuideOneFragment(),
            GuideTwoFragment(),
            GuideThreeFragment()
            // After a rotation or a restore the fragment manager brings back the pages it held and
            // the adapter shows those, so they are the ones that get the callbacks below.
        ).map { page -> supportFragmentManager.fragments.find { it.javaClass == page.javaClass } as GuideFragment? ?: page }

        for (fragment in fragments) {
            // Next pages forward with animation; on the last page it instead finishes the guide
            // with RESULT_OK and an empty intent.
            fragment.toNextPageCallback = {
                val currentPos = binding.guidePages.currentItem
                if (currentPos < fragments.lastIndex) {
                    binding.guidePages.setCurrentItem(currentPos + 1, true)
                } else {
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
            // Closing and subscribing end the guide exactly like finishing the last page, so
            // callers see RESULT_OK in every case.
            fragment.closeGuideCallback = {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
            fragment.subscribeCallback = {
                setResult(Activity.RESULT_OK, Intent())
                finish()
            }
        }
        // The adapter serves these same instances, so the callbacks set above are the ones the
        // pages invoke.
        val adapter = GuidePagerAdapter(fragments, supportFragmentManager)
        binding.guidePages.adapter = adapter
        // Swallow drag gestures so pages only change through the buttons
        binding.guidePages.setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_MOVE
        }
    }
}
