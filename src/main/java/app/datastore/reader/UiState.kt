package app.datastore.reader

/**
 * Sealed, so a when over UiState can be exhaustive without else.
 */
sealed class UiState {
    data class Loading(var isShow: Boolean) : UiState()
    object Idle : UiState()
    data class Error(val msg: String) : UiState()
    object Hidden : UiState()
    data class ShowToast(val msg: String) : UiState()
    // A request came back: its data is shown.
    object LoadingState : UiState()
}
