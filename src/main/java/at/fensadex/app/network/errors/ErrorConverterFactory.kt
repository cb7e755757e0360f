/*
 * Retrofit converter factory that lets Jackson do all the parsing, then checks parsed responses
 * for platform error messages. If a RestResponse carries an error description, its key is mapped
 * to one of the app's exception types and thrown out of the conversion. A purse-transfer error
 * also sends an app-wide broadcast first. Request bodies go straight to Jackson.
 */
package at.fensadex.app.network.errors

import android.content.Context
import android.content.Intent
import at.fensadex.app.exception.IncorrectPriceException
import at.fensadex.app.exception.IndexExceedsTicketsSizeException
import at.fensadex.app.exception.MissingPublicKeyException
import at.fensadex.app.exception.PlatformRequestException
import at.fensadex.app.exception.PurseTransferredException
import at.fensadex.app.util.getErrorMessageDescription
import at.fensadex.app.util.getErrorMessageKey
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.RestResponse
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

class ErrorConverterFactory(private val applicationContext: Context,
                            private val jacksonConverterFactory: JacksonConverterFactory) : Converter.Factory() {

    /**
     * The key is matched case-insensitively, so incorrect_price also gives
     * IncorrectPriceException; a null or unknown key gives PlatformRequestException.
     */
    private fun createException(key: String?, message: String): Exception {
        return when (key?.toUpperCase()) {
            "INCORRECT_PRICE" -> IncorrectPriceException(message)
            "PUBLIC_KEY_REQUIRED" -> MissingPublicKeyException(message)
            "FROM_TICKET_INDEX_EXCEEDS_TICKETS_SIZE" -> IndexExceedsTicketsSizeException(message)
            "INSTALLATION_TOKEN_DOES_NOT_EXIST" -> PurseTransferredException(message)
            else -> PlatformRequestException(message)
        }

    }

    /**
     * Returns the Jackson result unchanged unless it is a RestResponse whose messages yield a
     * description, in which case it throws. If no Jackson converter exists, the result is null.
     */
    private fun convertResponse(converter: Converter<ResponseBody, out Any>?, responseBody: ResponseBody) =
            (converter?.convert(responseBody))?.apply {
                // If the body contains error message then convert the error message.
                if (this is RestResponse) {
                    messages?.getErrorMessageDescription()?.also { message ->
                        val errorMessageKey = messages?.getErrorMessageKey()

                        // In case of a purse accout transfer we inform the app via a broadcast.
                        if (createException(errorMessageKey, message) is PurseTransferredException) {
                            // The broadcast goes out before the throw, so listeners learn of the
                            // transfer even if the caller handles the exception.
                            applicationContext.sendBroadcast(Intent("purseTransferred"))
                        }

                        throw createException(errorMessageKey, message)
                    }
                }
            }

    override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit): Converter<ResponseBody, *>? {
        val converter = jacksonConverterFactory.responseBodyConverter(type, annotations, retrofit)

        // Every response type gets this wrapper, even when Jackson offers no converter for it.
        return Converter<ResponseBody, Any> { responseBody ->
            convertResponse(converter, responseBody)
        }
    }

    override fun requestBodyConverter(type: Type,
                 parameterAnnotations: Array<out Annotation>,
                 methodAnnotations: Array<out Annotation>,
                 retrofit: Retrofit): Converter<*, RequestBody>? {
        return jacksonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
