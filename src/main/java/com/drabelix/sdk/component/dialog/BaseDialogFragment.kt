/*
 * Lets a caller attach one dismiss listener and one cancel listener to a DialogFragment, and calls
 * each after the framework's own onDismiss or onCancel handling. Each setter replaces the listener
 * stored before it, and passing null removes it.
 */
package com.drabelix.sdk.component.dialog

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment

/**
 * 作为 DialogFragment 的基础类，提供了对话框的取消和消失事件监听功能，
 * 以便在对话框消失或取消时能够执行自定义的操作。
 */
open class BaseDialogFragment : DialogFragment() {

    /**
     * 监听对话框消失事件
     */
    private var mOnDismissListener: DialogInterface.OnDismissListener? = null

    /**
     * 监听对话框取消事件
     */
    private var mOnCancelListener: DialogInterface.OnCancelListener? = null

    /**
     * 设置对话框消失监听器。
     *
     * @param listener 监听器实例，用于处理对话框消失事件。
     */
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        this.mOnDismissListener = listener
    }

    /**
     * 设置对话框取消监听器。
     *
     * @param listener 监听器实例，用于处理对话框取消事件。
     */
    fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {
        this.mOnCancelListener = listener
    }

    /**
     * 当对话框消失时，调用监听器处理方法。
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs only after super has finished, so the fragment's own dismissal
        // handling is already done; if no listener is set, the call is skipped.
        mOnDismissListener?.onDismiss(dialog)
    }

    /**
     * 当对话框取消时，调用监听器处理方法。
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs after super.onCancel, in the same order as dismissal.
        mOnCancelListener?.onCancel(dialog)
    }

}
