/*
 * Produces request signatures from an RSA key pair kept in the app's private files. The
 * constructor loads the private key from serialized Java key objects or, once the
 * "useNewSecurityMethod" preference is set, from Base64 text files. fetchNonce sets that
 * preference and replaces the pair with keys from the platform service, keeping them in memory and
 * writing them as text files. hashValue signs text with SHA256withRSA, getCredentials signs the
 * current timestamp that way, and readToken returns the stored public key text.
 */
package at.fensadex.app.model

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import at.fensadex.app.model2.CredentialsProvider
import at.fensadex.app.network.PlatformApi

import com.peldelio.lotterysupportlibrary.platformservice.entities.request.PlatformGenerateSecurityKeysRequest
import com.peldelio.lotterysupportlibrary.platformservice.entities.response.PlatformGenerateSecurityKeysResponse

import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.security.InvalidKeyException
import java.security.Key
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

import io.reactivex.Observable

import org.joda.time.DateTime

import timber.log.Timber

class SecurityModel(context: Context, sharedPreferences: SharedPreferences, platformService: PlatformApi) : CredentialsProvider {

    private val appContext: Context
    private val prefs: SharedPreferences
    private val platformService: PlatformApi

    /**
     * Null when no key could be loaded or parsed; hashValue then returns an empty string.
     */
    private var privateKey: PrivateKey? = null
    private var publicKey: PublicKey? = null

