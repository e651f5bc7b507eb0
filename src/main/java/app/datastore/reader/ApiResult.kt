package app.datastore.reader

/**
 * A request's failure: the server's message and code (BaseBean.data() throws it when code != 1), or
 * what BaseViewModel.mapError makes of a network error.
 */
class ApiResult(val errorMessage: String?, val errorCode: Int) : Exception(errorMessage)
