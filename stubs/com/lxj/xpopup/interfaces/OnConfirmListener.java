/* Stand-in for XPopup's OnConfirmListener (io.github.li-xiaojun:xpopup, not served). */
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
