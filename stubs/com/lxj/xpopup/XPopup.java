/* Stand-in for XPopup (io.github.li-xiaojun:xpopup, not served): only the confirm popup, as a
 * plain android.app.AlertDialog with the given texts and callbacks. */
package com.lxj.xpopup;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A dialog, not yet shown, with a title, a message, a confirm button and (unless
         * isHideCancel) a cancel button. Cancelling the dialog (back, outside) counts as cancel.
         */
        public AlertDialog asConfirm(CharSequence title, CharSequence content,
                                     CharSequence cancelBtnText, CharSequence confirmBtnText,
                                     OnConfirmListener confirmListener,
                                     OnCancelListener cancelListener, boolean isHideCancel) {
            // Returns a plain AlertDialog rather than XPopup's ConfirmPopupView, so only Dialog
            // members such as show() exist, without XPopup styling.
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setPositiveButton(confirmBtnText, (dialog, which) -> {
                        if (confirmListener != null) confirmListener.onConfirm();
                    })
                    .setOnCancelListener(dialog -> {
                        if (cancelListener != null) cancelListener.onCancel();
                    });
            if (!isHideCancel) {
                builder.setNegativeButton(cancelBtnText, (dialog, which) -> {
                    if (cancelListener != null) cancelListener.onCancel();
                });
            }
            return builder.create();
        }
    }
}
