/*
 * Runs the identity-verification screen. Its button opens a dialog from DialogHelper, and the
 * dialog's callback value decides between loading certificate records through
 * AuxiliaryCertificationViewModel and going straight to auxiliary certification. The view model's
 * loadState flow drives the LoadingDialog that initListener assigns to statusViewUtil. Its
 * certificate-list action picks the next screen from the first record's status.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate

import app.action.usercert.UserCertAction
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.databinding.FragmentAuthenticateBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.authenticate.auxiliarycertification.vm.AuxiliaryCertificationViewModel
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.datastore.reader.UiState

class AuthenticateFragment : BaseFragment<FragmentAuthenticateBinding>() {
    /**
     * Scoped to this fragment, so it lives as long as the fragment does and not the activity.
     */
    private val auxiliaryViewModel by viewModels<AuxiliaryCertificationViewModel>()

    override fun initOther() {
        binding.btnAuthenticate.setOnClickListener {
            helper.showSuccessDialog{
                // A callback value of 1 starts a fetch whose result arrives as an action below.
                // Any other value skips the fetch and navigates directly.
                if (it==1){
                    auxiliaryViewModel.loadCertInfo()
                }else{
                    findNavControllerForFragment().navigateThrottled(R.id.action_auxiliaryCertificationFragment)
                }
            }
        }
        observeIntents()
    }

    fun observeIntents() {
        val loadState = auxiliaryViewModel.loadState
        // Mirror the view model's loading state in the base fragment's state dialog while started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED, so no dialog calls are made while the view is
            // stopped.
            loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { uiState ->
                when (uiState) {
                    is UiState.Loading -> statusViewUtil.showLoading(uiState.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Error -> statusViewUtil.showError(uiState.messageText)
                    is UiState.ShowToast -> statusViewUtil.showMessage(uiState.messageText)
                    is UiState.Hidden -> statusViewUtil.dismissLoading()
                    else -> {}
                }
            }
        }
        // Only UserCertListAction is handled. Any other action type matches no branch and has no
        // effect.
        auxiliaryViewModel.observeInFragment(this) { action ->
            when (action) {
                is UserCertAction.UserCertListAction -> {
                    // Only the first record counts. A null or empty response falls through to the
                    // elvis branch and opens certificate authentication without a bundle.
                    action.response?.takeIf { it.isNotEmpty() }?.let {
                            // For example, a status of "pass" opens certificate authentication
                            // with that status and the images, while "nopass" or "timeout" opens
                            // the error screen.
                            if (it[0].status!="nopass"&&it[0].status!="timeout"){
                                findNavControllerForFragment().navigateThrottled(
                                    R.id.action_certificateAuthenticationFragment,
                                    Bundle().apply {
                                        // Both values are passed as the record holds them. Status
                                        // here is never "nopass" or "timeout".
                                        putString("status", it[0].status)
                                        putString("images", it[0].images)
                                    }
                                )
                            }else{
                                findNavControllerForFragment().navigateThrottled(R.id.action_authenticateErrorFragment)
                            }
                    }?: findNavControllerForFragment().navigateThrottled(R.id.action_certificateAuthenticationFragment)

                }
            }
        }
    }

    override fun initView() {
        initTitleBar()
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        titleBar_title_tv.text = "身份认证"
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initListener() {
        // Replaces statusViewUtil with a dialog tied to the host activity. The loadState collector
        // in observeIntents calls this instance.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    /**
     * Lazy, so mContext is read on first use rather than when the fragment is constructed.
     */
    private val helper by lazy {
        DialogHelper(mContext)
    }
}
