/*
 * A bottom-anchored popup for choosing a puzzle grid preset and adjusting how many pictures the
 * puzzle takes. It keeps no state of its own: every value lives in PuzzleViewModel LiveData, read
 * through the wrapper properties below with fallback defaults and written straight back. Click
 * handlers in initViews change those values and set the count label directly. Observers in
 * initObserves refresh the tip text and the preset selection.
 */
package com.camera.jzkq.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.appcompat.app.AppCompatActivity
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.databinding.WindowPuzzleFormatBinding
import com.camera.jzkq.ui.tool.PuzzleViewModel
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 * hostActivity serves as the popup's context and as the LifecycleOwner for the LiveData observers,
 * so they stay registered for the activity's lifetime, not just while the popup is shown.
 */
class PuzzleFormatWindow(

    val hostActivity: AppCompatActivity,

    private val puzzleViewModel: PuzzleViewModel
) : BasePopupWindow(hostActivity) {

    /**
     * Inflated lazily on first access, which happens in init through setContentView.
     */
    val binding: WindowPuzzleFormatBinding by lazy {
        WindowPuzzleFormatBinding.inflate(LayoutInflater.from(hostActivity))
    }

    /**
     * Picture count for the puzzle; it reads 3 while the LiveData holds no value, and each
     * assignment sets the LiveData value, which fires the tip observer.
     */
    private var puzzleSize: Int
        get() = puzzleViewModel.puzzleSize.value ?: 3
        set(value) {
            puzzleViewModel.puzzleSize.value = value
        }

    /**
     * Upper bound checked by the plus button, 9 when unset; every preset button replaces it.
     */
    private var maximum: Int
        get() = puzzleViewModel.maximum.value ?: 9
        set(value) {
            puzzleViewModel.maximum.value = value
        }

    /**
     * Lower bound checked by the reduce button, 2 when unset; every preset button replaces it.
     */
    private var minimal: Int
        get() = puzzleViewModel.minimal.value ?: 2
        set(value) {
            puzzleViewModel.minimal.value = value
        }

    /**
     * Grid column choice that decides which preset button is shown selected, 2 when unset.
     */
    private var spanCount: Int
        get() = puzzleViewModel.spanCount.value ?: 2
        set(value) {
            puzzleViewModel.spanCount.value = value
        }

    /**
     * Full-width, content-height popup pinned to the bottom of the screen.
     */
    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        popupGravity = Gravity.BOTTOM

        setContentView(binding.root)

        initViews()

        initObserves()
    }

    private fun initViews() {
        // The label is set here and in the click handlers only, because no observer updates it.
        binding.result.text = puzzleSize.toString()

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.one.setOnClickListener {
            spanCount = 1
            puzzleSize = 3
            maximum = 8
            minimal = 1
            binding.result.text = puzzleSize.toString()
        }

        // Each preset sets columns, a starting count and both bounds together; here 2 columns, 4
        // pictures, and plus and reduce are then kept within 2 to 16.
        binding.two.setOnClickListener {
            spanCount = 2
            puzzleSize = 4
            maximum = 16
            minimal = 2
            binding.result.text = puzzleSize.toString()
        }

        binding.three.setOnClickListener {
            spanCount = 3
            puzzleSize = 9
            maximum = 18
            minimal = 3
            binding.result.text = puzzleSize.toString()
        }

        binding.four.setOnClickListener {
            spanCount = 4
            puzzleSize = 16
            maximum = 32
            minimal = 4
            binding.result.text = puzzleSize.toString()
        }

        // Steps up by one only while below maximum; with maximum 16 and a count of 16, a short
        // toast naming the limit is shown and the count stays.
        binding.plus.setOnClickListener {
            if (puzzleSize < maximum) {
                puzzleSize += 1
                binding.result.text = puzzleSize.toString()
            } else {
                ToastUtils.makeTextShort("最多不能多于${maximum}张图片")
            }
        }

        // Mirror of plus: with minimal 2 and a count of 2, the count stays and a toast names the
        // lower limit.
        binding.reduce.setOnClickListener {
            if (puzzleSize > minimal) {
                puzzleSize -= 1
                binding.result.text = puzzleSize.toString()
            } else {
                ToastUtils.makeTextShort("最低不能少于${minimal}张图片")
            }
        }

    }

    private fun initObserves() {
        // Reads the puzzleSize property instead of the emitted value, but both come from the same
        // LiveData. The tip therefore follows every count change, including the current value
        // delivered when observation starts, if one is set.
        puzzleViewModel.puzzleSize.observe(hostActivity) {
            binding.tip.text = "拍摄${puzzleSize}张自动完成拼图"
        }

        // When spanCount is 1 to 4, exactly one preset button is selected; any other value clears
        // all four.
        puzzleViewModel.spanCount.observe(hostActivity) {
            binding.one.isSelected = spanCount == 1
            binding.two.isSelected = spanCount == 2
            binding.three.isSelected = spanCount == 3
            binding.four.isSelected = spanCount == 4
        }

    }

    /**
     * Slides in from the bottom edge to its resting position.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE))
            .toShow()
    }

    /**
     * Slides from the resting position back down past the bottom edge.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM))
            .toShow()
    }
}
