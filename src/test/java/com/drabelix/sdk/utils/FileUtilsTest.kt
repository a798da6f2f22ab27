/*
 * A Robolectric test that FileUtils.getPathFromUri copies a downloads document whose id is a raw:
 * path into a readable file. The test registers a provider under the downloads authority to answer
 * the name query, and serves the document's bytes from the shadow content resolver.
 */
package com.drabelix.sdk.utils

import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    /** Stands in for the system's downloads documents provider: every document is "a.txt". */
    class Downloads : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores projection, selection and sort order: it always returns one row with one
         * display-name column.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)).apply { addRow(arrayOf("a.txt")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun downloadsDocumentWithARawPathIdIsCopied() {
        val app = RuntimeEnvironment.getApplication()
        val authority = "com.android.providers.downloads.documents"
        val provider = ComponentName(app.packageName, Downloads::class.java.name)
        // The package manager must know a provider under this authority before the URI can be
        // resolved as a document.
        shadowOf(app.packageManager).addOrUpdateProvider(
            ProviderInfo().apply { this.authority = authority; packageName = provider.packageName; name = provider.className })
        // DocumentsContract.isDocumentUri accepts an authority only when its provider answers the
        // PROVIDER_INTERFACE intent, so the filter is required.
        shadowOf(app.packageManager).addIntentFilterForProvider(provider, IntentFilter(DocumentsContract.PROVIDER_INTERFACE))
        // The content comes from the stream registered below, not from the raw path, so the file
        // that is read back must be a copy.
        val uri = DocumentsContract.buildDocumentUri(authority, "raw:/storage/emulated/0/Download/a.txt")
        shadowOf(app.contentResolver).registerInputStream(uri, "hello".byteInputStream())
        // getPathFromUri suspends, so runBlocking waits for it; the path it returns must not be
        // null.
        val path = runBlocking { FileUtils().getPathFromUri(app, uri) }
        assertEquals("hello", File(path!!).readText())
    }
}
