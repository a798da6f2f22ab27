/*
 * A bottom popup for picking a place, with a search box, a suggestion list and a list of found
 * places. What an edit does depends on isShowTips: it either fetches suggestions or runs a place
 * search at once. Tapping a suggestion or pressing the keyboard search key runs a place search
 * whose results refill the address list. A tapped place goes to poiItemV2Callback. Construction
 * inflates the layout, wires the views and searches with an empty keyword so the address list
 * starts filled.
 */
package com.camera.jzkq.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.Animation
import android.view.inputmethod.EditorInfo
import com.amap.api.services.core.PoiItemV2
import com.drabelix.camera.location.LocationHelper
import com.drabelix.sdk.helper.OptionError
import com.drabelix.sdk.helper.OptionSuccess
import com.drabelix.sdk.utils.ToastUtils
import com.camera.jzkq.databinding.WindowLocationBinding
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class LocationWindow(private val context: Context) : OptionWindow(context) {

    private val locationHelper = LocationHelper()

    internal val binding: WindowLocationBinding by lazy {
        WindowLocationBinding.inflate(LayoutInflater.from(context))
    }

    var poiItemV2Callback: ((poiItemV2: PoiItemV2) -> Unit)? = null
    /**
     * Picks the branch in afterTextChanged: suggestions when true, a direct place search when
     * false.
     */
    private var isShowTips = false

    init {
        width = MATCH_PARENT
        height = WRAP_CONTENT
        popupGravity = Gravity.BOTTOM
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {
        // The adapter's callback relays to this window's callback, which is read at tap time, so
        // it may be set after construction.
        binding.addressList.adapter = LocationAddressAdapter(context).apply {
            poiItemV2Callback = {
                this@LocationWindow.poiItemV2Callback?.invoke(it)
            }
        }

        binding.tips.apply {
            adapter = LocationTipAdapter(context).apply {
                tipCallback = {
                    binding.search.clearFocus()
                    binding.tips.visibility = View.GONE
                    binding.search.setText(it.name)
                    toSearch(it.name)
                }
            }
            // With no item animator, suggestion updates appear at once instead of animating.
            itemAnimator = null
        }

        binding.search.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (isShowTips) {
                        // The list shows only while the box has focus and more than two
                        // characters: "ab" hides it, "abc" shows it.
                        if (hasFocus() && binding.search.text.length > 2) {
                            if (binding.tips.visibility != View.VISIBLE) {
                                binding.tips.visibility = View.VISIBLE
                            }
                        } else {
                            if (binding.tips.visibility == View.VISIBLE) {
                                binding.tips.visibility = View.GONE
                            }
                        }
                        // Suggestions are requested on every edit, even while the list is hidden,
                        // and replace the adapter's data on success.
                        locationHelper.inputTips(s.toString()) {
                            when (it) {
                                is OptionSuccess -> {
                                    (binding.tips.adapter as? LocationTipAdapter)?.refreshData(it.data)
                                }
                                is OptionError -> {
                                    ToastUtils.makeTextShort(it.message ?: "搜索错误")
                                }
                            }
                        }
                    } else {
                        toSearch(s.toString())
                    }
                }

            })
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.search.clearFocus()
                    binding.tips.visibility = View.GONE
                    toSearch(binding.search.text.toString())
                }
                // Returning false leaves the action to default handling as well.
                false
            }
        }
        toSearch("")
    }

    private fun toSearch(keyWords: String) {
        // Passes a page size of 200. On success the address list is diffed to the returned places;
        // on error a toast shows the message, or a fallback text when the message is null.
        locationHelper.searchLocation(keyWords, pageSize = 200, optionListener = {
            when (it) {
                is OptionSuccess -> {
                    (binding.addressList.adapter as? LocationAddressAdapter)?.refreshData(it.data.pois)
                }
                is OptionError -> {
                    ToastUtils.makeTextShort(it.message ?: "搜索错误")
                }
            }
        })
    }

    /**
     * On show, the popup slides up from the bottom edge to its resting place; on dismiss it slides
     * back down.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().from(Direction.BOTTOM).to(Direction.IDLE)).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(
            TranslationConfig().from(Direction.IDLE).to(Direction.BOTTOM)).toDismiss()
    }

}
