/*
 * Builds and runs HTTP requests and WebSocket connections through shared OkHttp clients, sending
 * the app's package, version and install-time values as headers. request first checks connectivity
 * and then turns params into query parameters. It asks getRequestBody for a multipart body, a form
 * body or none, and wraps any body so upload progress reaches onUploadState. It then runs the call
 * synchronously and parses the reply with Gson into JsonData<T>, reporting start, progress and
 * outcome to the callback. baseUrl must parse as an http or https URL, because the !! throws
 * before the try. connect joins its URL as plain text and opens a socket that reports to the
 * caller's listener.
 */
package com.drabelix.sdk.service

import com.drabelix.sdk.http.JsonData
import com.drabelix.sdk.http.OkHttpUtils
import com.drabelix.sdk.http.ProgressRequestBody
import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestResult
import com.drabelix.sdk.http.RequestSuccess
import com.drabelix.sdk.http.UploadError
import com.drabelix.sdk.http.UploadFail
import com.drabelix.sdk.http.UploadProgress
import com.drabelix.sdk.http.UploadStart
import com.drabelix.sdk.http.UploadState
import com.drabelix.sdk.http.UploadSuccess
import com.drabelix.sdk.ktx.addHeaders
import com.drabelix.sdk.utils.AppUtils
import com.drabelix.sdk.utils.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener

open class Service { companion object {
    // 定义配置常量
    const val CHANNEL_NAME = "channelName"
    /**
     * These keys double as header names: request sends six of them, and connect sends the same set
     * minus the channel name.
     */
    const val VERSION_NAME = "versionName"
    const val VERSION_CODE = "versionCode"
    const val PACKAGE_NAME = "packageName"
    const val FIRST_INSTALL_TIME = "firstInstallTime"
    const val LAST_UPDATE_TIME = "lastUpdateTime"

    const val DEVICE_ID = "deviceId"
    const val OAID = "oaid"

    /**
     * @param baseUrl String
     * @param params HashMap<String, String>
     * @param form HashMap<String, String>
     * @param files HashMap<String, File>
     * @param onUploadState Function1<UploadState, Unit>
     * @return RequestResult<JsonData<T>>
     */
    inline fun <reified T: Any> request(baseUrl: String,
                                                params: HashMap<String, String> = hashMapOf(),
                                                form: HashMap<String, String> = hashMapOf(),
                                                files: HashMap<String, File> = hashMapOf(),
                                                noinline onUploadState: (UploadState) -> Unit = {}): RequestResult<JsonData<T>> {
        // 检查网络
        if (!NetworkUtils.isNetworkAvailable())
            // Returns before UploadStart, so the callback hears nothing when offline.
            return RequestError(msg = "请检查网络是否可用")

        // 创建请求
        val httpUrl = baseUrl.toHttpUrlOrNull()!!
        // addQueryParameter percent-encodes and appends after any query already in baseUrl; for
        // example, {"q":"a b"} yields ?q=a%20b.
        val url = httpUrl.newBuilder().also { builder ->
            params.forEach { (key, value) ->
                builder.addQueryParameter(key, value)
            }
        }.build().toUrl()

        val request = Request.Builder()
            .url(url)
            .also { builder ->
                builder.addHeaders(hashMapOf(
                    PACKAGE_NAME to AppUtils.getPackageInfo().packageName,
                    VERSION_CODE to AppUtils.getPackageInfo().versionCode.toString(),
                    VERSION_NAME to AppUtils.getPackageInfo().versionName,
                    CHANNEL_NAME to AppUtils.getChannelName(),
                    FIRST_INSTALL_TIME to AppUtils.getPackageInfo().firstInstallTime.toString(),
                    LAST_UPDATE_TIME to AppUtils.getPackageInfo().lastUpdateTime.toString(),
                ))
            }
            .also { builder ->
                val body = getRequestBody(form, files)
                // With no form fields and no files the body is null and the request stays a GET.
                body?.let { requestBody ->
                    val progressRequestBody = ProgressRequestBody(requestBody)
                    progressRequestBody.apply {
                        // Each value the wrapper reports while the body is written is forwarded as
                        // UploadProgress.
                        progressListener = { onUploadState(UploadProgress(it)) }
                    }
                    builder.post(progressRequestBody)
                }
            }.build()

        return try {
            onUploadState(UploadStart)
            // execute blocks the calling thread until the response arrives.
            val response = OkHttpUtils.client.newCall(request).execute()
            // use closes the response on every exit, including the early return; because the
            // function is inline, that return leaves request itself.
            return response.use {
                // 判断状态码
                if (!it.isSuccessful) {
                    // A non-2xx status returns without a final callback, so the caller sees
                    // UploadStart and then nothing more.
                    return RequestError(msg = "请求失败")
                }

                // 获取数据
                val body = it.body?.string()
                // Logs the body in 300-character pieces; a 650-character body prints as 300, 300
                // and 50.
                body?.chunked(300)?.forEach { println(it) }
                // 解析数据
                try {
                    // The anonymous TypeToken subclass keeps the reified T, so Gson can fill the
                    // generic payload.
                    val type = object : TypeToken<JsonData<T>>() {}.type
                    // A null body makes fromJson return null; reading code then throws, and the
                    // catch below reports a parse error.
                    val requestResult = Gson().fromJson<JsonData<T>>(body, type)
                    val jsonCode = requestResult.code
                    // Only a code of exactly 0 is success; a null code or any other number is
                    // failure, and a null msg becomes the text "null".
                    if (jsonCode != null && jsonCode == 0) {
                        onUploadState(UploadSuccess(requestResult))
                        RequestSuccess(requestResult)
                    } else {
                        onUploadState(UploadFail(requestResult))
                        RequestError(msg = requestResult.msg.toString())
                    }
                } catch (e: Exception) {
                    onUploadState(UploadError)
                    RequestError(msg = "数据解析错误")
                }
            }

        } catch (e: Exception) {
            // Also catches connection failures from execute and exceptions thrown by the callback
            // itself.
            onUploadState(UploadError)
            RequestError(msg = "程序错误:${e.message}")
        }
    }

