/*
 * Defines a sealed set of seven result messages, each wrapping one nullable response payload: ads,
 * app version, banners, run data, cycling mileage, game detail or total cycling days. A null
 * payload gives no data for that case.
 */
package app.state2

import com.alvilio.horse.rungroup.bean.response.AdData
import com.alvilio.horse.rungroup.bean.response.AppVersionData
import com.alvilio.horse.rungroup.bean.response.BannerData
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.bean.response.RunDataResponse

/**
 * Because the class is sealed, a when over HomeAction can cover all seven subclasses without an
 * else branch.
 */
sealed class HomeAction {
    //1.广告部分
    data class AdAction(val response: Pair<MutableList<AdData>, MutableList<AdData>>?) : HomeAction()

    //2.app版本更新
    data class AppVersionAction(val response: AppVersionData?) : HomeAction()

    //3.轮播
    data class BannerAction(val response: MutableList<BannerData>?) : HomeAction()

    //4.运动数据
    data class RunDataAction(val response: RunDataResponse?) : HomeAction()

    //5.骑行里程
    data class CycleMileageAction(val response: RunDataResponse?) : HomeAction()

    //6.赛事详情
    data class GameDetailAction(val response: GameData?) : HomeAction()

    //7.累计骑行天数
    data class CycleAllRunDayAction(val response: Int?) : HomeAction()
}
