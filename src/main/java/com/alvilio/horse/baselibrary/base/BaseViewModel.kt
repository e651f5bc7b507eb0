/*
 * Gives screens a base view model that runs suspend requests on viewModelScope, moves their work
 * to the IO dispatcher, maps any thrown error to an ApiResult and reports progress as UiState
 * values through a buffered channel exposed as loadState. One-off events go through a replaying
 * shared flow wrapped in ConsumeOnceValue. observeInActivity and observeInFragment each add a
 * collector tied to the owner's STARTED state and raise a shared observer count, which a destroy
 * callback lowers again. A collector delivers an event only when postEvent has advanced emitCount
 * past the count seen at registration, and only until the event has been handed out once per
 * observer. An error code of 401 clears stored preferences and opens login instead of calling the
 * failure callback.
 */
package com.alvilio.horse.baselibrary.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.datastore.reader.ApiResult
import app.datastore.reader.UiState
import app.util.ActivityStack
import app.util.CallerLogger
import app.util.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException

abstract class BaseViewModel<E>():ViewModel(),DefaultLifecycleObserver {

    companion object{
        const val DEFAULT_BUFFER_SIZE = 10
        const val NO_INDEX = -1
    }

    /**
     * Each observe call adds one and each onDestroy removes one; this caps how many times a single
     * event is delivered.
     */
    private var observerCount:Int = 0
    /**
     * Starts at NO_INDEX (-1), and each postEvent adds one, so it reads 0 after the first post.
     */
    private var emitCount:Int = NO_INDEX
    /**
     * Snapshot of emitCount from the latest observe call. Observing after two posts stores 1, so
     * the two replayed events fail the check; the third post makes emitCount 2, and that event
     * passes.
     */
    private var lastObservedCount:Int = NO_INDEX

    // Event wrapper that counts how many observers have already received it
    data class ConsumeOnceValue<E>(var consumeCount:Int = 0,val value:E)

    /**
     * This is a buffered channel read as one flow. Each state goes to a single collector, and the
     * oldest state is dropped once the buffer is full.
     */
    private val loadStateChannel = Channel<UiState>(Channel.BUFFERED, BufferOverflow.DROP_OLDEST)
    private val loadStateFlow = loadStateChannel.receiveAsFlow()

    val loadState:Flow<UiState>
        get() = loadStateFlow

    /**
     * Read only when eventFlow is first built, so later changes to an override have no effect.
     */
    open val bufferSize: Int
        get() = DEFAULT_BUFFER_SIZE

