/*
 * Runs synchronously when subscribed: it fetches the wizard api.json from the current
 * environment's base URL and compares it with the bundled asset description and any stored file
 * description. If the server copy compares higher, every file node it refers to is downloaded into
 * FileStorage, and then the raw JSON is saved. All failures are swallowed, and the stream always
 * emits one Unit and completes.
 */
package ru.quadenex.videocomfort.data.repository

import android.content.Context
import androidx.annotation.WorkerThread
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URISyntaxException
import java.net.URL
import java.net.URLConnection
import javax.inject.Inject
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import org.json.JSONObject
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.network.SslUtils
import ru.quadenex.videocomfort.wizard.ApiDescription
import ru.quadenex.videocomfort.wizard.AssetStorage
import ru.quadenex.videocomfort.wizard.FileStorage
import ru.quadenex.videocomfort.wizard.WizardNode
import unnamed.WizardSource

/**
 * Downloads the wizard description and, when it is newer than the bundled
 * and stored ones, the files it refers to.
 */
class WizardDataLoader @Inject constructor(
    private val context: Context
) : WizardSource {

    override fun loadWizard(): Observable<Unit> = loadWizardFromServer()

    @WorkerThread
    private fun loadWizardFromServer(): Observable<Unit> = Observable.create<Unit> { emitter ->
        var connection: URLConnection? = null
        try {
            // The base URL is read at subscription time, so switching environments changes the
            // source on the next load.
            val url = App.getAppComponent2().serverConfig().baseUrl + "/v1/wizard/api.json"
            connection = SslUtils.openUrl(url)
            val `is` = connection.inputStream
            val rawData: ByteArray? = IOUtils.toByteArray(`is`)

            if (rawData == null) {
                throw RuntimeException("Empty data")
            }

            val data = String(rawData, Charsets.UTF_8)
            val newDescription = ApiDescription(FileStorage(context), JSONObject(data))
            // If loading the stored description throws, the catch below ignores it and the bundled
            // asset stays the baseline.
            var oldDescription = ApiDescription.load(AssetStorage(context))
            try {
                val previous = ApiDescription.load(FileStorage(context))
                // If the asset compares below the stored copy, the stored one becomes the
                // baseline. Otherwise the stored copy's storage is cleared.
                if (oldDescription.compareTo(previous) < 0) {
                    oldDescription = previous
                } else {
                    previous.clearStorage()
                }
            } catch (ignored: Throwable) {
            }
            if (newDescription.compareTo(oldDescription) > 0) {
                // Old files are removed before downloading, so only the new description's files
                // end up in storage.
                newDescription.clearStorage()
                try {
                    // Content nodes of every state of every model range are downloaded first, then
                    // boxes, then network interfaces.
                    for (modelRange in newDescription.getModelRanges()) {
                        for (state in modelRange.getStates()) {
                            for (node in state.getContent()) {
                                copyFile(node)
                            }
                        }
                    }

                    for (node in newDescription.getBoxes()) {
                        copyFile(node)
                    }

                    for (node in newDescription.getNetworkInterfaces()) {
                        copyFile(node)
                    }

                    // The raw bytes are saved only after every download succeeds, so a later load
                    // of FileStorage sees a complete set.
                    newDescription.save(rawData)
                } catch (e: Exception) {
                    // Any failed download clears all files fetched so far, and save is skipped.
                    newDescription.clearStorage()
                }
            }

        } catch (ignored: Exception) {
        } finally {
            // The finally block runs on success and on swallowed errors alike; only HTTP
            // connections are disconnected.
            if (connection is HttpURLConnection) {
                connection.disconnect()
            }
        }
        // Emitted even when the load failed, so subscribers cannot tell the two outcomes apart.
        emitter.onNext(Unit)
        emitter.onComplete()
    }

    @Throws(IOException::class, URISyntaxException::class)
    private fun copyFile(node: WizardNode) {
        // Downloads the node's url to its local path when both are set.
        val urlStr = node.url
        val pathStr = node.path
        // Nodes missing either a url or a path are skipped silently.
        if (urlStr != null && pathStr != null) {
            val url = URL(urlStr)
            // File(URI) accepts only an absolute file-scheme URI and throws
            // IllegalArgumentException otherwise, which the caller's catch handles like a failed
            // download.
            val path = URI(pathStr)
            // copyURLToFile creates missing parent directories and overwrites an existing file.
            FileUtils.copyURLToFile(url, File(path))
        }
    }
}
