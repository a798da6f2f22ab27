/*
 * Computes an MD5 digest as 32 lowercase hex characters. The file overload opens the file and
 * delegates to the stream overload, which buffers the stream and closes it through use.
 */
package com.drabelix.sdk.utils

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Md5Utils {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getMd5String(inputStream: InputStream):String{
        return inputStream.buffered().use {
            val digestInstance =  MessageDigest.getInstance("MD5")
            digestInstance.reset()
            val buffer=ByteArray(1024)
            // read returns -1 at the end of the stream, and a short last read of 300 bytes feeds
            // only those 300 bytes.
            var len=it.read(buffer)
            while(len!=-1){
                digestInstance.update(buffer,0,len)
                len=it.read(buffer)
            }
            digestInstance.digest().toHex()
        }
    }



    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun getMd5String(file: File):String{
        return getMd5String(FileInputStream(file))
    }

    /**
     * Each byte as two lowercase hex digits, e.g. 0x0f gives "0f".
     */
    private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }

}
