/*
 * True only for a non-null collection with at least one element.
 */
package common

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
