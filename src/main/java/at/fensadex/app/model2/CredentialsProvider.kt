package at.fensadex.app.model2

import java.io.IOException

import io.reactivex.Observable

interface CredentialsProvider {

    /**
     * Never null. readToken, by contrast, can also throw IOException.
     */
    fun getCredentials(): Pair<String, String>

    @Throws(IOException::class)
    fun readToken(): String?

    fun fetchNonce(): Observable<String>

    fun hashValue(value: String): String
}
