/*
 * Downloads an update package and shows its progress in a data-bound dialog. startDownload fetches
 * the file on the io scheduler and handles the result on the main scheduler. Meanwhile the
 * injected interceptor calls onProgress, which turns byte counts into the percentage text.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.R
import at.fensadex.app.model2.DocumentDownloader
import at.fensadex.app.network.interceptors.ProgressInterceptor
import at.fensadex.app.network.progress.ProgressListener
import at.fensadex.app.ui.fragment.AppUpdateDialogFragment

import java.io.File

import javax.inject.Inject

import io.reactivex.Scheduler

class ApkDownloadViewModel(private val apkDownloadInteractor: AppUpdateDialogFragment.Callback,
						   private val downloadUrl: String,
						   private val forceUpdate: Boolean) : BaseViewModel(), ProgressListener {
	/**
	 * Injection has to run before the next line, because reading the lateinit interceptor any
	 * earlier would throw.
	 */
	init {
		FensadexApp.component.inject(this)
		downloadProgressInterceptor.listener = this
	}

	@Inject
	lateinit var downloadModel: DocumentDownloader

	@Inject
	lateinit var mainScheduler: Scheduler

	@Inject
	lateinit var ioScheduler: Scheduler

	@Inject
	lateinit var downloadProgressInterceptor: ProgressInterceptor

	val progressVisible = ObservableBoolean(false)
	val completedFlag = ObservableBoolean(false)
	val progressText = ObservableField<String>("0 %")

	private fun onDownloadComplete(apkFile: File) {
		progressVisible.set(false)
		actor?.shareFile(apkFile)
		apkDownloadInteractor.onDismiss()
	}

	private fun onDownloadFailed(it: Throwable) {
		it.printStackTrace()
		progressVisible.set(false)
		actor?.showMessageId(R.string.app_update_label_error_download)
	}

	fun startDownload() {
		progressVisible.set(true)

		disposables.add(downloadModel.downloadFile(downloadUrl)
				.subscribeOn(ioScheduler)
				.observeOn(mainScheduler)
				.subscribe({ onDownloadComplete(it) }, { onDownloadFailed(it) })
		)
	}

	/**
	 * Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives 51200 / 2048 =
	 * 25, shown as "25 %". A length of zero or less leaves the text unchanged.
	 */
	override fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean) {
		if (contentLength > 0) {
			progressText.set("${100 * bytesRead / contentLength} %")
		}
	}

	override fun dispose() {
		super.dispose()
		downloadProgressInterceptor.listener = null
	}

	/**
	 * Keeps the interceptor listener attached; only dispose removes it.
	 */
	fun cancelDownload() {
		disposables.clear()
		progressVisible.set(false)
	}

	fun onInstallChoice() {
		if (forceUpdate) {
			apkDownloadInteractor.onUpdate()
		} else {
			apkDownloadInteractor.onDismiss()
		}
	}
}
