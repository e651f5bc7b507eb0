/*
 * Lets the user pick front and back certificate images, compress each one and submit both through
 * the view model. It also locks the form when the passed status or the user identity says no new
 * upload is allowed. Tapping an image view opens the picker, shows a preview, sets pickSide and
 * starts compressPhoto. The compressor callbacks store the result in frontFile or backFile, which
 * the commit button sends to uploadCertFiles. observeStates maps load states to the loading
 * dialog, and on the UploadFileTwoAddUserCertAction action it shows a toast and opens
 * AuthenticateFragment.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.certificateauthentication

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.galrirel.image.compress.library.compressor.PhotoCompressor
import com.galrirel.image.compress.library.bean.Photo
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.createImageConfig
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentCertificateAuthenticationBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.AuthenticateFragment
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.auxiliarycertification.vm.AuxiliaryCertificationViewModel
import app.action.usercert.UserCertAction
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import com.galrirel.image.compress.library.config.ImageConfig
import util.FragmentStackManager
import app.util.ToastUtils
import com.galrirel.image.compress.library.callback.PickerContract
import kotlinx.coroutines.launch
import picker.ImagePickerLauncher
import java.io.File

/**
 * The fragment is its own PickerListener, so both sides' compression results pass through its
 * onCompressSuccess and onCompressFailed, wrapped by compressPhoto.
 */
