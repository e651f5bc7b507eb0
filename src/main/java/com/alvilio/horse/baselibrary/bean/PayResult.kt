package com.alvilio.horse.baselibrary.bean

/**
 * The result map a payment returns, read by its keys resultStatus ("9000" means paid), result and memo.
 */
class PayResult(rawResult: Map<String, String>?) {
    val resultStatus: String? = rawResult?.get("resultStatus")
    val result: String? = rawResult?.get("result")
    val memo: String? = rawResult?.get("memo")
}
