package com.jalvadex.tomato.weather.dialog

import android.app.DownloadManager
import android.view.View
import com.jalvadex.tomato.weather.databinding.DialogUpgradeBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

/**
 * Polls DownloadManager for the dialog's download (downloadId) and shows the bytes received so
 * far in the progress bar, until the download succeeds or fails; then the job that runs this is
 * cancelled. A finished download closes the dialog; a failed one brings the action row back, so
 * upgrade can be tapped again.
 */
suspend fun UpgradeDialog.trackDownloadProgress(job: Ref.ObjectRef<Job?>) {
    val binding = binding as DialogUpgradeBinding
    val query = DownloadManager.Query().setFilterById(downloadId)
    while (true) {
        var status = DownloadManager.STATUS_FAILED
        getDownloadManager().query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                if (total > 0) binding.progressBar.progress = (done * 100 / total).toInt()
            }
        }
        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
            if (status == DownloadManager.STATUS_FAILED) {
                binding.progressLayout.visibility = View.GONE
                binding.actionLayout.visibility = View.VISIBLE
            } else {
                dismiss()
            }
            job.element?.cancel()
            return
        }
        delay(500)
    }
}
