/*
 * Tests of Service.request and PayService against an in-process HTTP server that answers every
 * path with status 200 and one fixed body. They check how code, msg and data in the body map to
 * RequestSuccess or RequestError, and which message a parse failure or a refused connection gives.
 */
package com.drabelix.sdk.service

import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestSuccess
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Service.request against a local server that answers every path with one fixed body. */
@RunWith(RobolectricTestRunner::class)
class ServiceTest {

    private var server: HttpServer? = null

    @After
    fun stop() {
        // Stopping with no delay frees the port between tests; does nothing when a test started no
        // server.
        server?.stop(0)
    }

    private fun serving(body: String): String {
        // Port 0 lets the system pick a free port, and the returned URL uses the port actually
        // bound.
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/") { ex ->
            val bytes = body.toByteArray()
            // The length is the UTF-8 byte count of the body, not its character count.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        s.start()
        server = s
        return "http://127.0.0.1:${s.address.port}/api"
    }

    private fun errorMsg(url: String) = (Service.request<String>(url) as RequestError).msg

    @Test
    fun codeZeroIsSuccessWithData() {
        val result = Service.request<List<String>>(serving("""{"code":0,"msg":"ok","data":["a","b"]}"""))
        // The success wraps the parsed response, and the response's own data holds the list.
        assertEquals(listOf("a", "b"), (result as RequestSuccess).data.data)
    }

    @Test
    fun otherCodeIsErrorWithServerMessage() {
        assertEquals("refused", errorMsg(serving("""{"code":1,"msg":"refused","data":null}""")))
    }

    @Test
    fun badJsonIsParseError() {
        // The body stops mid-object, so JSON parsing fails.
        assertEquals("数据解析错误", errorMsg(serving("""{"code":0,"data":""")))
    }

    @Test
    fun orderSuccessWithoutDataIsError() = runBlocking {
        // Code 0 with null data: both order calls must still fail.
        val pay = PayService(serving("""{"code":0,"msg":"ok","data":null}"""))
        assertTrue(pay.createAlipayOrder("a", "p", false) is RequestError)
        assertTrue(pay.createWechatOrder("a", "p", false, "w") is RequestError)
    }

    @Test
    fun closedPortIsProgramError() {
        // Binds a free port and closes it at once, so the request meets a port with nothing
        // listening.
        val port = ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        assertTrue(errorMsg("http://127.0.0.1:$port/api")!!.startsWith("程序错误:"))
    }
}
