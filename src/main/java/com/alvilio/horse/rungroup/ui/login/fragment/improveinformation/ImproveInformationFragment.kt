/*
 * Collects a sex choice, a height and a weight on one screen, checks that all three were picked,
 * and sends them to ImproveInformationViewModel as a PersonalInfoRequest. The choices are kept
 * only in the views' isSelected flags, which both the check and the request read. The view model's
 * load states drive statusViewUtil. When it emits ImproveInformationAction, the same view values
 * go to PreferenceStore before navigating onward. The title bar's more button navigates to that
 * same destination directly.
 */
package com.alvilio.horse.rungroup.ui.login.fragment.improveinformation

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.action3.ImproveAction
import app.datastore.reader.UiState
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.PreferenceStore
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.makeInvisible
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import com.alvilio.horse.rungroup.databinding.FragmentImproveInformationBinding
import com.alvilio.horse.rungroup.ui.login.fragment.improveinformation.vm.ImproveInformationViewModel
import kotlinx.coroutines.launch

/**
 * Description: 完善个人信息
 */
class ImproveInformationFragment :
    BaseFragment<FragmentImproveInformationBinding>() {

    /**
     * Lazy, so the DialogHelper is built from mContext only on the first picker tap.
     */
    private val pickerHelper by lazy {
        DialogHelper(mContext)
    }

    private val _viewModel: ImproveInformationViewModel by viewModels()

    override fun initView() {
        initTitleBar()
        titleBar_back_tv.makeInvisible()
        titleBar_more_tv.setOnClickListener {
            // Navigates without calling the view model, so nothing is written to PreferenceStore
            // on this path.
            lifecycleScope.launch {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_improveInfoNextFragment
                )
            }
        }
    }

    override fun initOther() {
        val binding = this.binding

        binding.lineNan.setOnClickListener { selectSex(1) }
        binding.lineNv.setOnClickListener { selectSex(2) }

        binding.tvHeight.setOnClickListener {
            pickerHelper.showHeightDialog { value ->
                binding.tvHeight.text = value
                // isSelected marks that a value was picked, and the Next handler checks this flag
                // rather than the text.
                binding.tvHeight.isSelected = true
            }
        }

        binding.tvWeight.setOnClickListener {
            pickerHelper.showWeightDialog { value ->
                binding.tvWeight.text = value
                binding.tvWeight.isSelected = true
            }
        }
        binding.imgNext.setOnClickListener {
            // The checks run in the order sex, height, weight, and only the first missing one
            // shows a toast; the handler then returns without calling the view model.
            if (!binding.tvNan.isSelected && !binding.tvNV.isSelected) {
                ToastUtils.showToast("请选择性别")
                return@setOnClickListener
            }
            if (!binding.tvHeight.isSelected) {
                ToastUtils.showToast("请选择身高")
                return@setOnClickListener
            }
            if (!binding.tvWeight.isSelected) {
                ToastUtils.showToast("请选择体重")
                return@setOnClickListener
            }


            // Gender is "1" when tvNan is selected and "0" otherwise; because the sex check
            // passed, otherwise means tvNV. Height and weight are the trimmed picker texts.
            _viewModel.updatePersonalInfo(
                PersonalInfoRequest(
                    gender = if (binding.tvNan.isSelected) "1" else "0",
                    tall = binding.tvHeight.trimTextView(),
                    weight = binding.tvWeight.trimTextView()
                )
            )
        }
        observeData()
    }

    private fun observeData() {
        // flowWithLifecycle collects only while the view is at least STARTED, and the coroutine
        // ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch {
            _viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is UiState.Error -> statusViewUtil.showError(it.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Loading -> statusViewUtil.updateLoading(it.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                        is UiState.Hidden -> statusViewUtil.hideLoading()
                    }
                }
        }

        // Values are read again from the views here, so they match the request only if the user
        // did not change them in the meantime.
        _viewModel.observeInFragment(this@ImproveInformationFragment) { intent ->
            when (intent) {
                is ImproveAction.ImproveInformationAction -> {
                    lifecycleScope.launch {
                        PreferenceStore.putValue(mContext, "weight", binding.tvWeight.trimTextView())
                        PreferenceStore.putValue(mContext, "tall", binding.tvHeight.trimTextView())
                        // Sex is stored as the Int 1 or 0, while the request sent it as the string
                        // "1" or "0".
                        PreferenceStore.putValue(
                            mContext,
                            "sex",
                            if (binding.tvNan.isSelected) 1 else 0
                        )
                        findNavControllerForFragment().navigateThrottled(R.id.action_improveInfoNextFragment)

                    }

                }

            }
        }
    }

    /**
     * A type of 1 selects the three Nan views and clears the three Nv views, and 2 does the
     * reverse. Any other value clears all six, so the Next check then fails on sex.
     */
    private fun selectSex(type: Int) {
        val binding = this.binding
        binding.tvNan.isSelected = type == 1
        binding.lineNan.isSelected = type == 1
        binding.ivNan.isSelected = type == 1

        binding.tvNV.isSelected = type == 2
        binding.lineNv.isSelected = type == 2
        binding.ivNV.isSelected = type == 2

    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initListener() {
        // Sets the statusViewUtil that the loadState collector in observeData drives.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    companion object {
        fun newInstance() =
            ImproveInformationFragment().apply {

            }
    }
}
