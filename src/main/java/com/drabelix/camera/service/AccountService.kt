/*
 * Wraps the server's account endpoints as suspend functions that each return a RequestResult
 * carrying an Account, a String or a Boolean. Every method but updateMemberInfo takes the same
 * path: check connectivity, build a URL with query pairs, add six app-identity headers, optionally
 * attach a body from Service.getRequestBody, run the call synchronously through OkHttp, and parse
 * a JsonData envelope with Gson. An envelope with code 0 becomes RequestSuccess and anything else
 * becomes RequestError, after which a final when hands the caller the envelope's data. The methods
 * differ mainly in which map carries their arguments: urlParams fills the query string, while
 * params and files feed the body.
 */
package com.drabelix.camera.service

import com.drabelix.camera.model.Account
import com.drabelix.sdk.http.JsonData
import com.drabelix.sdk.http.OkHttpUtils
import com.drabelix.sdk.http.ProgressRequestBody
import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestResult
import com.drabelix.sdk.http.RequestSuccess
import com.drabelix.sdk.http.UploadError
import com.drabelix.sdk.http.UploadFail
import com.drabelix.sdk.http.UploadStart
import com.drabelix.sdk.http.UploadState
import com.drabelix.sdk.http.UploadSuccess
import com.drabelix.sdk.ktx.addHeaders
import com.drabelix.sdk.service.Service
import com.drabelix.sdk.utils.AppUtils
import com.drabelix.sdk.utils.NetworkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request

/**
 * Its only state is baseUrl, which is put in front of every endpoint path; a baseUrl ending in "/"
 * therefore produces a double slash before "api". Each method builds its own request, headers and
 * parser on every call.
 */
class AccountService(private val baseUrl: String):Service() {

