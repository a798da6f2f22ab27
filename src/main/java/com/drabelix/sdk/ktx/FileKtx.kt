/*
 * Returns a file's byte length, or the sum for every file beneath a directory.
 */
package com.drabelix.sdk.ktx

import java.io.File

fun File.getTotalSize() = if (this.isFile) length() else walkTopDown().filter { it.isFile }.map { it.length() }.sum()
