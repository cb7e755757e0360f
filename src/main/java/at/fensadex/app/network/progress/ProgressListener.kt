/*
 * Receives the cumulative bytes read, the content length, and whether the stream has ended.
 */
package at.fensadex.app.network.progress

interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
