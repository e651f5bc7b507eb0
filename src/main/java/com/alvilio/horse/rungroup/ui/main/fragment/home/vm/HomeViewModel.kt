package com.alvilio.horse.rungroup.ui.main.fragment.home.vm

import app.repository2.ApiRepository
import app.state2.HomeAction
import com.alvilio.horse.baselibrary.base.BaseViewModel

class HomeViewModel : BaseViewModel<HomeAction>(){

    private val api by lazy { ApiRepository() }

    /**
     * On failure a null payload is posted, so observers must handle null.
     */
    fun loadRunData(createTime: String){
        requestData(false, {
            api.getRunData(createTime = createTime)
        }, successCallback = {
            postEvent(HomeAction.CycleMileageAction(it))
        }, failCallback = {
            postEvent(HomeAction.CycleMileageAction(null))
        })
    }

    /**
     * This makes the same call as loadRunData but posts RunDataAction, so the two observers stay
     * separate.
     */
    fun loadRunRecords(createTime: String){
        requestData(false, {
            api.getRunData(createTime = createTime)
        }, successCallback = {
            postEvent(HomeAction.RunDataAction(it))

        }, failCallback = {
            postEvent(HomeAction.RunDataAction(null))
        })
    }

    fun loadCount(createTime: String){

        requestData(false, {
            api.getRunCount(createTime = createTime)
        }, successCallback = {
            postEvent(HomeAction.CycleAllRunDayAction(it))
        }, failCallback = {
            postEvent(HomeAction.CycleAllRunDayAction(null))
        })
    }

    /**
     * When the banner request fails, the ads are loaded instead, so the observer gets an AdAction
     * rather than a BannerAction.
     */
    fun loadBanners(){
        requestData(false, {
            api.getBanners()
        }, successCallback = {
            postEvent(HomeAction.BannerAction(it))
        }, failCallback = {
            loadAds()
        })
    }
    fun loadAds(){
        requestDataZip(false, {
            api.getAds(type = "open")
        },{
            // Int.MAX_VALUE as size asks for every "index" ad in one page.
            api.getAds(type = "index", rows = Int.MAX_VALUE)
        }, { open, index ->
            Pair(open, index)
        }, successCallback = {
            postEvent(HomeAction.AdAction(it))
        }, failCallback = {
        })
    }

    /**
     * Only the first returned version is posted; an empty list or a failure posts nothing.
     */
    fun loadAppVersion(buildCode: Long){
        requestData(false, {
            api.getAppVersions(buildCode = buildCode)
        }, successCallback = {
            if (it.isNotEmpty()) {
                postEvent(HomeAction.AppVersionAction(it[0]))
            }
        }, failCallback = {
        })
    }

    fun loadGame(id: Int){
        requestData(false, {
            api.getGame(id = id)
        }, successCallback = {
            postEvent(HomeAction.GameDetailAction(it))
        }, failCallback = {
            postEvent(HomeAction.GameDetailAction(null))
        })
    }
}