class CertificateAuthenticationFragment : BaseFragment<FragmentCertificateAuthenticationBinding>(),
    PickerContract.PickerListener {
    private val viewModel: AuxiliaryCertificationViewModel by viewModels()
    private var status: String? = null
    private var images: String? = null

    /**
     * Both values stay null when there are no arguments or the keys are missing; initListener
     * reads them to decide whether to lock the form.
     */
    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        status = arguments?.getString("status")
        images = arguments?.getString("images")
    }

    override fun initOther() {
        binding.frontImageView.setOnClickListener {
            // Only the first picked image is used, and an empty path is used when the list is
            // null. pickSide is set before compressPhoto because compressPhoto captures it.
            pickImagesFromFragment(imagePickerLauncher) { imgList ->
                binding.frontImageView.loadFile(imgList?.get(0)?.path ?: "", 8F)
                pickSide = 1
                compressPhoto(imgList?.get(0)?.path ?: "")
            }
        }
        binding.backImageView.setOnClickListener {
            pickImagesFromFragment(imagePickerLauncher) { imgList ->
                binding.backImageView.loadFile(imgList?.get(0)?.path ?: "", 8F)
                pickSide = 2
                compressPhoto(imgList?.get(0)?.path ?: "")
            }
        }

        // 提交证件照
        binding.commitButton.setOnClickListener {
            // The front is checked first, so when both sides are missing only the front-side toast
            // appears.
            if (frontFile == null) {
                ToastUtils.showToast("请上传证件正面")
                return@setOnClickListener
            }
            if (backFile == null) {
                ToastUtils.showToast("请上传证件反面")
                return@setOnClickListener
            }
            // The !! operators hold because both null checks above return early. The files are set
            // only by the compression callbacks, so a tap before compression finishes stops at
            // those checks.
            viewModel.uploadCertFiles(frontFile!!, backFile!!)
        }

        observeStates()
    }

    //1. 定义唯一的 ImageConfig
    private var imageConfig: ImageConfig? = null

    // 2. 图片压缩流程
    private var frontFile: File? = null
    private var backFile: File? = null
    //3. 初始化 ImagePickerLauncher
    private val imagePickerLauncher = ImagePickerLauncher(this)
    /**
     * Tells the shared compression callbacks which side a result belongs to, so it must be set
     * before compressPhoto starts. Each compression keeps the side it started for and sets it
     * again before the shared callbacks run.
     */
    private var pickSide = 1

    // PhotoCompressor 回调
    override fun onCompressSuccess(paths: ArrayList<Photo>?) {
        if (pickSide == 1) {
            // Uses the compressed path when it is non-empty and otherwise the original path,
            // taking only the first entry. A null list sets frontFile to null.
            frontFile = paths?.map { if (it.compressPath.isNullOrEmpty()) File(it.path) else File(it.compressPath) }?.get(0)
        } else {
            backFile = paths?.map { if (it.compressPath.isNullOrEmpty()) File(it.path) else File(it.compressPath) }?.get(0)
        }
    }

    /**
     * Failure is handled like success: each entry falls back to its original path when
     * compressPath is empty, so a failed compression still records a file for that side.
     */
    override fun onCompressFailed(paths: ArrayList<Photo>?, message: String?) {
        if (pickSide == 1) {
            frontFile = paths?.map { if (it.compressPath.isNullOrEmpty()) File(it.path) else File(it.compressPath) }?.get(0)
        } else {
            backFile = paths?.map { if (it.compressPath.isNullOrEmpty()) File(it.path) else File(it.compressPath) }?.get(0)
        }
    }

    private fun compressPhoto(filePath: String) {
        val photos = arrayListOf(Photo(filePath))
        // Captures the side at call time. For example, pick the front (side 1), then the back
        // (side 2) before the front finishes. The front's callback resets pickSide to 1 first, so
        // its result lands in frontFile.
        val side = pickSide
        val listener = object : PickerContract.PickerListener {
            override fun onCompressSuccess(paths: ArrayList<Photo>?) {
                pickSide = side
                this@CertificateAuthenticationFragment.onCompressSuccess(paths)
            }

            override fun onCompressFailed(paths: ArrayList<Photo>?, message: String?) {
                pickSide = side
                this@CertificateAuthenticationFragment.onCompressFailed(paths, message)
            }
        }
        // imageConfig is the one built in initListener, and the same config is reused for every
        // compression.
        PhotoCompressor.create(mContext, imageConfig, photos, listener).compress()
    }

    /** 统一收集 ViewModel 状态（Loading / Toast / Error / 成功跳转） */
    private fun observeStates() {

        // UiState 收集
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so loading and error views are not shown while the
            // view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { uiState ->
                    when (uiState) {
                        is UiState.Loading -> statusViewUtil.showLoading(uiState.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showDefaultLoading()
                        is UiState.Hidden -> statusViewUtil.hide()
                        is UiState.ShowToast -> statusViewUtil.showToast(uiState.messageText)
                        is UiState.Error -> statusViewUtil.showError(uiState.messageText)
                    }
                }
        }

        // Action 收集
        viewModel.observeInFragment(this) { action ->
           if (action is UserCertAction.UserCertListAction) {

            } else if (action is UserCertAction.UserCertTwoAction) {
           } else if (action is UserCertAction.AddUserCertTwoAction) {

           }
           else if (action is UserCertAction.UserDetailAction) {

           }
           else if (action is UserCertAction.UploadFileTwoAddUserCertAction) {

               // 上传 + 提交证件照成功
               ToastUtils.showToast("提交成功，请等待审核结果")
               // After a successful upload and submit, the stack manager opens the authenticate
               // page.
               FragmentStackManager.getInstance()?.openPage(AuthenticateFragment::class.java)

           }
        }
    }

    override fun initListener() {
        // The loading dialog created here is the statusViewUtil that the loadState collector in
        // observeStates drives.
        statusViewUtil= LoadingDialog(requireActivity())
        imageConfig = createImageConfig()
        // pass waiting 禁用上传按钮
        if(status=="pass"||status=="waiting"){
            binding.commitButton.isEnabled = false
            binding.commitButton.text=if(status=="pass") "已认证" else "审核中"

            binding.frontImageView.isEnabled = false
            binding.backImageView.isEnabled = false

            // images is comma-separated, with the front first and the back second. For example,
            // "a.jpg,b.jpg" loads a.jpg as the front and b.jpg as the back. "a.jpg" splits into
            // one part, so neither view loads and both keep their current content.
            val splits = images?.split(",")
            if (splits != null && splits.size > 1) {
                binding.frontImageView.loadWithNoOpCallback(splits[0], R.mipmap.icon_id_card_zm, 8F)
                binding.backImageView.loadWithNoOpCallback(splits[1], R.mipmap.icon_id_card_fm, 8F)
            } 
        }
        // 安全人员身份也 禁用上传按钮
        if(UserPrefs.identityProvider() == "security"){
            // This runs after the status check, so a "security" identity gets "已认证" even when the
            // status was "waiting". The image views stay enabled unless the status check disabled
            // them.
            binding.commitButton.isEnabled = false
            binding.commitButton.text="已认证"
        }
    }

    override fun initView() {
        initTitleBar()
        // The back button opens AuthenticateFragment through the stack manager rather than
        // returning to the previous page.
        titleBar_back_tv.setOnClickListener {
            FragmentStackManager.getInstance()?.openPage(AuthenticateFragment::class.java)
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }


}
