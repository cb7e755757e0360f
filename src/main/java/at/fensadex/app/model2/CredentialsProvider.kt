package at.fensadex.app.model2

import java.io.IOException

import m.b.q_2

interface CredentialsProvider {

    /**
     * The pair may be null. readToken, by contrast, can also throw IOException.
     */
    fun getCredentials(): Pair<String, String>?

    @Throws(IOException::class)
    fun readToken(): String?

    fun fetchNonce(): q_2<String>

    fun hashValue(value: String): String
}
