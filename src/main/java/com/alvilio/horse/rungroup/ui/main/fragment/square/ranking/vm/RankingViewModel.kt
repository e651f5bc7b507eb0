/*
 * Keeps ranking and total-run lists for a ranking screen, fills them through RunRankingRepository
 * and posts each result as a RankingUiState event. Refresh calls combine two requests into a pair
 * and replace the kept lists. Load-more calls append a page to those same lists, so a refresh
 * should run first. A page with fewer than 20 items calls finishMoreData to mark the end of
 * paging.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.vm

import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.running.ranking.RunRankingRepository
import com.alvilio.horse.baselibrary.base.BaseViewModel
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.VTotalRunData
import state.RankingUiState

class RankingViewModel:BaseViewModel<RankingUiState>() {
    private val repository by lazy { RunRankingRepository() }

    private val rankingData:ArrayList<RankingData> by lazy { ArrayList() }

    private val rankingDataExtra:ArrayList<RankingData> by lazy { ArrayList() }

    private val runDataExtra:ArrayList<VTotalRunData> by lazy { ArrayList() }

    private val runData:ArrayList<VTotalRunData> by lazy { ArrayList() }


    fun loadRankingData(gameType:String,endData:String,sex:Int,finishMoreData:()-> Unit) {
        requestData(false,{
            repository.loadNextRankingPage(gameType,endData,sex)
        }, {
            // A short page counts as the last one; for example 13 items triggers finishMoreData,
            // and the items are still appended.
            if (it.size<20) {
                finishMoreData()
            }

            rankingData.addAll(it)
            // Posts the kept list instances, so observers get every page loaded so far rather than
            // just this one.
            postEvent(RankingUiState.RankingLoaded(rankingData to rankingDataExtra))
        },
            {   apiResult ->
                setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "获取失败"))
            }
        )
    }

    fun refreshRankingData(gameType:String,endData:String,sex:Int,finishMoreData:()-> Unit) {
        requestDataZip(true,{
            repository.loadRanking(gameType,endData,sex)
        }, {
            // The second request fetches entries for the current user id, which are stored
            // separately in rankingDataExtra.
            repository.loadUserRanking(gameType,endData, UserPrefs.userIdProvider.invoke())
        }, { list1, list2 ->
            list1 to list2
        }, {
            rankingData.clear()
            rankingData.addAll(it.first)
            rankingDataExtra.clear()
            rankingDataExtra.addAll(it.second)

            // The end check uses the main list here, while loadRunData checks the gender list.
            if (rankingData.size<20) {
                finishMoreData()
            }
            postEvent(RankingUiState.RankingLoaded(it))
        }, { apiResult ->  setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "获取失败")) }
        )
    }


    fun loadRunData(c_date:String,gender:Int,finishMoreData:()-> Unit) {
        requestDataZip(true,{
            repository.loadTotalRunByDate(c_date)
        }, {
            repository.loadTotalRunByGender(c_date,gender)
        }, { list1, list2 ->
            list1 to list2
        }, {
            runDataExtra.clear()
            runData.clear()
            runData.addAll(it.first)
            runDataExtra.addAll(it.second)
            if (runDataExtra.size<20) {
                finishMoreData()
            }
            postEvent(RankingUiState.RunLoaded(it))
        }, { apiResult ->  setLoadState(UiState.ShowToast(apiResult.errorMessage ?: "获取失败")) })
    }


    fun loadMoreRunData(c_date:String,gender:Int,finishMoreData:()-> Unit) {
        requestData(false,{
            repository.loadNextTotalRunPage(c_date,gender)
        }, {
            if (it.size<20) {
                finishMoreData()
            }
            // Only the gender list grows with paging; runData keeps what loadRunData stored.
            postEvent(RankingUiState.RunLoaded(runData to runDataExtra.apply { addAll(it) }))
        })
    }

}