	/**
	 * 获取账户信息
	 * @param id 用户Id
	 * @return 账户信息*/
	suspend fun getAccountById(id: String):RequestResult<Account>{
		// getAccountById sends id only in the query string; params and files stay empty, so
		// whether a body exists depends on what Service.getRequestBody returns for two empty maps.
		val url = "$baseUrl/api/v1/account/pub/by/id"
		val urlParams = hashMapOf<String,String>("id" to id)
		val params: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		// With no network reported, this returns the "check network" error at once and sends
		// nothing; the value of this if is the envelope-level result that the when at the end
		// unwraps.
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			// Each map entry becomes one query pair; with id "42" the URL ends in "by/id?id=42".
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					// The six headers describe the installed app: package name, versionCode,
					// versionName, channel, and the first-install and last-update times as the
					// decimal text of their numbers. getPackageInfo is called again for each
					// header that uses it.
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// When getRequestBody returns null, post is never called and the builder keeps
					// OkHttp's default GET; a non-null body makes the request a POST.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						// The listener is empty, so the progress that ProgressRequestBody reports
						// goes nowhere.
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			// callBack is an empty lambda, so UploadStart, UploadSuccess, UploadFail and
			// UploadError passed to it below do not affect the result.
			val callBack: (UploadState) -> Unit = {}
			// Catches anything thrown while executing the call or reading the body, such as an I/O
			// failure or timeout; a null exception message shows up as the text "null" after the
			// colon.
			try {
				callBack(UploadStart)
				// execute blocks the current thread until the response arrives; use closes the
				// response when the block ends, even if it throws, so the body has to be read
				// inside it.
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						// Any HTTP status outside 200..299 ends here with a generic message, and
						// the body is not read.
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						// string() reads the whole body into memory once; a missing body yields
						// null, which the parse step then fails on.
						val result = response.body?.string()
						// Prints the body to standard output in slices of at most 300 characters;
						// a 650-character body prints as 300, 300 and 50.
						result?.chunked(300)?.forEach {
							println(it)
						}
						// The anonymous TypeToken subclass keeps the generic argument at runtime,
						// which Gson needs in order to build an Account inside data and not a
						// generic map.
						val type = object : TypeToken<JsonData<Account>>() {}.type
						// return@use makes this try the value of the use block. A JSON syntax
						// error lands in the catch below, and so does a null or empty body,
						// because Gson then returns null and the non-null assignment fails.
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// Only code exactly 0 counts as success; with code 1 and msg "x" the
							// result is RequestError with message "x", and a null msg becomes the
							// text "null".
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		// Turns the envelope result into the caller's result. On success the inner data is taken
		// with !!, so a code-0 reply whose data is null throws here, outside both try blocks.
		return when(result){
			is RequestSuccess -> {
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				// The cast only changes the generic argument, which is erased at runtime, so it
				// cannot fail for a RequestError.
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 更新用户头像
	 * @param id 用户Id
	 * @param file 文件
	 * @return 账户信息*/
	suspend fun updateAvatar(id: String,file: File):RequestResult<Account>{
		// updateAvatar is the only method here that fills files: id goes in params and the given
		// file goes under the key "file", so both travel in the body built by
		// Service.getRequestBody.
		val url = "$baseUrl/api/v1/account/pub/update/avatar"
		val params = hashMapOf<String,String>("id" to id)
		val files: MutableMap<String, File> = hashMapOf("file" to file)
		// urlParams is empty, so the query loop below adds nothing and the URL is the bare path.
		val urlParams: MutableMap<String, String> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// With a non-empty files map this body is wrapped and posted; the empty
					// progress listener means upload progress for the file is not surfaced.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				// The whole file is sent during this blocking execute call, so the time it blocks
				// grows with the file size.
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						// A non-2xx status after the upload still ends as the generic failure,
						// whatever the server put in the body.
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// The Account in data is what the caller gets back after the upload,
							// as unwrapped at the end.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// As in the other methods, a code-0 reply without data throws here instead of
				// returning an error.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 设置用户昵称
	 * @param id 用户Id
	 * @param nickName 用户昵称
	 * @return 账户信息*/
	suspend fun updateNickName(id: String,nickName: String):RequestResult<Account>{
		val url = "$baseUrl/api/v1/account/pub/update/nickName"
		// urlParams holds id and nickName, but it is passed to getRequestBody below while the
		// query loop walks the empty params map, so both values travel in the body and not in the
		// URL.
		val urlParams = hashMapOf<String,String>("id" to id,"nickName" to nickName)
		val params: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			// Iterates params, which is empty here, so the URL gets no query string.
			for ((key, value) in params) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						urlParams,
						files
					)
					// Because urlParams is not empty, the body is built from id and nickName, and
					// the request becomes a POST whenever getRequestBody returns non-null.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				// Runs synchronously like the other methods; an exception here becomes the "程序错误"
				// error below.
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// A non-zero code, for example one the server uses to reject the name,
							// returns its msg as the error text.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// The returned Account is the one the server sent back after the change, taken
				// from data.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 获取短信验证码
	 * @param phoneNumber 手机号
	 * @return 请求结果*/
	suspend fun getVerificationCode(phoneNumber: String):RequestResult<String>{
		val url = "$baseUrl/api/v1/account/pub/verificationCode"
		// phoneNumber goes only in the query string; with phoneNumber "123" the URL ends in
		// "verificationCode?phoneNumber=123".
		val urlParams = hashMapOf<String,String>("phoneNumber" to phoneNumber)
		val params: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			// The envelope type here is JsonData<String>, so every intermediate result carries a
			// string payload.
			RequestError<JsonData<String>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<String>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						// The TypeToken asks Gson for a String in data; a JSON object in that
						// field fails the parse and gives the parse-error message.
						val type = object : TypeToken<JsonData<String>>() {}.type
						return@use try {
							val jsonObject: JsonData<String> =
								Gson().fromJson(result, type)

							// Success still requires code 0; the string in data is not checked
							// here.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<String>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<String>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<String>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// The caller receives the data string itself; a reply with code 0 and no data
				// field throws at this !!.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<String>
			}
		}
	}

	/**
	 * 根据用户手机号进行登录/注册
	 * @param phoneNumber 手机号
	 * @param password 密码
	 * @param verificationCode 验证码
	 * @return 账户信息*/
	suspend fun loginByPhone(phoneNumber: String,password:String?,verificationCode:String?):RequestResult<Account>{
		val url = "$baseUrl/api/v1/account/pub/login/phone"
		// phoneNumber is always sent; password and verificationCode are added only when non-null,
		// so password "p" with verificationCode null sends two fields. An empty string is not null
		// and is still sent.
		val params = hashMapOf<String,String>("phoneNumber" to phoneNumber).apply {
			if (password != null){
				put("password",password)
			}
			if (verificationCode != null){
				put("verificationCode",verificationCode)
			}
		}
		// urlParams is empty, so all login fields go in the body and none appear in the URL.
		val urlParams: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// params always holds phoneNumber, so this branch runs whenever getRequestBody
					// returns a body for it.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				// The same blocking call as elsewhere; a timeout or I/O failure ends in the outer
				// catch.
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// Only code 0 yields the Account; the server's msg is passed through
							// for any other code.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// Returns the Account from data to the caller.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 绑定手机号
	 * @param id 账户id
	 * @param verificationCode 验证码
	 * @param phoneNumber 手机号
	 * @return 账户信息*/
	suspend fun bindPhone(id: String,phoneNumber:String,verificationCode:String):RequestResult<Account>{
		val url = "$baseUrl/api/v1/account/pub/bind/phone"
		// All three values are required and go in the body; nothing goes in the query string.
		val params = hashMapOf<String,String>("id" to id,"phoneNumber" to phoneNumber,"verificationCode" to verificationCode)
		val urlParams: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			// urlParams is empty, so this loop adds nothing.
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// The body here holds id, phoneNumber and verificationCode.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// A non-zero code returns the server's msg text unchanged.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// The Account returned is the one inside data.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 根据用户QQ登录/注册
	 * @param openId openID
	 * @param accessToken access token
	 * @return 账户信息*/
	suspend fun logByQQ(openId: String,accessToken: String):RequestResult<Account>{
		val url = "$baseUrl/api/v1/account/pub/login/qq"
		// openId and accessToken go in the body, whereas bindQQ puts its openId in the query
		// string.
		val params = hashMapOf<String,String>("openId" to openId,"accessToken" to accessToken)
		val urlParams: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			// urlParams is empty, so the URL is the bare login path.
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// The body carries openId and accessToken.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// code 0 gives the Account, any other code gives the server's msg.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// The Account comes from data with !!, which requires data to be present when code
				// is 0.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 绑定QQ
	 * @param id 账户id
	 * @param openId openID
	 * @return 账户信息*/
	suspend fun bindQQ(id: String,openId:String):RequestResult<Account>{
		val url = "$baseUrl/api/v1/account/pub/bind/qq"
		// id and openId go in the query string. HashMap iteration order is not defined, so the
		// pairs may appear as "?id=7&openId=o" or "?openId=o&id=7".
		val urlParams = hashMapOf<String,String>("id" to id,"openId" to openId)
		// params and files are empty, so any body comes only from what getRequestBody returns for
		// empty maps.
		val params: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// Whether this method sends GET or POST depends on whether getRequestBody
					// returns null for the empty maps.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// code 0 gives the Account, any other code gives the server's msg.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// The Account comes from data with !!.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 根据用户微信登录/注册
	 * @param openId openID
	 * @param accessToken access token
	 * @return 账户信息*/
	suspend fun logByWechat(openId: String,accessToken: String):RequestResult<Account>{
		val url = "$baseUrl/api/v1/account/pub/login/wechat"
		// Same layout as logByQQ with a different path: both values go in the body.
		val params = hashMapOf<String,String>("openId" to openId,"accessToken" to accessToken)
		val urlParams: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			// urlParams is empty, so this loop adds nothing.
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// The body carries openId and accessToken.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// code 0 gives the Account, any other code gives the server's msg.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// The Account comes from data with !!.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 绑定微信
	 * @param id 用户id
	 * @param openId openID
	 * @return 账户信息*/
	suspend fun bindWechat(id: String,openId:String):RequestResult<Account>{
		val url = "$baseUrl/api/v1/account/pub/bind/wechat"
		// Same layout as bindQQ: id and openId go in the query string, in no fixed order.
		val urlParams = hashMapOf<String,String>("id" to id,"openId" to openId)
		val params: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			RequestError<JsonData<Account>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// params and files are empty, so whether this runs decides GET or POST.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Account>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						val type = object : TypeToken<JsonData<Account>>() {}.type
						return@use try {
							val jsonObject: JsonData<Account> =
								Gson().fromJson(result, type)

							// code 0 gives the Account, any other code gives the server's msg.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Account>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Account>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Account>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// The Account comes from data with !!.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Account>
			}
		}
	}

	/**
	 * 根据用户Id注销账号
	 * @param id 用户Id
	 * @return 布尔值*/
	suspend fun eliminate(id: String):RequestResult<Boolean>{
		val url = "$baseUrl/api/v1/account/pub/eliminate"
		// id goes only in the query string; with id "42" the URL ends in "eliminate?id=42".
		val urlParams = hashMapOf<String,String>("id" to id)
		val params: MutableMap<String, String> = HashMap()
		val files: MutableMap<String, File> = HashMap()
		val result = if (!NetworkUtils.isNetworkAvailable()){
			// The envelope type here is JsonData<Boolean>.
			RequestError<JsonData<Boolean>>(msg = "请检查网络是否可用")
		}else{
			//设置参数
			val httpBuilder = url.toHttpUrlOrNull()!!.newBuilder()
			for ((key, value) in urlParams) {
				httpBuilder.addQueryParameter(key, value)
			}
			val httpUrl = httpBuilder.build().toUrl()

			//设置请求
			val request: Request = Request.Builder()
				.url(httpUrl)
				.apply {
					addHeaders(hashMapOf(
						"packageName" to AppUtils.getPackageInfo().packageName,
						"versionCode" to AppUtils.getPackageInfo().versionCode.toString(),
						"versionName" to AppUtils.getPackageInfo().versionName,
						"channelName" to AppUtils.getChannelName(),
						"firstInstallTime" to AppUtils.getPackageInfo().firstInstallTime.toString(),
						"lastUpdateTime" to AppUtils.getPackageInfo().lastUpdateTime.toString()
					))
					//添加参数
					val requestBody = Service.getRequestBody(
						params,
						files
					)
					// params and files are empty, so the method used depends on getRequestBody's
					// result for empty maps.
					if (requestBody != null){
						val progressRequestBody = ProgressRequestBody(requestBody)
						progressRequestBody.progressListener = { }
						post(progressRequestBody)
					}
				}
				.build()
			val callBack: (UploadState) -> Unit = {}
			try {
				callBack(UploadStart)
				OkHttpUtils.getClient().newCall(request).execute().use { response ->
					if (!response.isSuccessful){
						RequestError<JsonData<Boolean>>(msg = "请求失败")
					}else{
						val result = response.body?.string()
						result?.chunked(300)?.forEach {
							println(it)
						}
						// The TypeToken asks Gson for a Boolean in data.
						val type = object : TypeToken<JsonData<Boolean>>() {}.type
						return@use try {
							val jsonObject: JsonData<Boolean> =
								Gson().fromJson(result, type)

							// Success depends only on code; the Boolean in data is not checked
							// here.
							if (jsonObject.code == 0){
								callBack(UploadSuccess(jsonObject))
								RequestSuccess(jsonObject)
							}else{
								callBack(UploadFail(jsonObject))
								RequestError<JsonData<Boolean>>(msg = jsonObject.msg.toString())
							}
						}catch (e:Exception){
							callBack(UploadError)
							RequestError<JsonData<Boolean>>(msg = "数据解析错误")
						}
					}
				}
			}catch (e:Exception){
				callBack(UploadError)
				RequestError<JsonData<Boolean>>(msg = "程序错误:${e.message}")
			}
		}
		return when(result){
			is RequestSuccess -> {
				// A code-0 reply with data false still returns RequestSuccess(false), so callers
				// have to read the value and not only the result type; a missing data field throws
				// at !!.
				RequestSuccess(result.data.data!!)
			}
			is RequestError -> {
				@Suppress("UNCHECKED_CAST")
				result as RequestResult<Boolean>
			}
		}
	}

	/**
	 * 延长会员一小时（激励视频奖励）：服务端把到期时间设为 max(当前时间, 原到期时间) + 1 小时
	 * @param id 用户Id
	 * @return 账户信息*/
	suspend fun updateMemberInfo(id: String):RequestResult<Account>{
		// Hands the URL, headers, transport and parsing to Service.request, passing id through its
		// params argument; how that helper places id and which HTTP method it uses are decided
		// there.
		val result = Service.request<Account>("$baseUrl/api/v1/account/pub/update/memberInfo", params = hashMapOf("id" to id))
		// Success unwraps data with !! as the other methods do; an error is rebuilt from its code
		// and msg, so it takes the Account type argument without an unchecked cast.
		return when (result) {
			is RequestSuccess -> RequestSuccess(result.data.data!!)
			is RequestError -> RequestError(result.code, result.msg)
		}
	}

}
