/*
 * Calls AccountService, ProductService, ConfigurationService and PayService directly against
 * BackendServer, which starts on a free local port before each test. Replies come as
 * RequestResult. data() casts to RequestSuccess, so an unexpected RequestError fails with
 * ClassCastException, while the error tests cast to RequestError and compare msg. login() asks for
 * a code, reads back the code the server recorded for the phone, and logs in with it.
 */
package com.drabelix.camera.service

import com.drabelix.camera.model.Account
import com.drabelix.sdk.http.RequestError
import com.drabelix.sdk.http.RequestResult
import com.drabelix.sdk.http.RequestSuccess
import com.drabelix.sdk.service.PayService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.backend.BackendServer

/** The app's services against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendServicesTest {

    private val phone = "13800138000"
    private lateinit var baseUrl: String
    private lateinit var accounts: AccountService

    @Before
    fun start() {
        baseUrl = "http://127.0.0.1:${BackendServer.start(0)}"
        accounts = AccountService(baseUrl)
    }

    @After
    fun stop() = BackendServer.stop()

    /**
     * Throws ClassCastException on a RequestError, so a refused call fails the caller at once.
     */
    private fun <T> RequestResult<T>.data() = (this as RequestSuccess).data

    private fun login(): Account = runBlocking {
        accounts.getVerificationCode(phone).data()
        accounts.loginByPhone(phone, null, BackendServer.sentCode(phone)).data()
    }

    @Test
    fun loginByCodeRegistersOnceThenLogsIn() {
        val first = login()
        assertEquals(phone, first.phoneNumber)
        // A second login with a new code returns the same id: the phone registers only once.
        assertEquals(first.id, login().id)
    }

    @Test
    fun wrongCodeIsRefused() = runBlocking {
        accounts.getVerificationCode(phone)
        // Chooses a code sure to differ from the one that was sent.
        val wrong = if (BackendServer.sentCode(phone) == "000000") "111111" else "000000"
        assertEquals("验证码错误", (accounts.loginByPhone(phone, null, wrong) as RequestError).msg)
    }

    @Test
    fun nickNameIsUpdated() = runBlocking {
        val id = login().id
        accounts.updateNickName(id, "小明")
        assertEquals("小明", accounts.getAccountById(id).data().nickName)
    }

    @Test
    fun deletedAccountIsGone() = runBlocking {
        val id = login().id
        assertEquals(true, accounts.eliminate(id).data())
        // After eliminate, a lookup by the old id is refused with the no-such-user message.
        assertEquals("用户不存在", (accounts.getAccountById(id) as RequestError).msg)
    }

    @Test
    fun productsAreListed() = runBlocking {
        assertTrue(ProductService(baseUrl).getProducts().data().any { it.id == "year" })
    }

    @Test
    fun configurationIsReadForThisApp() = runBlocking {
        assertEquals("com.camera.jzkq", ConfigurationService(baseUrl).getConfiguration().data().packageName)
    }

    @Test
    fun payOrderIsRefused() = runBlocking {
        val id = login().id
        // Creating an Alipay order for the year product is refused even for a logged-in account.
        assertTrue(PayService(baseUrl).createAlipayOrder(id, "year", false) is RequestError)
    }
}
