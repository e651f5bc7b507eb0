package state

/**
 * Events of GameDetailsViewModel. The view model posts Error with the server's answer once the
 * game's result was updated.
 */
sealed class GameDetailsState {
    data class Error(val response: Any?) : GameDetailsState()
}
