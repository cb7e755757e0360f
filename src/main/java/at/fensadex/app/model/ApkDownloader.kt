/*
 * Downloads an update package through the download service and writes it to one fixed file in the
 * app's private files directory, emitting that File. A flag is set only once the stream completes,
 * so later calls on the same instance skip the network while the file still exists. copyToFile is
 * public and writes the same file name, so each call overwrites the previous package.
 */
package at.fensadex.app.model

import android.content.Context
import at.fensadex.app.model2.DocumentDownloader
import at.fensadex.app.network.DownloadService
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import io.reactivex.Observable
import timber.log.Timber

class ApkDownloader(private val context: Context,
                    private val installService: DownloadService): DocumentDownloader {
    /**
     * Kept per instance and false until a download completes, so a new ApkDownloader always
     * downloads again.
     */
    private var downloaded = false

    override fun downloadFile(url: String): Observable<File> {
        // Reuse a file that was already downloaded in this session
        if (downloaded) {
            val file = File(context.filesDir, "acme_update.apk")
            if (file.exists()) {
                return Observable.just(file)
            }
        }

        return installService.downloadFile(url)
            .map({ response ->
                copyToFile(response.body()!!.byteStream())
            }) .doOnComplete({
                // Runs after map has written the file, so the flag is never set for a download
                // that failed.
                setDownloaded(true)
            })
    }

    private fun setDownloaded(downloaded: Boolean) {
        this.downloaded = downloaded
        Timber.d("downloaded changed: $downloaded")
    }

    fun copyToFile(inputStream: InputStream): File {
        val outputStream: OutputStream?
        val file = File(context.filesDir, "acme_update.apk")

        try {
            outputStream = FileOutputStream(file)

            val buffer = ByteArray(4096)

            // read returns -1 at end of stream, and only the bytes actually read are written, so a
            // last chunk of 1000 bytes writes 1000, not 4096.
            var read: Int = inputStream.read(buffer)

            while (read != -1) {
                outputStream.write(buffer, 0, read)
                read = inputStream.read(buffer)
            }

            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            // The partial file is removed and the exception rethrown, so the map stage fails and
            // doOnComplete never marks the download as done.
            file.delete()
            Timber.e(e, "error: ")
            throw e
        }
        return file
    }
}
