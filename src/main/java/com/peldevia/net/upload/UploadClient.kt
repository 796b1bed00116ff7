/*
 * Runs file uploads off the main thread and reports them to listeners. addTask records a Task
 * under its uri in tasks and queues upload on the pool. upload reads the file's name and size
 * through info, then makes one send for a Single task or one per part for a Fragment task. send
 * streams the bytes through a counting body that drives progress, and it checks the answer
 * envelope the way the Retrofit converter does. A task's stopped flag and stored call are shared
 * between the worker and stopTask, and listener calls go through post to the main looper.
 */
package com.peldevia.net.upload

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper

import com.peldevia.net.CommonResponse
import com.peldevia.net.NetConfig
import com.peldevia.net.RetrofitClient
import com.peldevia.net.exception.ErrorKind
import com.peldevia.net.exception.RetrofitException

import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Uploads files as multipart POSTs to NetConfig.domain + "upload" (fields type, name and file). A
 * Fragment task sends parts of FRAGMENT_SIZE bytes to "upload/fragment" with index and count as
 * well; the last part's answer holds the result. Answers are response envelopes whose result is an
 * UploadResult. Listeners are called on the main thread.
 */
class UploadClient(private val retrofitClient: RetrofitClient, context: Context) {

    /**
     * The application context is kept, so a running upload holds no Activity.
     */
    private val context = context.applicationContext

    /**
     * The upload client is built only when the first upload sends.
     */
    private val client: OkHttpClient by lazy { retrofitClient.getUploadOkHttpBuilder().build() }

    /**
     * At most three uploads run at once; further tasks wait in the pool's queue.
     */
    private val executor = Executors.newFixedThreadPool(3)

    private val handler = Handler(Looper.getMainLooper())

    private val listeners = CopyOnWriteArrayList<UploadListener>()

    /**
     * Maps each uri to its running task. Worker threads and callers both change it, so every
     * access is made under synchronized(tasks).
     */
    private val tasks = mutableMapOf<Uri, Task>()

    fun addListener(listener: UploadListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: UploadListener) {
        listeners.remove(listener)
    }

    /**
     * The task of uri: the running one, or a new one that is not started.
     */
    fun obtainTask(uri: Uri, fileType: FileType): Task = synchronized(tasks) { tasks[uri] } ?: Task(uri, fileType)

    /**
     * Starts uploading uri, unless it is uploading already.
     */
    fun addTask(uri: Uri, fileType: FileType, taskType: Task.TaskType = Task.TaskType.Single) {
        // The check and the insert happen under one lock, so two addTask calls for the same uri
        // start only one upload; the return leaves addTask without queuing anything.
        val task = synchronized(tasks) {
            if (tasks.containsKey(uri)) return
            Task(uri, fileType, taskType).also { tasks[uri] = it }
        }
        executor.execute {
            try {
                val result = upload(task)
                // A stopped task reports neither success nor failure. The cancel done by stopTask
                // makes the blocking call throw, and that exception is dropped here as well.
                if (!task.stopped) post { it.onSuccess(task, result) }
            } catch (e: Exception) {
                if (!task.stopped) post { it.onFail(task, e) }
            } finally {
                // Removes the entry only while it is still this task: after stopTask, a new
                // addTask for the same uri may have put a fresh task there.
                synchronized(tasks) { if (tasks[uri] === task) tasks.remove(uri) }
            }
        }
    }

    /**
     * Cancels the upload; its listeners hear nothing more of it.
     */
    fun stopTask(task: Task) {
        // stopped is set before the cancel. send checks it right after storing its call, so a call
        // created just after this cancel is still cancelled.
        task.stopped = true
        task.call?.cancel()
        synchronized(tasks) { if (tasks[task.uri] === task) tasks.remove(task.uri) }
    }

