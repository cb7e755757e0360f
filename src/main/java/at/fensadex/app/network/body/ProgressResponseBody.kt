/*
 * Wraps a response body so that every read from its source reports cumulative progress to an
 * optional listener. Type and length calls go straight to the wrapped body, and source() builds a
 * single buffered, counting source on first use.
 */
package at.fensadex.app.network.body

import at.fensadex.app.network.progress.ProgressListener
import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Okio
import okio.Source

internal class ProgressResponseBody(private val responseBody: ResponseBody,
                                    private val progressListener: ProgressListener?) : ResponseBody() {
    private var bufferedSource: BufferedSource? = null

    private fun wrapSource(source: Source): Source {
        return object : ForwardingSource(source) {
            private var totalBytesRead = 0L

            @Throws(IOException::class)
            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                totalBytesRead += if (bytesRead != -1L) bytesRead else 0
                progressListener?.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }
    }

    override fun contentType(): MediaType? {
        return responseBody.contentType()
    }

    override fun contentLength(): Long {
        return responseBody.contentLength()
    }

    override fun source(): BufferedSource {
        // The source is cached, so repeated calls share one buffer and one byte counter instead of
        // restarting the count.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()))
        }
        return bufferedSource!!
    }
}
