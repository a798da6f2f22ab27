package com.drabelix.sdk.utils

import android.app.Activity
import android.app.ProgressDialog

object MaskUtil {
    var progressDialog:ProgressDialog?=null;

    fun showMaskDialog(message:String?, mActivity: Activity?){
        // A dialog still shown would lose its only reference below, so it is closed first.
        progressDialog?.dismiss()
        val dialog=ProgressDialog(mActivity)
        dialog.setCanceledOnTouchOutside(false)
        // Neither back nor outside touches close it, so only dismissMaskDialog can.
        dialog.setCancelable(false)
        dialog.setMessage(message)
        if(!dialog.isShowing)
            dialog.show()
       // Only the latest dialog is tracked.
       progressDialog=dialog
    }

    fun dismissMaskDialog(){
        progressDialog?.dismiss()
    }

}
