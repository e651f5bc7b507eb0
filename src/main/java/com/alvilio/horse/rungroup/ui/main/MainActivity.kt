package com.alvilio.horse.rungroup.ui.main

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import kotlinx.coroutines.launch
import app.state2.HomeAction
import app.bus.LiveDataBus
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.settings.AppSettings
import dialog.MessageDialog
import app.download2.PathProvider
import app.datastore.reader.UiState
import util.FragmentStackManager
import app.util.CallerLogger
import app.util.ImageCodecHelper
import util.InstallUtil
import app.util.ScreenUtil
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.isServiceRunning
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.ActivityMainBinding
import com.alvilio.horse.rungroup.keepalive.IndoorRunningService
import com.alvilio.horse.rungroup.keepalive.OutdoorRunningService
import com.alvilio.horse.rungroup.ui.main.activity.running.indoor.IndoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.activity.running.outdoor.OutdoorRunningActivity
import com.alvilio.horse.rungroup.ui.main.activity.selfstarting.SelfStartingActivity
import com.alvilio.horse.rungroup.ui.main.fragment.home.vm.HomeViewModel
import com.alvilio.horse.rungroup.ui.main.fragment.main.MainFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.AuthenticateFragment
import com.alvilio.horse.rungroup.ui.main.fragment.square.SquareFragment

class MainActivity : BaseActivity<ActivityMainBinding>() {
    var lastBackPressTime: Long = 0
    val homeViewModel: HomeViewModel by viewModels()

    val updateDialog by lazy { DialogHelper(mContext) }

    override fun initView() {
    }

    override fun initStatusBar() {
        homeViewModel.loadAppVersion(ScreenUtil.getVersionName(mContext))
    }

    override fun initLogic() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val navController = Navigation.findNavController(this@MainActivity, R.id.host_fragment)
                if(navController.currentDestination?.id == R.id.auxiliaryCertificationFragment
                    || navController.currentDestination?.id == R.id.certificateAuthenticationFragment){
                    FragmentStackManager.getInstance()?.popTo(AuthenticateFragment::class.java)
                } else if(navController.currentDestination?.id == R.id.enrollSuccessFragment
                    || navController.currentDestination?.id == R.id.cashierFragment){
                    FragmentStackManager.getInstance()?.popTo(SquareFragment::class.java)
                } else if(navController.currentDestination!!.id == R.id.payResultFragment){
                    LiveDataBus.instance.with("backAction", Int::class.java)
                        .postValue(0)
                } else if(navController.currentDestination?.id != R.id.mainFragment){
                    navController.navigateUp()
                } else {
                    // a MainFragment may consume the back press itself
                    var consumed = false
                    FragmentStackManager.getInstance()?.getFragments()?.forEach { fragment ->
                        if (fragment is MainFragment && fragment.handleBackPressed()) {
                            consumed = true
                        }
                    }
                    if (consumed) return
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        ToastUtils.showToast("再按一次退出程序")
                        lastBackPressTime = System.currentTimeMillis()
                    } else  {
                        finish()
                    }
                }
            }
        })
        observeEvents()
    }

    override fun initData() {
        FragmentStackManager.setup(this)
        statusViewUtil = LoadingDialog(this)
        if(isServiceRunning(mContext,OutdoorRunningService::class.java.name)){
            showExitDialog(1)
        } else if(isServiceRunning(mContext,IndoorRunningService::class.java.name)){
            showExitDialog(2)
        }
    }

    override fun initListener() {
    }

    private fun downloadApk(url: String) {
        val downloadUtil = AppSettings
        downloadUtil.prepare()
        val provider = PathProvider(applicationContext)
        val fileDir = provider.getDownloadPath()
        ImageCodecHelper.deleteFile("$fileDir/jm.apk")
        CallerLogger.logLong("文件路径：$fileDir/jm.apk")
        downloadUtil.download(
            saveToPublic = true,
            url = url,
            saveDirAbs = fileDir,
            fileName = "jm.apk"
        )
        downloadUtil.onProgress { p ->
            updateDialog.progressBar?.progress = p.toInt()
            updateDialog.progressText?.text = "$p%"
        }.onBytesProgress { finished, total ->
        }.onComplete { location, fileName, _ ->
            downloadUtil.removeTask(url)
            ToastUtils.showToast("下载完成")
            updateDialog.progressBar?.progress = 100
            updateDialog.progressText?.text = "100%"
            CallerLogger.logLong("下载路径=="+location+"/"+fileName)
            InstallUtil.install(this@MainActivity, "$location/$fileName")
        }.onError { e ->
            downloadUtil.release()
            ToastUtils.showToast("下载失败")
            CallerLogger.logLong("下载失败: ${e.message}")
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            homeViewModel.loadState
                .flowWithLifecycle(
                    lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect { state ->
                    when (state) {
                        is UiState.Loading -> {
                            statusViewUtil.showLoading(state.showFlag)
                        }
                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()
                        }
                        is UiState.Error -> {
                            statusViewUtil.showError(state.messageText)
                        }
                        is UiState.ShowToast -> {
                            statusViewUtil.showMessage(state.messageText)
                        }
                        is UiState.Hidden -> {
                            statusViewUtil.dismissLoading()
                        }
                    }
                }
        }

        homeViewModel.observeInActivity(this@MainActivity){ event->
            when (event) {
                is HomeAction.AppVersionAction -> {
                    val dlgHelper = this@MainActivity.updateDialog
                    dlgHelper.showUpdateDialog(event.response?.log?:"", event.response?.version?:"", if(event.response?.status == "normal" ) 1 else 0) { pos ->
                        if (pos == 1) {
                            downloadApk(event.response?.link?:"")
                        } else {
                            finish()
                        }
                    }
                }
            }
        }
    }

    private fun showExitDialog(type: Int) {
        val btnLeft = "忽略"
        val btnRight = "去设置"
        MessageDialog.Builder(this)
            .setTitle("提示")
            .setCancel(btnLeft)
            .setConfirm(btnRight)
            .setMessage(getString(R.string.app_name) + " 意外退出，为保证运动记录的准确性，请到设置页中设置[省电模式自启动权限]。")
            .setListener(object : MessageDialog.OnListener {
                override fun onCancel(dialog: BaseDialog?) {
                    super.onCancel(dialog)
                    if(type == 1){
                        startActivity(Intent(this@MainActivity, OutdoorRunningActivity::class.java))
                    } else{
                        startActivity(Intent(this@MainActivity, IndoorRunningActivity::class.java))
                    }
                }
                override fun onConfirm(dialog: BaseDialog?) {
                    val intent = Intent(mContext, SelfStartingActivity::class.java)
                    intent.putExtra(
                        "finishStartClassName",
                        if(type == 1) OutdoorRunningActivity::class.java.getName() else IndoorRunningActivity::class.java.getName()
                    )
                    startActivity(intent)
                }
            }).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppSettings.release()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        LiveDataBus.instance.with("wxCode", String::class.java).postValue(intent?.getStringExtra("code"))
    }
}
