/*
 * Lets a user submit a notice for a run group, shows the group's current notice with a delete
 * action, and locks the editor while the user's own newer notice is pending. The group id comes
 * from the arguments, initObserver asks the view model for the notices, and results come back
 * through observeInFragment. A successful add or delete reloads the notices, so the screen is
 * always rebuilt by the RunGroupNoticeByStatus branch. That branch also sets noticeId, which the
 * delete dialog reads.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.notice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.bean.response.RunGroupNoticeData
import com.alvilio.horse.rungroup.databinding.FragmentSubmitNoticeBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.rungrouplist.vm.MyCreateRunGroupViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import app.dialog.LoadingDialog
import app.rungroup.result.RunGroupResult
import app.util.ToastUtils
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SubmitNoticeFragment : BaseFragment<FragmentSubmitNoticeBinding>() {

    private val viewModel: MyCreateRunGroupViewModel by viewModels()

    /**
     * Must be set by handleArguments before initObserver runs, because it is the only input to
     * every notice load.
     */
    private var runGroupId: Int? = null

    /**
     * Holds the id from the most recent load that had a current notice; an empty load leaves the
     * previous value in place.
     */
    private var noticeId: Int? = null

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "发布公告"
        titleBar_more_tv.apply { text = "发布" }.setOnClickListener {
            onPublishClicked(it)
        }
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // Bundle.getInt gives 0 when the key is missing, so null only happens when there is no
        // bundle at all.
        runGroupId = bundle?.getInt("runGroupId")
    }

    override fun initOther() {

        with(binding) {
            etNoticeContent.addTextChangedCallback {
                // Only updates the counter as text changes; the 100 shown here is not enforced in
                // this method.
                tvInputNumber.text = "${it.length}/100"
            }

            tvNoticeDel.setOnClickListener {
                showDeleteConfirm(it)
            }

            // 观察
            observeViewModel()

        }
    }

    override fun initData() {
        // The loadState collector uses this dialog, so it must be assigned before the first state
        // is emitted.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    override fun initObserver() {
        viewModel.loadGroupNotices(runGroupId)
    }

    override fun initListener() {
    }

    // 点击右上角“发布公告”
    private fun onPublishClicked(view: View) {
        // Returns early, without sending a request, when the call yields null.
        binding.etNoticeContent.getTextOrToast("请输入公告内容") ?: return
        viewModel.saveRunGroupNotice(
            RunGroupNoticeData(
                content = binding.etNoticeContent.trimEditText(),
                groupId = runGroupId,
                status = "waiting",
                userId = UserPrefs.userIdProvider()
            )
        )
    }

    /**
     * 删除公告确认弹窗
     */
    private fun showDeleteConfirm(v: View) {
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("您确定要删除当前公告吗？")
            .setListener(object : MessageDialog.Listener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Sends null if no load has yet shown a current notice.
                    viewModel.deleteRunGroupNotice(noticeId)
                }
            })
            .show()

    }

    private fun observeViewModel() {
        // 观察 loadState
        viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.STARTED)
            .onEach { loadState ->
                when (loadState) {
                    is UiState.Loading -> statusViewUtil.showLoading(loadState.showFlag)

                    is UiState.Error -> statusViewUtil.showError(loadState.messageText)

                    is UiState.ShowToast -> statusViewUtil.showToast(loadState.messageText)

                    is UiState.LoadingState -> statusViewUtil.showLoadingView()

                    is UiState.Hidden -> statusViewUtil.hideLoading()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // 分发 intent
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is RunGroupResult.RunGroupNoticeByStatus -> {
                    val notices = intent.response
                    // first holds the group's current notices and second holds the user's own; an
                    // empty list becomes null, so both cases take the same path.
                    val currentNotices = notices?.first?.takeIf { it.isNotEmpty() }
                    // Zero stands for no current notice, so any own notice with a positive
                    // createTime counts as newer.
                    var currentNoticeTime = 0
                    if (currentNotices != null) {
                        binding.lineCurrentNotice.showView()

                        binding.tvDQNoticeContent.setText(currentNotices[0].content)
                        currentNoticeTime = currentNotices[0].createTime ?: 0
                        noticeId = currentNotices[0].id
                    } else {
                        binding.lineCurrentNotice.hideView()
                        binding.tvDQNoticeContent.setText("")
                    }

                    val myNotices = notices?.second?.takeIf { it.isNotEmpty() }
                    if (myNotices != null) {
                        // For example, a current notice created at 1000 and an own notice at 1500
                        // lock the editor and disable publishing. At 800, or an equal 1000, the
                        // editor is cleared and enabled.
                        if (currentNoticeTime < (myNotices[0].createTime ?: 0)) {
                            titleBar_more_tv.isEnabled = false
                            binding.etNoticeContent.setText(myNotices[0].content)
                            binding.tvNoticeStatus.showView()
                            with(binding.etNoticeContent) {
                                isEnabled = false
                                // Puts the cursor at the end of the trimmed text.
                                setSelection(trimEditText().length)
                            }
                            // Returning here skips the reset block below, which only runs when the
                            // user has no notices of their own.
                            return@observeInFragment
                        } else {
                            titleBar_more_tv.isEnabled = true
                            binding.etNoticeContent.setText("")
                            binding.tvNoticeStatus.hideView()
                            with(binding.etNoticeContent) {
                                isEnabled = true
                            }
                            return@observeInFragment
                        }
                    }
                    titleBar_more_tv.isEnabled = true
                    binding.etNoticeContent.setText("")
                    binding.tvNoticeStatus.hideView()

                    with(binding.etNoticeContent) {
                        isEnabled = true
                    }
                }

                is RunGroupResult.AddRunGroupNotice -> {
                    ToastUtils.showToast("提交成功")
                    // Reloads so the pending notice shows up and the editor is locked.
                    viewModel.loadGroupNotices(runGroupId)
                }

                is RunGroupResult.DelRunGroupNoticeById -> {
                    ToastUtils.showToast("删除成功")
                    // Reloads so the deleted notice disappears and noticeId is refreshed.
                    viewModel.loadGroupNotices(runGroupId)
                }

                else -> {
                }
            }
        }
    }


}
