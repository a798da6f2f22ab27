/* Stand-in for ShadowLayout (io.github.lihangleo2, not served): a plain FrameLayout without the
 * shadow; the app only uses it as a container and as a clickable view. */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    public ShadowLayout(Context context) {
        super(context);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        // Ignores the hl_ attributes too, such as corner radius.
        super(context, attrs);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