    fun connect(baseUrl: String, params: HashMap<String, String> = hashMapOf(), webSocketListener: WebSocketListener): WebSocket {
        // 配置链接和请求
        val url = buildWebSocketUrl(baseUrl, params)
        val request = Request.Builder()
            .url(url)
            .also { builder ->
                builder.addHeaders(hashMapOf(
                    PACKAGE_NAME to AppUtils.getPackageInfo().packageName,
                    VERSION_CODE to AppUtils.getPackageInfo().versionCode.toString(),
                    VERSION_NAME to AppUtils.getPackageInfo().versionName,
                    FIRST_INSTALL_TIME to AppUtils.getPackageInfo().firstInstallTime.toString(),
                    LAST_UPDATE_TIME to AppUtils.getPackageInfo().lastUpdateTime.toString(),
                ))
            }
            .build()
        // 链接服务器
        return OkHttpUtils.clientWebSocket.newWebSocket(request, webSocketListener)
    }

    private fun buildWebSocketUrl(baseUrl: String, params: Map<String, String>): String {
        // Joins entries without encoding, in map iteration order; {"a":"1"} gives base?a=1, and
        // empty params leave a trailing "?".
        return "$baseUrl?${params.entries.joinToString("&") { "${it.key}=${it.value}" }}"
    }

    fun getRequestBody(form: Map<String, String> = hashMapOf(), files: Map<String, File> = hashMapOf()): RequestBody? {
        // Files take priority: one file switches to multipart, and the form fields travel as text
        // parts in the same body.
        if (files.isNotEmpty()) {
            // 上传文件：添加表单数据和文件到请求体
            val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
            form.forEach { (key, value) -> bodyBuilder.addFormDataPart(key, value) }
            // Each part uses the map key as the field name, file.name as the filename and an
            // octet-stream type.
            files.forEach { (key, file) -> bodyBuilder.addFormDataPart(key, file.name, RequestBody.create("application/octet-stream".toMediaTypeOrNull(), file)) }
            return bodyBuilder.build()
        } else if (form.isNotEmpty()) {
            // 普通表单提交：添加表单数据到请求体
            val bodyBuilder = FormBody.Builder()
            // Only form fields, so the body is URL-encoded rather than multipart.
            form.forEach { (key, value) -> bodyBuilder.add(key, value) }
            return bodyBuilder.build()
        }
        return null
    }

}}
