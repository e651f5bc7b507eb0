package com.alvilio.horse.baselibrary.bean

import app.datastore.reader.ApiResult

/**
 * Reading the public data property directly skips the code check that data() performs.
 */
class BaseBean <T>{
    private var code: Int = 0
    private var msg: String= ""
    var data: T? = null


    // code 1 means success; anything else is raised as an error carrying msg and code
    fun data(): T? {
        if (code != 1) throw ApiResult(msg, code)
        return data
    }

}
