package com.drabelix.sdk.ktx

// Replaces the first element matching [condition], or appends [o] if none matches.
fun <T> MutableList<T>.replaceOrInsert(o: T, condition: (T, T) -> Boolean) {
    firstOrNull { condition(it, o) }?.let {
        set(indexOf(it), o)
    } ?: add(o)
}
/**
 * Entries appended earlier in this loop are matched too, so a later entry may replace them.
 */
fun <T> MutableList<T>.replaceOrInsert(newList: List<T>, condition: (T, T) -> Boolean) {
    newList.forEach { o ->
        firstOrNull { condition(it, o) }?.let {
            this[indexOf(it)] = o
        } ?: add(o)
    }
}
