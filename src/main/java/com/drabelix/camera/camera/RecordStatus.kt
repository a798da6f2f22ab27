/*
 * Sealed base, so exhaustive when-expressions over these statuses need no else branch.
 */
package com.drabelix.camera.camera

sealed class RecordStatus
