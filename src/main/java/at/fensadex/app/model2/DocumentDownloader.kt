/*
 * Maps a URL to a File, delivered through an RxJava Observable.
 */
package at.fensadex.app.model2

import java.io.File

import io.reactivex.Observable

interface DocumentDownloader {
    fun downloadFile(url: String): Observable<File>
}
