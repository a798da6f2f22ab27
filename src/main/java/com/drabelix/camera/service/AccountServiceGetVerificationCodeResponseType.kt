/*
 * Gson type token capturing JsonData<String> so deserialisation keeps the generic argument.
 */
package com.drabelix.camera.service

import com.drabelix.sdk.http.JsonData
import com.google.gson.reflect.TypeToken

class AccountServiceGetVerificationCodeResponseType : TypeToken<JsonData<String>>()