    init {
        this.appContext = context
        this.prefs = sharedPreferences
        this.platformService = platformService

        // Any failure while loading, such as a missing text file, is only printed and leaves
        // privateKey null.
        try {
            if (!sharedPreferences.getBoolean("useNewSecurityMethod", false)) {
                Timber.d("use old security version")
                privateKey = readPrivateKey()
                readPublicKey()
            } else {
                Timber.d("use new security version")
                privateKey = parsePrivateKey(readPrivateKeyText())
                parsePublicKey(readPublicKeyText())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Expects Base64 of a PKCS#8 encoded RSA key. Null input or an InvalidKeySpecException gives
     * null. Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is not
     * caught here.
     */
    private fun parsePrivateKey(keyString: String?): PrivateKey? {
        if (keyString == null)
            return null
        val keyBytes = Base64.decode(keyString, Base64.DEFAULT)
        val keySpec = PKCS8EncodedKeySpec(keyBytes)
        var privateKey: PrivateKey? = null
        val keyFactory = KeyFactory.getInstance("RSA")
        try {
            privateKey = keyFactory.generatePrivate(keySpec)
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        }

        return privateKey
    }

    /**
     * Works like parsePrivateKey, but for an X.509 encoded RSA public key.
     */
    private fun parsePublicKey(keyString: String?): PublicKey? {
        if (keyString == null)
            return null
        val encodedKey = Base64.decode(keyString, Base64.DEFAULT)
        val keyFactory = KeyFactory.getInstance("RSA")
        val keySpec = X509EncodedKeySpec(encodedKey)
        var publicKey: PublicKey? = null
        try {
            publicKey = keyFactory.generatePublic(keySpec)
        } catch (e: InvalidKeySpecException) {
            e.printStackTrace()
        }

        return publicKey
    }


    /**
     * The in-memory keys are replaced before the files are written, so signing uses the new
     * private key even if a write fails.
     */
    private fun storeGeneratedKeys(newKeys: PlatformGenerateSecurityKeysResponse) {
        publicKey = parsePublicKey(newKeys.publicKey)
        privateKey = parsePrivateKey(newKeys.privateKey)
        savePrivateKey(newKeys.privateKey)
        savePublicKey(newKeys.publicKey)
    }

    private fun extractPublicKey(result: PlatformGenerateSecurityKeysResponse): String {
        return result.publicKey
    }


    /**
     * Reads one serialized key object. Only the name "privateKeyPurse" is checked for a
     * PrivateKey; any other name is checked for a PublicKey, and an object of the wrong type gives
     * null. ClassNotFoundException and other IOExceptions from readObject reach the caller after
     * both streams are closed.
     */
    private fun readKey(keyName: String): Key? {
        var key: Key? = null
        if (!File(appContext.filesDir, keyName).exists()) {
            return null
        }

        var fileInputStream: FileInputStream? = null
        var input: ObjectInputStream? = null

        try {
            fileInputStream = appContext.openFileInput(keyName)
            input = ObjectInputStream(fileInputStream)

            val keyResult = input.readObject()
            if (keyName == "privateKeyPurse") {
                if (keyResult is PrivateKey) {
                    key = keyResult
                }
            } else {
                if (keyResult is PublicKey) {
                    key = keyResult
                }
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: EOFException) {
            e.printStackTrace()
        } finally {
            if (fileInputStream != null) {
                fileInputStream.close()
            }

            input?.close()
        }

        return key
    }

    private fun readTextFile(fileName: String): String {
        // Lines are joined with "\n": "AB" and "CD" on two lines give "AB\nCD". A single line is
        // returned unchanged. A missing file throws FileNotFoundException.
        var result = appContext.openFileInput("$fileName.txt").bufferedReader().useLines { lines ->
            lines.joinToString("\n") { it }
        }

        Timber.d("read $fileName")
        return result
    }

    private fun readPrivateKey(): PrivateKey? {
        return readKey("privateKeyPurse") as? PrivateKey
    }

    private fun readPrivateKeyText(): String {
        return readTextFile("privateKeyPurse")
    }

    private fun readPublicKey(): PublicKey? {
        return readKey("publicKeyPurse") as? PublicKey
    }

    private fun readPublicKeyText(): String {
        return readTextFile("publicKeyPurse")
    }

    /**
     * MODE_PRIVATE replaces any existing content, and the ".txt" suffix matches the name
     * readTextFile opens.
     */
    private fun writeTextFile(fileName: String, content: String) {
        appContext.openFileOutput("$fileName.txt", Context.MODE_PRIVATE).use { out ->
            out.write(content.toByteArray())
        }
    }

    private fun savePrivateKey(key: String) {
        Timber.d("save privateKey")
        return writeTextFile("privateKeyPurse", key)
    }

    private fun savePublicKey(key: String) {
        Timber.d("save publicKey: $key")
        return writeTextFile("publicKeyPurse", key)
    }

    /**
     * Returns the Base64 signature with no line breaks, over the UTF-8 bytes of text. An empty
     * string means there is no private key or an InvalidKeyException occurred.
     */
    override fun hashValue(text: String): String {
        if (privateKey == null) {
            return ""
        }

        var signedString = ""
        try {
            val privateSignature = java.security.Signature.getInstance("SHA256withRSA")
            privateSignature.initSign(privateKey)
            privateSignature.update(text.toByteArray())

            val signature = privateSignature.sign()
            signedString = Base64.encodeToString(signature, Base64.NO_WRAP)
        } catch (e: InvalidKeyException) {

        }
        return signedString
    }

    override fun readToken(): String {
        // Throws FileNotFoundException when no public key text has been saved yet.
        return readPublicKeyText() ?: ""
    }

    override fun fetchNonce(): Observable<String> {
        Timber.d("create security keys")

        // commit() writes synchronously, so the flag is stored before the key request is
        // subscribed. The next construction reads the text files whatever the request's outcome.
        this.prefs.edit().putBoolean("useNewSecurityMethod", true).commit()

        // doOnNext stores the keys before map passes the public key text to the subscriber.
        // Nothing is requested until the Observable is subscribed.
        return platformService.generateSecurityKeys(PlatformGenerateSecurityKeysRequest()).doOnNext { newKeys ->
            storeGeneratedKeys(newKeys)
        }.map { it ->
            extractPublicKey(it)
        }

    }

    override fun getCredentials(): Pair<String, String> {
        // ISODateTimeFormat.dateTime uses the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZZ in the default
        // zone. The pair is (signature, signed text), and the signature is empty when there is no
        // private key.
        val secParam = DateTime().toString(org.joda.time.format.ISODateTimeFormat.dateTime())
        return Pair(hashValue(secParam), secParam)
    }
}
