/*
 * Completes a user's profile by having them pick a cropped avatar and enter a nickname, then
 * handing both to ImproveInformationViewModel to upload and save. A tap on the avatar stores the
 * picked image path in avatarPath, and the commit button reads that field back. Two observers
 * react to the view model: loadState drives the shared loading dialog, and
 * ImproveInformationAction opens MainActivity and finishes the host activity.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.improveinformation.next

import app.action3.ImproveAction
import android.content.Intent
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alvilio.horse.baselibrary.R
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.makeInvisible
import com.alvilio.horse.baselibrary.viewext.nonBlankOrNull
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.databinding.FragmentImproveInfoNextBinding
import com.alvilio.horse.rungroup.ui.login.fragment.improveinformation.vm.ImproveInformationViewModel
import com.alvilio.horse.rungroup.ui.main.MainActivity
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import picker.ImagePickerLauncher
import app.datastore.reader.UiState
import java.io.File

class ImproveInfoNextFragment : BaseFragment<FragmentImproveInfoNextBinding>() {
    /**
     * Scoped to this fragment through viewModels(), so its state lasts only as long as the
     * fragment.
     */
    private val viewModel: ImproveInformationViewModel by viewModels()
    private val pickerLauncher = ImagePickerLauncher(this)
    /**
     * Stays null until an image is picked, so the commit check rejects a submit made before any
     * pick.
     */
    private var avatarPath: String? = null

    override fun initOther() {
        // 头像点击
        avatarClick()
        // 提交
        binding.btnCommit.setOnClickListener {
            // 检查头像是否已选择
            if (avatarPath.nonBlankOrNull("请上传头像") == null) return@setOnClickListener
            // 检查昵称是否已输入
            if (binding.etNickName.getTextOrToast("请输入您的昵称") == null) return@setOnClickListener
            // 提交更新用户信息
            viewModel.uploadFileAndUpdateInfo(File(avatarPath!!), binding.etNickName.trimEditText())
        }
        // The loadState collector uses statusViewUtil on every emission, so initListener has to
        // have created the dialog before the first state arrives.
        observeUserInfo()
    }

    private fun avatarClick() {
        binding.coilImage.setOnClickListener {
            // Single selection means only the first entry of the result list is used.
            pickImagesFromFragment(launcher = pickerLauncher, multiSelect = false, enableCrop = true) { value ->
                value?.let {
                    binding.coilImage.loadCircleImage(
                        mContext,
                        value[0]?.imageUrl ?: "",
                        R.mipmap.head_pic
                    )
                    // A missing URL is stored as an empty string, not null.
                    avatarPath = value[0]?.imageUrl ?: ""
                }
            }
        }
    }

    override fun initView() {
        initTitleBar()
        titleBar_back_tv.makeInvisible()
        // This leaves for MainActivity without submitting the form, and finishing the activity
        // keeps Back from returning to it.
        titleBar_more_tv.setOnClickListener {
            startActivity(Intent(activity, MainActivity::class.java))
            activity?.finish()
        }
    }

    /*注册观察者*/
    private fun observeUserInfo() {
        // 监听 UI 状态
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so the dialog is not driven
            // while the view is in the background.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Hidden -> statusViewUtil.hideLoading()
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    }
                }
        }
        // The view model sends ImproveInformationAction to this fragment, which then moves on to
        // the main screen.
        viewModel.observeInFragment(
            fragment = this
        ) { intent ->
            when (intent) {
                is ImproveAction.ImproveInformationAction -> {
                    // The activity is finished as well, so Back does not lead back to the profile
                    // form.
                    startActivity(Intent(activity, MainActivity::class.java))
                    activity?.finish()
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    override fun initListener() {
        // Creates the loading dialog that the loadState collector shows and hides.
        statusViewUtil = LoadingDialog(requireActivity())
    }


}
