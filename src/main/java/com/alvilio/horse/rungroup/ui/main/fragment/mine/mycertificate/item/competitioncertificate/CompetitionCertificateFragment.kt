/*
 * Lists one certificate type for one user as a two-column grid, with pull-to-refresh and
 * load-more. newInstance stores the type and user id as arguments, handleArguments reads them
 * back, and onLazyLoad makes the first request when the tab is first loaded. The view model
 * reports progress through its loadState flow, which drives a LoadingDialog, and reports results
 * as actions. A loaded list replaces the grid; a deletion shows a toast and reloads. Tapping a
 * certificate opens its image dialog, and delete first asks for confirmation.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.item.competitioncertificate

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.certificate2.CertificateAction
import app.datastore.reader.UiState
import app.dialog.DialogHelper
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.saveViewAsImage
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.adapter.MyCertificateAdapter
import com.alvilio.horse.rungroup.databinding.FragmentCompetitionCertificateBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mycertificate.vm.MyCertificateViewModel
import dialog.MessageDialog
import kotlinx.coroutines.launch

/**
 * One tab of 我的证书: type 1 赛事证书, type 2 成绩证书, listed by cert_type for the given user.
 */
class CompetitionCertificateFragment : BaseLazyFragment<FragmentCompetitionCertificateBinding>() {

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_USER_ID = "userId"
        /**
         * Use newInstance so the arguments exist. Without a bundle, type falls back to 1 and
         * userId stays null.
         */
        fun newInstance(type: Int, userId: Int): CompetitionCertificateFragment {
            return CompetitionCertificateFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)
                    putInt(ARG_USER_ID, userId)
                }
            }
        }
    }

    /**
     * The type is sent to the view model as its string, for example "1".
     */
    private var type = 1
    /**
     * This is compared with the current user's id to decide whether the dialog allows editing.
     */
    private var userId: Int? = null
    private val viewModel: MyCertificateViewModel by viewModels()
    /**
     * The adapter and dialog helper are created on first use, once mContext is available.
     */
    private val adapter by lazy { MyCertificateAdapter(mContext) }
    private val dialogHelper by lazy { DialogHelper(mContext) }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // getInt returns 0 for a missing key. So a bundle without "type" gives 0, and the fallback
        // of 1 applies only when there is no bundle at all.
        type = bundle?.getInt(ARG_TYPE) ?: 1
        userId = bundle?.getInt(ARG_USER_ID)
    }

    override fun initView() {
    }

    override fun initListener() {
        // statusViewUtil must be set before initOther starts collecting loadState, because every
        // state is passed to it.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.recyclerView.setupRecyclerView(GridLayoutManager(mContext, 2), adapter)
        binding.smartRefresh.apply {
            // A pull reloads through refreshCertificates. A load-more call passes false and takes
            // the fetchCertificates path.
            setOnRefreshListener { loadCertificates() }
            setOnLoadMoreListener { loadCertificates(false) }
            configureRefreshLayout()
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
        // The certificate is read from the adapter at tap time, so the position refers to the list
        // currently shown.
        adapter.onItemClickListener = { _, position ->
            val certificate = adapter.items[position]
            dialogHelper.showImagePickerDialog(
                qr_https = certificate.images,
                name = certificate.name,
                // Only one's own certificates can be deleted or saved.
                isEdit = userId == UserPrefs.userIdProvider(),
                delImageFile = {
                    dialogHelper.dismissDialog()
                    MessageDialog.Builder(requireActivity())
                        .setTitle("提示")
                        .setMessage("您确定要删除该证书吗？")
                        .setListener(object : MessageDialog.DialogListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                // The outcome comes back as CertificateDeleted in the action
                                // observer below.
                                viewModel.deleteCertificate(certificate.id)
                            }
                        })
                        .show()
                },
                downImageFile = { view -> view.saveViewAsImage(mContext) { dialogHelper.dismissDialog() } },
                changeImageFile = { dialogHelper.dismissDialog() }
            )
        }
        // Collection runs only while the view is at least STARTED and restarts when it comes back.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
                // The refresh layout's offsets are reset after every state, whether loading,
                // error, toast or hidden.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        viewModel.observeInFragment(this) { action ->
            when (action) {
                is CertificateAction.CertificateLoaded -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The adapter's items become exactly the action's list. A null or empty list
                    // shows the no-data view.
                    adapter.replaceItems(action.response)
                    binding.lineNoData.visibility =
                        if (action.response.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                is CertificateAction.CertificateDeleted -> {
                    ToastUtils.showToast("删除成功")
                    // After a deletion the list reloads through the refresh path, so the removed
                    // certificate disappears.
                    loadCertificates()
                }
            }
        }
    }

    override fun onLazyLoad() {
        // The first request waits for the lazy load, not for initData.
        loadCertificates()
    }

    private fun loadCertificates(isRefresh: Boolean = true) {
        if (isRefresh) {
            // userId may be null here, which happens when the fragment had no bundle.
            viewModel.refreshCertificates(type.toString(), userId)
        } else {
            viewModel.fetchCertificates(type.toString(), userId)
        }
    }
}
