package at.fensadex.app.model2

import java.io.File

import m.b.q_2

interface DocumentDownloader {
    /**
     * The url must be non-null; the result is typed as File.
     */
    fun downloadFile(url: String): q_2<File>
}
