/*
 * Acts as a flow collector for payment result maps: each emitted map waits 500 ms, is wrapped in
 * PayResult to read its status, and triggers exactly one callback.
 */
package com.alvilio.horse.baselibrary.viewext

import com.alvilio.horse.baselibrary.bean.PayResult
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class PayResultCollector(
    private val action: () -> Unit,
    private val payFailed: () -> Unit
) : FlowCollector<Map<String, String>> {

    override suspend fun emit(value: Map<String, String>) {
        // 调用之前定义的处理函数
        collectResult(value)
    }

    private suspend fun collectResult(result: Map<String, String>) {
        delay(500)
        val payResult =
            PayResult(result).resultStatus
        // Only the status string "9000" runs action; null and every other status, including the
        // codes listed explicitly, run payFailed.
        when {

            payResult == null -> payFailed()
            payResult == "9000" -> action()
            payResult == "8000" -> payFailed()
            payResult == "4000" -> payFailed()
            payResult == "5000" -> payFailed()
            payResult == "6001" -> payFailed()
            payResult == "6002" -> payFailed()
            payResult == "6004" -> payFailed()
            else -> payFailed()
        }
    }
}
