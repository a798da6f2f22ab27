/*
 * Success case of OptionResult, holding the produced value in data.
 */
package com.drabelix.sdk.helper

class OptionSuccess<out T>(val data:T):OptionResult<T>()
