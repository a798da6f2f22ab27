/*
 * Base for guide pages; holds optional action callbacks that the host activity assigns before
 * paging starts.
 */
package com.camera.jzkq.ui.guide

import androidx.fragment.app.Fragment

abstract class GuideFragment : Fragment() {

    var toNextPageCallback: (() -> Unit)? = null
    var subscribeCallback: (() -> Unit)? = null
    var closeGuideCallback: (() -> Unit)? = null
}
