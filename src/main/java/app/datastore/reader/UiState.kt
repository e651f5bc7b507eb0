/*
 * Defines the closed set of UI states. Because the class is sealed, a when over UiState can cover
 * every case without an else branch.
 */
package app.datastore.reader

sealed class UiState {
    data class Loading(var showFlag: Boolean) : UiState()
    object LoadingState : UiState()
    data class Error(val messageText: String) : UiState()
    object Hidden : UiState()
    data class ShowToast(val messageText: String) : UiState()

    companion object {
        /** The cashier's name for LoadingState. */
        val InitLoading: UiState get() = LoadingState
    }
}
