package com.drabelix.advertise

/**
 * If the library cannot be found, loadLibrary throws UnsatisfiedLinkError the first time the class
 * is used.
 */
class NativeLib {

    /**
     * A native method that is implemented by the 'advertise' native library,
     * which is packaged with this application.
     */
    external fun stringFromJNI(): String

    companion object {
        // Loads the 'advertise' library when the class is first used.
        init {
            System.loadLibrary("advertise")
        }
    }
}
