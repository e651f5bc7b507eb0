package action

import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData

/**
 * Each action wraps one server response; a null response is carried as is, so handlers must check
 * for null.
 * Not sealed: each screen handles only the actions it shows.
 */
abstract class GameAction {
    data class GameDataAction(
        val response: List<GameUserData>?
    ) : GameAction()

    data class ActivityDataAction(
        val response: List<RunGroupActivityUserData>?
    ) : GameAction()

    data class PkGameAction(
        val response: List<GarmeTraUserData>?
    ) : GameAction()

    data class GameSetDataAction(
        val response: GameUserData?
    ) : GameAction()
}
