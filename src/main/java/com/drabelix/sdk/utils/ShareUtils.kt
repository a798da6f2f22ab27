/*
 * Builds an ACTION_SEND intent for one image or video URI and shows it through the system chooser.
 */
package com.drabelix.sdk.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object ShareUtils {

    fun shareImage(context: Context, uri: Uri, title: String) = share(context, uri, "image/*", title)

    fun shareVideo(context: Context, uri: Uri, title: String) = share(context, uri, "video/*", title)

    /**
     * Opens the system chooser with the title; the receiving app is granted read access to uri.
     */
    private fun share(context: Context, uri: Uri, type: String, title: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            // The MIME wildcard lets any app that handles images or videos appear.
            this.type = type
            putExtra(Intent.EXTRA_STREAM, uri)
            // Without this grant the chosen app could not open a content URI it does not own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(Intent.createChooser(intent, title))
    }
}
