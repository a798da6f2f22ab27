/*
 * Gson type token capturing JsonData<Account> so deserialisation keeps the generic argument.
 */
package com.drabelix.camera.service

import com.drabelix.camera.model.Account
import com.drabelix.sdk.http.JsonData
import com.google.gson.reflect.TypeToken

class AccountServiceBindQQResponseType : TypeToken<JsonData<Account>>()
