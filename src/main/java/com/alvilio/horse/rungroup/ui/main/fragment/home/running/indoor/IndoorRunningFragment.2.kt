/*
 * Ends an indoor session by saving it through the cycling, jumping or general view model picked by
 * runningAction, then opens a share page for general runs. It also turns each view model's UI
 * state stream into calls on shared handlers such as tabInfoUpdate and gpsInfoUpdate, so the same
 * views show whichever model is active. The three private update methods save the current game, PK
 * or club activity as JSON under "gameUserData", with a type code 1, 2 or 3 under
 * "gameTypeAction". The OnEndRun handlers read those two keys back.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.indoor

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.bean.response.RunGroupActivityUserData
import com.alvilio.horse.rungroup.bean.response.GarmeTraUserData
import dagger.hilt.android.AndroidEntryPoint
import app.util.GsonUtils
import app.util.PreferenceStore

@SuppressLint("SetTextI18n")
@AndroidEntryPoint
@Route(path = ActivityPath.App.PATH_INDOOR_RUNNING_PAGE)
class IndoorRunningFragment : IndoorBaseFragment() {
    override fun initGPSState() {
        //GPS状态
        allowTracking = true

        initGPSSignalUI(Color.RED)
    }

    /**
     * Does nothing unless a run is in progress or being continued. Each branch saves
     * asynchronously, shows a success or failure toast from pair.first, and calls finishRecord
     * inside the callback, so the record is finished only after the save reports back. Only the
     * general-run branch goes on to the share page.
     */
    override fun setEndRun() {
        if (isRunning || isContinue) {
            when (runningAction) {
                RunAction.CYCLING.action -> {
                    cyclingViewModel.finishCyclingRecord { pair ->
                        logI("pair.first = ${pair.first}  pair.second = ${pair.second}")
                        if (pair.first) showShortToast(R.string.text_save_run_sport_success)
                        else showShortToast(R.string.text_save_run_sport_failed)

                        finishRecord()
                    }
                }

                RunAction.JUMPING.action -> {
                    jumpingViewModel.finishJumpingRecord { pair ->
                        logI("pair.first = ${pair.first}  pair.second = ${pair.second}")
                        if (pair.first) showShortToast(R.string.text_save_run_sport_success)
                        else showShortToast(R.string.text_save_run_sport_failed)

                        finishRecord()
                    }
                }

                else -> {
                    mineViewModel.finishRunningRecord { pair ->
                        logI("pair.first = ${pair.first}  pair.second = ${pair.second}")
                        if (pair.first) showShortToast(R.string.text_save_run_sport_success)
                        else showShortToast(R.string.text_save_run_sport_failed)

                        // A returned record is needed to open the share page. Without one the code
                        // skips sharing and only finishes.
                        if (pair.second != null) {
                            logI("pair.second.runRecordsId = ${pair.second?.runRecordsId}")
                            // shareUrl stays empty when the record has no runRecordsId. Otherwise
                            // the host depends on isChangePackage: an id of 42 with
                            // isChangePackage true gives RELEASE_HOST_API +
                            // GENERATE_RUN_MAP_SHARE_URL_ADDR + "42".
                            var shareUrl = ""
                            if (pair.second?.runRecordsId != null) {
                                shareUrl =
                                    if (isChangePackage) ConfigApi.RELEASE_HOST_API + ConfigApi.GENERATE_RUN_MAP_SHARE_URL_ADDR + pair.second?.runRecordsId
                                    else ConfigApi.DEBUG_HOST_API + ConfigApi.GENERATE_RUN_MAP_SHARE_URL_ADDR + pair.second?.runRecordsId
                            }
                            // pair.second was checked non-null just above. The empty R2Bean()
                            // fallback only gives the call a non-null argument.
                            ActivityOperation.instance.openShareRunSportPage(pair.second ?: R2Bean(), shareUrl)
                            finishRecord()
                        } else finishRecord()
                    }
                }
            }
        }
    }

    /*清除运行数据*/
    private inner class ClearRecordAction : () -> Unit {
        /**
         * Wraps mineViewModel.clearRecord(null) as a () -> Unit so it can be handed on as a
         * callback.
         */
        override fun invoke() {
            mineViewModel.clearRecord(null)
        }
    }

    /**
     * Starts three collectors, one per view model, each gathered at the STARTED lifecycle state.
     * Cycling and jumping states map one-to-one onto shared handlers. Only the general stream
     * carries signal loss and fix, push targets, small-target progress and run failure.
     */
    @SuppressLint("SetTextI18n")
    override fun mViewModelObserve() {
        /*CyclingViewModel监听*/
        collectUntilViewDestroyed(cyclingViewModel.cyclingStateUI, Lifecycle.State.STARTED) { state ->
            when (state) {
                is CyclingState.TabInfoUpdate -> tabInfoUpdate(state.mBean)
                is CyclingState.GPSInfoUpdate -> gpsInfoUpdate(state.mBean)
                is CyclingState.GameInfoUpdate -> gameInfoUpdate(state.mBean)
                is CyclingState.GPSStateUpdate -> updateGPSState(state.state)
                is CyclingState.GPSSignalUpdate -> updateGPSSignal(state.cyclingLocation)
                is CyclingState.LocationClear -> locationClear()
                is CyclingState.RecordSpeedUpdate -> recordSpeedUpdate(state.realTimeSpeeds, state.loopList)
                is CyclingState.ClearRecord -> clearCyclingRecord()
            }
        }

        /*JumpingViewModel监听*/
        collectUntilViewDestroyed(jumpingViewModel.jumpingStateUI, Lifecycle.State.STARTED) { state ->
            when (state) {
                is JumpingState.OnEndRun -> {
                    // The order matters: the end-run UI and recordGameInfo come first. Then the
                    // game saved earlier by one of the update methods is read back and passed to
                    // gameUserDataInfo.
                    jumpingEndRun(state.mBean)
                    recordGameInfo()
                    val gameUserData = PreferenceStore.getValue(activity, "gameUserData", "")
                    // Whichever of the three bean types was saved, its JSON is parsed here as
                    // BaseGameBaseInfo. The null check skips the hand-off when nothing parses.
                    val gameUserDataObject = GsonUtils.instance.gson.fromJson(gameUserData, BaseGameBaseInfo::class.java)
                    // The type code, defaulting to 1, is only logged here and does not change the
                    // flow.
                    val type = PreferenceStore.getValue(activity, "gameTypeAction", 1)
                    logI("gameUserDataObject = $gameUserDataObject  type = $type")
                    if (gameUserDataObject != null) gameUserDataInfo(gameUserDataObject)
                }

                is JumpingState.TabInfoUpdate -> tabInfoUpdate(state.mBean)
                is JumpingState.GPSInfoUpdate -> gpsInfoUpdate(state.mBean)
                is JumpingState.GameInfoUpdate -> gameInfoUpdate(state.mBean)
                is JumpingState.GPSStateUpdate -> updateGPSState(state.state)
                is JumpingState.GPSSignalUpdate -> updateGPSSignal(state.jumpingLocation)
                is JumpingState.LocationClear -> locationClear()
                is JumpingState.RecordSpeedUpdate -> recordSpeedUpdate(state.realTimeSpeeds, state.loopList)
                is JumpingState.ClearRecord -> clearJumpingRecord()
            }
        }

        /*MineViewModel监听*/
        collectUntilViewDestroyed(mineViewModel.mineStateUI, Lifecycle.State.STARTED) { state ->
            when (state) {
                is MineState.TabInfoUpdate -> tabInfoUpdate(state.mBean)
                is MineState.RecordGameInfo -> recordGameInfo()
                is MineState.OnEndRun -> {
                    // Same sequence as the jumping end-run case, but driven by the general running
                    // model's result.
                    endRun(state.mBean)
                    recordGameInfo()
                    val gameUserData = PreferenceStore.getValue(activity, "gameUserData", "")
                    val gameUserDataObject = GsonUtils.instance.gson.fromJson(gameUserData, BaseGameBaseInfo::class.java)
                    val type = PreferenceStore.getValue(activity, "gameTypeAction", 1)
                    logI("gameUserDataObject = $gameUserDataObject  type = $type")
                    if (gameUserDataObject != null) gameUserDataInfo(gameUserDataObject)
                }

                is MineState.GPSInfoUpdate -> gpsInfoUpdate(state.mBean)
                is MineState.GameInfoUpdate -> gameInfoUpdate(state.mBean)
                is MineState.GPSStateUpdate -> updateGPSState(state.state)
                is MineState.NoGPSSignal -> noGPSSignal()
                is MineState.FixGPSSignal -> fixGPSSignal(state.seconds)
                is MineState.RecordSpeedUpdate -> recordSpeedUpdate(state.realTimeSpeeds, state.loopList)
                is MineState.GPSSignalUpdate -> updateGPSSignal(state.mRecordLocation)
                is MineState.LocationClear -> locationClear()
                is MineState.ClearRecord -> {
                    // Resets the screen on a cleared record: hidenActivity(4), the map, the record
                    // layout, and the push target back to 0.
                    UtilActivity.instance.hidenActivity(4)
                    mapFragment.clearRecord()
                    recordLayout.clearData()
                    updateAppPushTarget(0.0f)
                }
                //App推送目标
                is MineState.AppPushTarget -> {
                    // The push target and the total mileage arrive together and are applied
                    // together.
                    updateAppPushTarget(state.target)
                    updateTotalMileage(state.totalMileage)
                }
                //小目标达成
                is MineState.SmallTargetAchieved -> updateTargetAchieved(state.remainmileage)
                //跑步失败
                is MineState.OnRunningFailed -> gotoAlbumRecord(state.ggBean)
            }
        }
    }

    /**
     * Marks the given game user as checked, shows the activity banner with the game title, and
     * saves the game JSON with type code 1 for the end-of-run handlers.
     */
    private suspend fun GameInfoUpdate(data: GameUserData?) {

        setCheckedGameUser(data)
        binding.relayoutBSTip.showView()
        binding.tvActivityTip.text = data?.game?.title + "比赛进行中"
        PreferenceStore.putValue(mContext, "gameUserData", GsonUtils.instance.toJson(data))
        PreferenceStore.putValue(mContext, "gameTypeAction", 1)
    }

    /**
     * Clears any checked game user and switches the target to distance only. The PK mileage string
     * becomes the target value: "5.00" gives 5.0f and the label "5.00公里", and a missing mileage
     * falls back to "0.00". A non-numeric mileage string makes toFloat throw
     * NumberFormatException. Saves with type code 2.
     */
    private suspend fun PkInfoUpdate(data: GarmeTraUserData?) {
        setCheckedGameUser(null)
        binding.relayoutBSTip.showView()
        binding.tvActivityTip.text = data?.pk?.name + "PK比赛进行中"
        setDistanceTarget(true)
        setDurationTarget(false)
        setTargetValue((data?.pk?.mileage ?: "0.00").toFloat())
        binding.tvMB.text = "${data?.pk?.mileage}公里"
        PreferenceStore.putValue(mContext, "gameUserData", GsonUtils.instance.toJson(data))
        PreferenceStore.putValue(mContext, "gameTypeAction", 2)
    }

    /**
     * Clears any checked game user and shows the club activity name in the banner. Unlike the PK
     * case, it leaves the distance and duration targets unchanged. Saves with type code 3.
     */
    private suspend fun ActivityInfoUpdate(data: RunGroupActivityUserData?) {
        setCheckedGameUser(null)
        binding.relayoutBSTip.showView()
        binding.tvActivityTip.text = data?.activity?.name + "跑团活动比赛进行中"
        PreferenceStore.putValue(mContext, "gameUserData", GsonUtils.instance.toJson(data))
        PreferenceStore.putValue(mContext, "gameTypeAction", 3)
    }

}
