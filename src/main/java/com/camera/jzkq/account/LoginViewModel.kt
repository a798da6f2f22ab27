/*
 * Exposes the account calls of AccountService to the UI, each through the same pattern: launch a
 * coroutine in viewModelScope on Dispatchers.IO, await the service call, then switch to
 * Dispatchers.Main and pass the result, converted with toOptionResult, to a callback supplied by
 * the caller. The methods share no state except the single service instance, so they can be called
 * in any order and may run at the same time. Because the work is tied to viewModelScope, clearing
 * the ViewModel cancels pending requests, and their callbacks are then never invoked.
 */
package com.camera.jzkq.account

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.camera.jzkq.config.AppConfig
import com.drabelix.camera.model.Account
import com.drabelix.camera.service.AccountService
import com.drabelix.sdk.helper.OptionResult
import com.drabelix.sdk.http.toOptionResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : ViewModel() {
    /**
     * Built once per ViewModel from AppConfig.baseUrl; every method below goes through this one
     * instance.
     */
    private val accountService = AccountService(AppConfig.baseUrl)

    fun getAccountById(id: String, optionResult: (OptionResult<Account>) -> Unit) {
        // Running the service call on the IO dispatcher keeps the network request off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.getAccountById(id)
            // The callback runs on Main so it can update views directly; if the scope is cancelled
            // before this point, the callback is skipped.
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun updateAvatar(id: String, file: File, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.updateAvatar(id, file)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun updateNickName(id: String, nickName: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.updateNickName(id, nickName)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    /**
     * Unlike the other methods, this one takes no callback and discards the service result, so the
     * caller gets no signal of success or failure.
     */
    fun getVerifyCode(phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            accountService.getVerificationCode(phoneNumber)
        }
    }

    fun loginByPassword(phoneNumber: String, password: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // Passes null for the verification code, so the same loginByPhone service call handles
            // both password login and code login.
            val result = accountService.loginByPhone(phoneNumber, password, null)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun loginByPhone(phoneNumber: String, verificationCode: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // This is the mirror of loginByPassword: the password is null and the code is
            // supplied.
            val result = accountService.loginByPhone(phoneNumber, null, verificationCode)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun bindPhone(id: String, phoneNumber: String, verificationCode: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.bindPhone(id, phoneNumber, verificationCode)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun logByQQ(openId: String, accessToken: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.logByQQ(openId, accessToken)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun bindQQ(id: String, openId: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.bindQQ(id, openId)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun logByWechat(openId: String, accessToken: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.logByWechat(openId, accessToken)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    fun bindWechat(id: String, openId: String, optionResult: (OptionResult<Account>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.bindWechat(id, openId)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }

    /**
     * This callback receives OptionResult<Boolean> rather than an Account, matching the type that
     * accountService.eliminate returns.
     */
    fun eliminate(id: String, optionResult: (OptionResult<Boolean>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = accountService.eliminate(id)
            withContext(Dispatchers.Main) {
                optionResult(result.toOptionResult())
            }
        }
    }
}
