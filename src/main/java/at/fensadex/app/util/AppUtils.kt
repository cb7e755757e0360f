/*
 * Groups stateless Android helpers for keyboard hiding, dp-to-pixel conversion, network and
 * emulator checks, digests, an ITF barcode renderer and JSON reading and writing. The JSON helpers
 * all share one ObjectMapper, which the init block configures when the object is first
 * initialized, before any helper can run. The digest helpers feed toHex, and hasValidSignature
 * uses that hex to compare the app's signing certificate against a fixed SHA-1 string. Many
 * failures come back as null, zero, false or an empty string instead of being thrown.
 */
package at.fensadex.app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.util.DisplayMetrics
import android.view.inputmethod.InputMethodManager
import app.lottery.json.module.JodaTimeModule
import at.fensadex.app.R
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import timber.log.Timber

object AppUtils {

    /**
     * Formats each byte with %02X, which renders a Byte as its unsigned value in two uppercase
     * digits (for example -1 becomes FF), so a 20-byte SHA-1 digest yields exactly 40 characters.
     */
    private fun toHex(bytes: ByteArray): String {
        val buffer = StringBuilder()
        for (b in bytes) {
            buffer.append(String.format("%02X", b))
        }
        return buffer.toString()
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // A null activity, or one with no focused view, makes this a no-op, since the window token
        // comes from the focused view.
        val view = activity?.currentFocus
        if (view != null) {
            val inputManager =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float {
        val displayMetrics = context.resources.displayMetrics
        // Scales by density and adds 0.5 but returns a Float without truncating, so 10 dp at
        // density 2.0 gives 20.5.
        return dp * displayMetrics.density + 0.5f
    }

    @JvmStatic
    @Throws(WriterException::class)
    fun createBarcodeBitmap(context: Context, data: String?, w: Int, h: Int): Bitmap? {
        if (data == null) return null
        val codeWriter = MultiFormatWriter()
        // Content the ITF encoder rejects with IllegalArgumentException yields null, while a
        // WriterException still propagates to the caller.
        val bitmapMatrix = try {
            codeWriter.encode(data, BarcodeFormat.ITF, w, h, null)
        } catch (e: IllegalArgumentException) {
            return null
        }
        val width = bitmapMatrix.width
        val height = bitmapMatrix.height
        val pixels = IntArray(width * height)
        // Copies the bit matrix row by row into a flat ARGB array at index y * width + x, with set
        // bits as opaque black and clear bits as opaque white.
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitmapMatrix.get(x, y)) BLACK else WHITE
            }
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        paint.typeface = Typeface.DEFAULT_BOLD
        paint.textAlign = Paint.Align.LEFT
        paint.textSize =
            context.resources.getDimensionPixelSize(R.dimen.itf_code_text_size).toFloat()
        val bounds = Rect()
        // Measures the text with the same paint that draws it, so the extra height and the
        // centering below match the rendered text.
        paint.getTextBounds(data, 0, data.length, bounds)
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, width, 0, 0, width, height)
        // Extra room below the barcode for the human-readable text
        val resultExtended =
            Bitmap.createBitmap(width, height + bounds.height() + 30, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultExtended)
        canvas.drawBitmap(result, 0f, 0f, null)
        // Centers horizontally by integer division, so a 300 px canvas and 120 px of text start at
        // x = 90, and uses the bottom edge of the extended bitmap as the text baseline.
        canvas.drawText(
            data, ((canvas.width - bounds.width()) / 2).toFloat(), canvas.height.toFloat(), paint
        )
        return resultExtended
    }

    /**
     * Only NullPointerException and IOException, which covers Jackson's parse and mapping errors,
     * are logged and turned into null; any other exception reaches the caller.
     */
    @JvmStatic
    fun <T> parseJson(typeReference: TypeReference<T>, json: String): T? {
        return try {
            mapper.readValue(json, typeReference)
        } catch (e: NullPointerException) {
            Timber.e(e, "Failed deserilizing from $json")
            null
        } catch (e: IOException) {
            Timber.e(e, "Failed deserilizing from $json")
            null
        }

    }

    /**
     * Unlike the TypeReference overload, this catches every Exception, so any failure is logged
     * and returns null.
     */
    @JvmStatic
    fun <T> parseJson(clazz: Class<T>, json: String?): T? {
        return try {
            mapper.readValue(json, clazz)
        } catch (e: Exception) {
            Timber.e(e, "Failed deserilizing from $json")
            null
        }

    }

    private fun sha1Hex(data: ByteArray): String {
        // The SHA1 algorithm gives a 20-byte digest, which toHex turns into the uppercase hex that
        // hasValidSignature compares exactly.
        val md = MessageDigest.getInstance("SHA1")
        md.update(data)
        val digest = md.digest()
        return toHex(digest)
    }

    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no default network, and that counts as not
        // connected.
        val activeNetwork = cm.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }

    @JvmStatic
    fun isValidEmail(email: String): Boolean {
        return android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    @JvmStatic
    fun isEmulator(): Boolean {
        return when {
            // The checks run in order and the first match wins; contains and == are
            // case-sensitive, so a name that differs only in case does not match.
            Build.MODEL.contains("google_sdk") -> true
            Build.MODEL.contains("Emulator") -> true
            Build.MODEL.contains("Android SDK built for x86") -> true
            Build.MANUFACTURER.contains("Genymotion") -> true
            Build.MANUFACTURER.contains("Andy OSInc") -> true
            "google_sdk" == Build.PRODUCT -> true
            else -> false
        }
    }

    @JvmStatic
    fun toJson(obj: Any): String? {
        return try {
            // The mapper's NON_NULL inclusion drops null properties from the output; a
            // serialization error prints a stack trace and returns null.
            mapper.writer().writeValueAsString(obj)
        } catch (e: JsonProcessingException) {
            e.printStackTrace()
            null
        }

    }

    @JvmStatic
    fun md5Hex(message: String?): String {
        // A null message or a missing MD5 provider leaves this empty string as the result.
        var digest = ""
        if (null != message) {
            try {
                val md = MessageDigest.getInstance("MD5")
                md.update(message.toByteArray())
                val messageDigest = md.digest()
                // Hex digits are appended without zero padding
                val sb = StringBuffer()
                for (b in messageDigest) {
                    // Each byte is first masked to 0..255; a byte of 0x05 contributes just "5", so
                    // the result can be shorter than 32 characters.
                    sb.append(Integer.toHexString(b.toInt() and 0xff))
                }
                digest = sb.toString()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

        }
        return digest
    }

    @JvmStatic
    fun toIntOrZero(value: String): Int {
        return try {
            // Any unparsable text returns 0, including an empty string or a value beyond Int range
            // such as "3000000000".
            Integer.parseInt(value)
        } catch (e: NumberFormatException) {
            0
        }

    }

    fun dpToPixelsRounded(dp: Float, context: Context): Int {
        val resources: Resources = context.resources
        val metrics: DisplayMetrics = resources.displayMetrics
        // Unlike dpToPx, this rounds to the nearest Int: 1.5 dp at density 2.625 is 3.9375 px,
        // returned as 4.
        val px = dp * metrics.density
        return px.roundToInt()
    }

    /**
     * Declared before the init block, so the mapper already exists when the init block configures
     * it.
     */
    private val mapper = ObjectMapper()
    private const val WHITE = -0x1
    private const val BLACK = -0x1000000

    /**
     * Runs block only when both arguments are non-null; the block's own result may still be null.
     */
    fun <T1: Any, T2: Any, R: Any> letBoth(a: T1?, b: T2?, block: (T1, T2)->R?): R? = if (a == null || b == null) null else block(a, b)

    /**
     * Makes reading lenient: unknown JSON properties are ignored, absent constructor properties
     * are tolerated, and a single value is accepted where an array is expected.
     */
    init {
        mapper.registerKotlinModule()
        mapper.registerModule(JodaTimeModule())
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        mapper.configure(DeserializationFeature.FAIL_ON_MISSING_CREATOR_PROPERTIES, false)
        mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
        mapper.configure(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY, true)
    }

    /**
     * Hashes the first of the package's signing certificates and returns true only when its
     * uppercase hex SHA-1 equals TARGET_SHA1; an empty certificate array returns false.
     */
    @JvmStatic fun hasValidSignature(context: Context): Boolean {
        var realSignature = ""
        val TARGET_SHA1 = "603664DFF218FAD0A79752313AF1BBECB95C4AB6"
        // API 28 and later read signingCertificateHistory from signingInfo, and older releases use
        // the GET_SIGNATURES array; on both paths the !! throws if the platform returns no signing
        // data.
        if (Build.VERSION.SDK_INT >= 28) {
            @SuppressLint("PackageManagerGetSignatures")
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signatureArray =
                packageInfo.signingInfo!!.signingCertificateHistory
            if (signatureArray.isNotEmpty()) {
                val cert = signatureArray[0].toByteArray()
                realSignature = sha1Hex(cert)
                return if(TARGET_SHA1 ==  realSignature)
                    true
                else
                    false
            }
        } else {
            @SuppressLint("PackageManagerGetSignatures")
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signatureArray = packageInfo.signatures!!
            if (signatureArray.isNotEmpty()) {
                val cert = signatureArray[0].toByteArray()
                realSignature = sha1Hex(cert)
                return if(TARGET_SHA1 ==  realSignature)
                    true
                else
                    false
            }
        }
        return false
    }
}