    /**
     * Built lazily, on first use after construction, so it uses a subclass override of bufferSize.
     * Replay hands a new collector up to bufferSize earlier events.
     */
    private  val eventFlow:MutableSharedFlow<ConsumeOnceValue<E>> by lazy {
        MutableSharedFlow<ConsumeOnceValue<E>>(
            replay = bufferSize,
            extraBufferCapacity = bufferSize,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    }

    /**
     * Network and parse failures map to code -100. HttpException keeps its status code.
     * CancellationException maps to -10 with a null message, and any other error maps to -100.
     */
    fun mapError(e:Throwable):ApiResult{
        return when(e){
            is UnknownHostException -> ApiResult(errorMessage = "网络异常",errorCode = -100)
            is JSONException -> ApiResult(errorMessage = "数据异常",errorCode = -100)
            is SocketTimeoutException -> ApiResult(errorMessage = "连接超时",errorCode = -100)
            is ConnectException -> ApiResult(errorMessage = "连接错误",errorCode = -100)
            is HttpException -> ApiResult(errorMessage = "http code ${e.code()}" ,errorCode = e.code())
            is ApiResult -> ApiResult(errorMessage = e.errorMessage,errorCode = e.errorCode)
            is CancellationException -> ApiResult(errorMessage = null,errorCode = -10)
            else -> ApiResult(errorMessage = "未知错误",errorCode = -100)
        }
    }

    /**
     * If activity is null, the counters still change but no collector or destroy callback is
     * registered.
     */
    fun observeInActivity(activity: AppCompatActivity?,observer:(E)->Unit){
        lastObservedCount = emitCount
        observerCount += 1
        activity?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Forwards the owner's destroy so observerCount drops when this observer goes
                // away.
                this@BaseViewModel.onDestroy(owner)
            }
        })
        activity?.lifecycleScope?.launch {
            // Collection stops below STARTED and restarts on return, which replays the buffer
            // again; consumeCount keeps replayed events from being delivered again.
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect {
                    if(emitCount > lastObservedCount){
                        // consumeCount lives on the shared wrapper object. With two observers, the
                        // first two deliveries of one event pass and any later one is dropped.
                        if(it.consumeCount < observerCount){
                            it.consumeCount += 1
                            observer(it.value)
                        }
                    }
                }
            }
        }
    }
    fun observeInFragment(fragment: Fragment?,observer:(E)->Unit){

        // Uses the fragment's view lifecycle, so it must be called while the fragment has a view.
        lastObservedCount = emitCount
        observerCount += 1
        fragment?.viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                this@BaseViewModel.onDestroy(owner)
            }
        })

        fragment?.viewLifecycleOwner?.lifecycleScope?.launch {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                eventFlow.collect {
                    if(emitCount > lastObservedCount){
                        if(it.consumeCount < observerCount){
                            it.consumeCount += 1
                            observer(it.value)
                        }
                    }
                }
            }
        }
    }

    fun postEvent(event:E){
        // Raised at once, before the emit coroutine runs, so collectors already see the new count
        // when the event arrives.
        emitCount += 1
        viewModelScope.launch {
            // Each event gets a fresh wrapper whose consumeCount starts at 0.
            eventFlow.emit(ConsumeOnceValue(value = event))
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        observerCount -= 1
    }

    /**
     * Gives a cold flow that runs block and emits its single result each time the flow is
     * collected.
     */
    fun <T> collectFlow(block:suspend ()->T): Flow<T> {
        return flow {
            emit(block())
        }
    }

    fun launchTask(block:suspend CoroutineScope.()->Unit): Job {
        return viewModelScope.launch {
            block()
        }
    }

    /**
     * Loading(true) is sent on the launching coroutine, and the request runs on IO through flowOn.
     * catch runs before onCompletion, so an Error state from the default failure callback is
     * queued before Loading(false). Loading(false) is sent even when showLoading is false.
     */
    fun <T> requestData(
        showLoading:Boolean = true,
        request:suspend ()->T,
        successCallback:(T)->Unit,
        failCallback: suspend (ApiResult)->Unit = {setLoadState(UiState.Error(it.errorMessage?:"未知错误"))}){
        launchTask {
            if(showLoading)
                setLoadState(UiState.Loading(true))
            collectFlow(request)
                .flowOn(Dispatchers.IO)
                .catch {exception->
                    val apiError = mapError(exception)
                        CallerLogger.logLong("请求错误================${exception}")
                        // 401 skips failCallback; the other codes go to it.
                        if(apiError.errorCode != 401)
                            failCallback.invoke(apiError)
                        else{
                            // Unauthorized: clear stored data and return to login
                            PreferenceStore.clear(BasicLibApplication.instance)
                            ActivityStack.getInstance()?.gotoLogin()
                        }
                }
                .onStart {  }
                .onCompletion {
                    setLoadState(UiState.Loading(false))
                }
                .collect {
                    // LoadingState is queued before the success callback runs, on viewModelScope's
                    // context rather than IO.
                    setLoadState(UiState.LoadingState)
                    successCallback(it)
                }
        }
    }

    /**
     * Same flow as requestData, except that a second call gets the first call's result.
     */
    fun <T,R> requestDataFlatMap(showLoading:Boolean = true,request:suspend ()->T,flatMap:suspend (T)->R,successCallback:(R)->Unit,failCallback:suspend (ApiResult)->Unit = {
        setLoadState(UiState.Error(it.errorMessage?:"未知错误"))
    }){
        launchTask {
            if(showLoading)
                setLoadState(UiState.Loading(true))
            // flatMapConcat starts flatMap only after request emits. flowOn sits after it, so both
            // calls run on IO. On success, only successCallback runs, with no LoadingState.
            collectFlow(request)
                .flatMapConcat { collectFlow { flatMap(it) } }
                .flowOn(Dispatchers.IO)
                .catch {exception->
                    val apiError = mapError(exception)
                    CallerLogger.logLong("请求错误================${exception}")
                    if(apiError.errorCode!=401)
                        failCallback.invoke(apiError)
                    else{
                        PreferenceStore.clear(BasicLibApplication.instance)
                        ActivityStack.getInstance()?.gotoLogin()
                    }
                }
                .onStart {  }
                .onCompletion {
                    setLoadState(UiState.Loading(false))
                }
                .collect { successCallback(it) }
        }
    }

    fun <T,H,K> requestDataZip(showLoading:Boolean = true, request:suspend ()->T,request1:suspend ()->H,zipMap:suspend (T,H)->K, successCallback:(K)->Unit, failCallback:suspend (ApiResult)->Unit = {
        setLoadState(UiState.Error(it.errorMessage?:"未知错误"))}){
        launchTask {
            if(showLoading)
                setLoadState(UiState.Loading(true))
            // zip pairs the single value of each flow and collects the second flow in its own
            // coroutine, so the two requests can overlap. An error from either one ends both.
            // Unlike the other helpers, errors here are not logged.
            collectFlow(request).zip(collectFlow(request1)) { a,b-> zipMap(a,b) }
                .flowOn(Dispatchers.IO)
                .catch {exception->
                    val apiError = mapError(exception)
                    if(apiError.errorCode!=401)
                        failCallback.invoke(apiError)
                    else{
                        PreferenceStore.clear(BasicLibApplication.instance)
                        ActivityStack.getInstance()?.gotoLogin()
                    }
                }
                .onStart {  }
                .onCompletion {
                    setLoadState(UiState.Loading(false))
                }
                .collect {
                    setLoadState(UiState.LoadingState)
                    successCallback(it)
                }
        }
    }

    /**
     * Used by every request helper and default failure callback; each state reaches whichever
     * single collector is reading loadState.
     */
    fun setLoadState(loadState:UiState){
        // The buffered channel drops the oldest state when full, so callers never suspend while no one collects.
        loadStateChannel.trySend(loadState)
    }
}
