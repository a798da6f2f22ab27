/*
 * Lists distribution channels, each holding its lowercase channel name.
 */
package com.drabelix.sdk.utils

/**
 * @property flavorName 渠道名
 */
enum class Flavor(val flavorName: String) {

    HUAWEI("huawei"),

    OPPO("oppo"),

    VIVO("vivo"),

    XIAOMI("xiaomi"),

    YYB("yyb")
}
