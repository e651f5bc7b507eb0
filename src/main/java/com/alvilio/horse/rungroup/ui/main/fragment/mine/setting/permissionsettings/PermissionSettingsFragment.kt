/*
 * Settings screen that turns taps on five rows into navigation. initListener binds each row of the
 * view binding to a click handler. Four of these handlers open the same permission page through
 * PermissionPageUtils, and the fifth starts SelfStartingActivity. initView sets up the title bar
 * and its fixed title, and the remaining BaseFragment hooks are empty.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.permissionsettings

import android.content.Intent
import android.view.View
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.databinding.FragmentPermissionSettingsBinding
import com.alvilio.horse.rungroup.ui.main.activity.selfstarting.SelfStartingActivity
import permission.PermissionPageUtils

class PermissionSettingsFragment : BaseFragment<FragmentPermissionSettingsBinding>() {

    /**
     * The getter calls requireActivity on every access, so a handler throws if it runs while the
     * fragment is not attached.
     */
    private val hostActivity get() = requireActivity()

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "权限设置"
    }

    /**
     * The four permission handlers receive the tapped view but ignore it, so each row opens the
     * same page.
     */
    fun onPermissionOneClick(view: View) {
        PermissionPageUtils.openPermissionPage(hostActivity)
    }

    fun onPermissionTwoClick(view: View) {
        PermissionPageUtils.openPermissionPage(hostActivity)
    }

    fun onPermissionThreeClick(view: View) {
        PermissionPageUtils.openPermissionPage(hostActivity)
    }

    fun onPermissionFourClick(view: View) {
        PermissionPageUtils.openPermissionPage(hostActivity)
    }

    fun onSelfStartingClick(view: View) {
        startActivity(Intent(activity, SelfStartingActivity::class.java))
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        binding.settingBarLocal.setOnClickListener {
            onPermissionOneClick(it)
        }
        binding.settingBarCamera.setOnClickListener {
            onPermissionTwoClick(it)
        }
        binding.settingBarAlbum.setOnClickListener {
            onPermissionThreeClick(it)
        }
        binding.settingBarNotice.setOnClickListener {
            onPermissionFourClick(it)
        }
        binding.settingBarSelfStarting.setOnClickListener {
            onSelfStartingClick(it)
        }
    }

    override fun initOther() {
    }
}
