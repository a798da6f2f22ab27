/*
 * Sealed result type whose shown subclasses are OptionSuccess and OptionError.
 */
package com.drabelix.sdk.helper

sealed class OptionResult<out T> {

}
