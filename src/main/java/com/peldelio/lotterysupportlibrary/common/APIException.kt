/*
 * An exception with an optional key that prints as "[key] message", or as "[UNDEFINED] message"
 * when the key is null.
 */
package com.peldelio.lotterysupportlibrary.common

class APIException(val key: String?, message: String?) : Exception(message)
{
	override fun toString(): String
	{
		return "[${key ?: "UNDEFINED"}] $message"
	}
}
