/*
 * Pairs a non-null value of any type with a separate Class reference.
 */
package at.fensadex.app.entity

data class ResultDataObject(val value: Any, val clazz: Class<*>)
