/*
 * Starts an upgrade download when the upgrade dialog is tapped. The click switches the dialog to
 * its progress view and queues the full package URL with the system DownloadManager, saving it to
 * the app's external cache directory. The manager and the returned download id are stored on the
 * dialog before the tracking coroutine starts, so trackDownloadProgress can use that shared state.
 * A Job holder is passed to the tracker as well.
 */
package app.dialog.click

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.jalvadex.tomato.weather.R
import com.jalvadex.tomato.weather.databinding.DialogUpgradeBinding
import com.jalvadex.tomato.weather.dialog.UpgradeDialog
import com.jalvadex.tomato.weather.dialog.trackDownloadProgress
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.log.AppLogger

class UpgradeClickListener(val dialog: UpgradeDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        with(dialog.binding as DialogUpgradeBinding) {
            // Hides the action buttons and shows the progress area as soon as the tap happens.
            actionLayout.visibility = View.GONE
            progressLayout.visibility = View.VISIBLE

        }
        val url = dialog.version.urlFull
        val request = DownloadManager.Request(Uri.parse(url))
            // 禁止使用漫游网络
            .setAllowedOverRoaming(false)
            .setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE)
            .setTitle(dialog.requireContext().getString(R.string.app_name))
            .setDescription(dialog.getString(R.string.lmsg_downloading))
            .setMimeType("application/vnd.android.package-archive")
    // The file name is the text after the last slash, so ".../app-2.apk" gives "app-2.apk"; a URL
    // with no slash is used whole.
    val fileName = url.substringAfterLast("/")
        val downloadFile =
            File(dialog.requireContext().externalCacheDir, fileName)
        AppLogger.log("file path :" + downloadFile.absoluteFile)

    request.setDestinationUri(Uri.fromFile(downloadFile))
        dialog.downloadManager = dialog.requireContext().getSystemService(
            Context.DOWNLOAD_SERVICE) as DownloadManager
        // enqueue returns the id that identifies this download to the manager; it is stored on the
        // dialog for tracking.
        val downloadId = dialog.downloadManager.enqueue(request)
        dialog.downloadId = downloadId

        // This holder is passed to the tracker, and it receives the launched Job once launch
        // returns.
        val job = Ref.ObjectRef<Job?>()
        job.element = dialog.lifecycleScope.launch {
            dialog.trackDownloadProgress(job)
        }
    }
}
