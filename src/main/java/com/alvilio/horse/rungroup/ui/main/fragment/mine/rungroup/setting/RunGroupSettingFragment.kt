/*
 * Shows a run group's avatar and name from the "runGroupData" argument and lets the user change
 * the avatar and name, open the join-setting and transfer screens, or disband the group. Avatar
 * picks go straight to the view model, while name and join-type changes arrive back through
 * LiveDataBus keys observed here. The view model's load state drives the loading dialog, and its
 * Saved or Dissolved events post refresh keys to the bus so other screens reload. Leaving the view
 * always posts "refreshRunGroupHome".
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.RunGroupData
import com.alvilio.horse.rungroup.databinding.FragmentRunGroupSettingBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.setting.vm.RunGroupSettingViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import event.UiEvent
import java.io.File
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import picker.ImagePickerLauncher
import app.util.ToastUtils

class RunGroupSettingFragment : BaseFragment<FragmentRunGroupSettingBinding>() {

    /**
     * Stays null when no argument was passed. In that case group ids reach the view model as null
     * and the views show nothing from it. onJoinTypeChanged changes this object, so the join and
     * transfer screens receive the latest joinInType.
     */
    private var runGroup: RunGroupData? = null

    /**
     * Kept as a field so the same launcher is reused for every avatar pick in onAvatarClick.
     */
    private val imagePicker = ImagePickerLauncher(this)

    private val viewModel by viewModels<RunGroupSettingViewModel>()

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "跑团设置"
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // Uses the same key that onJoinSettingClick and onTransferClick use when passing the group
        // on.
        runGroup = bundle?.getParcelable("runGroupData")
    }

    override fun initListener() {
        // This must be set before observeViewModel starts collecting, because every load state is
        // forwarded to this dialog.
        statusViewUtil = LoadingDialog(requireActivity())
        binding.coilImage.loadCircleImage(mContext, runGroup?.image, com.alvilio.horse.baselibrary.R.mipmap.head_pic)
        binding.settingBarRunGroupName.rightText = runGroup?.name
    }

    override fun initData() {
    }

    override fun initOther() {
        binding.coilImage.setOnClickListener(::onAvatarClick)
        binding.settingBarRunGroupName.setOnClickListener(::onNameClick)
        binding.settingBarJoinSetting.setOnClickListener(::onJoinSettingClick)
        binding.settingBarYJ.setOnClickListener(::onTransferClick)
        binding.btnDissolution.setOnClickListener(::onDisbandClick)

        // Observed with viewLifecycleOwner, so the subscription ends when the view is destroyed.
        LiveDataBus.instance.with("setRunGroupName", String::class.java)
            .observe(viewLifecycleOwner, ::onRunGroupNameSet)
        LiveDataBus.instance.with("joinTypeAction", String::class.java)
            .observe(viewLifecycleOwner, ::onJoinTypeChanged)

        observeViewModel()
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection when the view drops below STARTED and restarts
            // it when the view returns.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    // Mirror the load state in the loading dialog
                    when (state) {
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showContent()
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                }
        }
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is UiEvent.Saved -> {
                    // Avatar and name updates both go through updateUserProperty, so this event
                    // confirms either kind of change.
                    ToastUtils.showToast("操作成功，请等待审核结果")
                    LiveDataBus.instance
                        .with("refreshMyCreateRunGroup", String::class.java)
                        .postValue("")
                }
                is UiEvent.Dissolved -> {
                    ToastUtils.showToast("解散跑团成功")
                    // Posts the cancel key and then the refresh key before leaving, so no screen
                    // stays open for a group that no longer exists.
                    LiveDataBus.instance
                        .with("cancelMyCreateRunGroup", String::class.java)
                        .postValue("")
                    LiveDataBus.instance.with("refreshMyCreateRunGroup", String::class.java).postValue("")
                    findNavControllerForFragment().navigateUp()
                }
            }
        }
    }

    override fun initObserver() {
    }

    private fun onAvatarClick(view: View) {
        // Picks one image with cropping. The circle preview updates at once, before the upload
        // result is known.
        pickImagesFromFragment(imagePicker, multiSelect = false, enableCrop = true) { images ->
            binding.coilImage.loadCircleImage(mContext, images?.get(0)?.filePath ?: "", com.alvilio.horse.baselibrary.R.mipmap.head_pic)
            val avatarFile = File(images?.get(0)?.filePath?:"")
            // The same view model call handles both fields. Here the name is empty and the file is
            // set, while onRunGroupNameSet passes a null file and the new name.
            viewModel.updateUserProperty(avatarFile, UserPrefs.userIdProvider(), runGroup?.id, "")
        }
    }

    private fun onNameClick(view: View) {
        // Passes the label's current text, which may already hold a name set through the bus, so
        // the rename screen starts from what is shown.
        findNavControllerForFragment().navigateThrottled(R.id.action_changeRunGroupNameFragment, Bundle().apply { putString("runGroupName", binding.settingBarRunGroupName.rightText.toString()) })
    }

    private fun onJoinSettingClick(view: View) {
        findNavControllerForFragment().navigateThrottled(R.id.action_joinSettingFragment, Bundle().apply { putParcelable("runGroupData", runGroup) })
    }

    private fun onTransferClick(view: View) {
        findNavControllerForFragment().navigateThrottled(R.id.action_transferFragment, Bundle().apply { putParcelable("runGroupData", runGroup) })
    }

    private fun onDisbandClick(view: View) {
        MessageDialog.Builder(mContext)
            .setTitle("提示")
            .setMessage("您确定要解散该跑团吗？")
            .setCallback(object : MessageDialog.Callback {
                override fun onConfirm(dialog: BaseDialog?) {
                    // The group is dissolved only after the user confirms. Dismissing the dialog
                    // sends nothing.
                    viewModel.dissolveRunGroup(runGroup?.id)
                }
            })
            .show()
    }

    private fun onRunGroupNameSet(name: String?) {
        viewModel.updateUserProperty(null, UserPrefs.userIdProvider(), runGroup?.id, name ?: "")
        // The label changes right away, without waiting for the Saved event.
        binding.settingBarRunGroupName.rightText = name
    }

    private fun onJoinTypeChanged(action: String?) {
        // The safe call drops the change when no group was passed in.
        runGroup?.joinInType = action
    }

    override fun onDestroyView() {
        // Posted before super on every view teardown, whether or not anything changed, so the home
        // screen reloads.
        LiveDataBus.instance
            .with("refreshRunGroupHome", String::class.java)
            .postValue("")
        super.onDestroyView()
    }
}
