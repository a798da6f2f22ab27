package com.drabelix.sdk.ktx

// Replaces the first element matching [condition], or appends [item] if none matches.
fun <T> MutableList<T>.replaceOrInsert(item: T, condition: (T, T) -> Boolean) {
    firstOrNull { condition(it, item) }?.let {
        set(indexOf(it), item)
    } ?: add(item)
}
/**
 * Entries appended earlier in this loop are matched too, so a later entry may replace them.
 */
fun <T> MutableList<T>.replaceOrInsert(newList: List<T>, condition: (T, T) -> Boolean) {
    newList.forEach { item ->
        firstOrNull { condition(it, item) }?.let {
            this[indexOf(it)] = item
        } ?: add(item)
    }
}
