/*
 * Derives device-brand flags from Build.BRAND, lowercased once and cached; each flag is computed
 * on first read, exposed as a Java static, and matches the whole string against one or two fixed
 * lowercase names.
 */
package app.health

import android.os.Build

object BrandChecker {
    // 当前设备品牌（小写）
    @JvmStatic
    val brand: String by lazy { Build.BRAND.lowercase() }

    // 用于判断是否为华为或荣耀品牌
    @JvmStatic
    val isHuaweiHonor by lazy {
        // Matches are exact, so a brand reported as "huawei-x" counts as neither name.
        val brand = brand
        brand == "huawei" || brand == "honor"
    }

    // 用于判断是否为小米或红米品牌
    @JvmStatic
    val isXiaomiRedmi by lazy {
        val brand = brand
        brand == "xiaomi" || brand == "redmi"
    }

    // 用于判断是否为OPPO或Realme品牌
    @JvmStatic
    val isOppoRealme by lazy {
        val brand = brand
        brand == "oppo" || brand == "realme"
    }

    // 用于判断是否为一加品牌
    @JvmStatic
    val isOnePlus by lazy {
        val brand = brand
        brand == "oneplus"
    }

    // 用于判断是否为Vivo品牌
    @JvmStatic
    val isVivo by lazy {
        val brand = brand
        brand == "vivo"
    }

    // 用于判断是否为魅族品牌
    @JvmStatic
    val isMeizu by lazy {
        val brand = brand
        brand == "meizu"
    }
}
