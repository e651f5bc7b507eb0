package com.alvilio.horse.rungroup.ui.main.activity.selfstarting

import android.content.ComponentName
import android.content.Intent
import com.alvilio.horse.baselibrary.base.BaseActivity
import com.alvilio.horse.rungroup.databinding.ActivitySelfStartingBinding
import app.navigation.openAppDetailsSettings

/**
 * Screen that sends the user to the app details settings so the auto-start permission for power
 * saving mode can be granted.
 */
class SelfStartingActivity : BaseActivity<ActivitySelfStartingBinding>() {

    override fun initView() {
        initTitleBar()
        titleBarTitleTv.text = "省电模式自启动权限"
        titleBarBackTv.setOnClickListener {
            onCloseClick()
        }
    }

    /**
     * Opens the activity named by the "finishStartClassName" extra, if there is one,
     * then closes this screen.
     */
    private fun onCloseClick() {
        val finishClassName = intent.getStringExtra("finishStartClassName")
        if (finishClassName.isNullOrEmpty()) {
            finish()
        } else {
            // The component uses this app's package name, so the extra must name an activity class
            // inside this app.
            val intent = Intent().apply {
                component = ComponentName(packageName, finishClassName)
            }
            startActivity(intent)
            finish()
        }
    }

    override fun initStatusBar() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initLogic() {
        binding.btnToSetting.setOnClickListener {
            mContext.openAppDetailsSettings()
        }
    }

    /**
     * Back follows the same path as the title bar button, so the activity named in the extra also
     * opens when the user presses back.
     */
    override fun onBackPressed() {
        onCloseClick()
    }
}
