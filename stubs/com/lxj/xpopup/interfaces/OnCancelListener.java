/* Stand-in for XPopup's OnCancelListener (io.github.li-xiaojun:xpopup, not served). */
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