    private fun upload(task: Task): UploadResult {
        // A file whose name or size can't be read fails the task through the catch in addTask.
        val (name, size) = info(task.uri, context) ?: throw IOException("can't read ${task.uri}")
        val input = context.contentResolver.openInputStream(task.uri) ?: throw IOException("can't open ${task.uri}")
        input.use {
            if (task.taskType == Task.TaskType.Single) {
                // A Single task holds the whole file in memory and sends it in one request.
                val bytes = input.readBytes()
                return send(task, "upload", name, bytes, emptyMap()) { written -> progress(task, size, written) }!!
            }
            // The part count is the size divided by FRAGMENT_SIZE, rounded up and at least 1. A
            // 5,242,880-byte file gives (5,242,880 + 2,097,151) / 2,097,152 = 3 parts of 2 MiB, 2
            // MiB and 1 MiB; an empty file gives one empty part.
            val count = maxOf(1, ((size + FRAGMENT_SIZE - 1) / FRAGMENT_SIZE).toInt())
            var done = 0L
            for (index in 0 until count) {
                val part = ByteArray(minOf(FRAGMENT_SIZE.toLong(), size - done).toInt())
                var read = 0
                // A single read may return fewer bytes than asked, so it loops until the part is
                // full; a stream shorter than the reported size fails the task.
                while (read < part.size) {
                    val n = input.read(part, read, part.size - read)
                    if (n < 0) throw IOException("${task.uri} ended early")
                    read += n
                }
                // The lambda would see later changes to the var done, so this part's start offset
                // is copied into a val. That keeps progress at, for example, 2,097,152 + written
                // during the second part.
                val sent = done
                val result = send(task, "upload/fragment", name, part, mapOf("index" to "$index", "count" to "$count")) { written ->
                    progress(task, size, sent + written)
                }
                done += part.size
                // Answers to the earlier parts are dropped; only the last part's result is
                // returned.
                if (index == count - 1) return result ?: throw IOException("no upload result")
            }
            throw IOException("no upload result")
        }
    }

    private fun send(
        task: Task, path: String, name: String, bytes: ByteArray, fields: Map<String, String>, onWritten: (Long) -> Unit
    ): UploadResult? {
        // Reports the running byte count after each STEP written, so a 150 KiB part reports
        // 65,536, 131,072 and then 153,600.
        val counting = object : RequestBody() {
            override fun contentType() = OCTET
            override fun contentLength() = bytes.size.toLong()
            override fun writeTo(sink: BufferedSink) {
                var offset = 0
                while (offset < bytes.size) {
                    val n = minOf(STEP, bytes.size - offset)
                    sink.write(bytes, offset, n)
                    offset += n
                    onWritten(offset.toLong())
                }
            }
        }
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", task.fileType.name)
            .addFormDataPart("name", name)
            .apply { fields.forEach { (key, value) -> addFormDataPart(key, value) } }
            .addFormDataPart("file", name, counting)
            .build()
        val call = client.newCall(Request.Builder().url(NetConfig.domain + path).post(body).build())
        // The call is stored before stopped is checked, so a stopTask racing with this line either
        // sees the call or is seen here.
        task.call = call
        if (task.stopped) call.cancel()
        call.execute().use { response ->
            if (!response.isSuccessful) throw IOException("upload failed: HTTP ${response.code}")
            val envelope = retrofitClient.moshi.adapter(CommonResponse::class.java).fromJson(response.body!!.source())
                ?: throw RetrofitException(ErrorKind.PARSE)
            // isSuccess decides on the status, as for the Retrofit calls; a failure raises SERVER
            // with msg as the cause.
            if (!retrofitClient.isSuccess(envelope.status)) {
                throw RetrofitException(ErrorKind.SERVER, envelope, RuntimeException(envelope.msg))
            }
            return retrofitClient.moshi.adapter(UploadResult::class.java).fromJsonValue(envelope.result)
        }
    }

    private fun progress(task: Task, total: Long, written: Long) {
        if (!task.stopped) post { it.onProgress(task, total, written) }
    }

    /**
     * Runs the event for every listener on the main looper. The CopyOnWriteArrayList lets
     * listeners be added or removed from any thread while this loop iterates.
     */
    private fun post(call: (UploadListener) -> Unit) {
        handler.post { listeners.forEach(call) }
    }

    interface UploadListener {
        fun onFail(task: Task, throwable: Throwable)

        fun onSuccess(task: Task, uploadResult: UploadResult)

        fun onProgress(task: Task, total: Long, written: Long)
    }

    companion object {
        /**
         * 2 MiB, that is 2,097,152 bytes per part.
         */
        const val FRAGMENT_SIZE = 2 * 1024 * 1024

        /** Progress is reported after each step of this many bytes. */
        private const val STEP = 64 * 1024

        private val OCTET = "application/octet-stream".toMediaType()
    }
}
