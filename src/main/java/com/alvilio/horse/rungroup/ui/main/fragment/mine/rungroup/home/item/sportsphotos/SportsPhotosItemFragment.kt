/*
 * Shows a three-column grid of a run group's sports photos with pull-to-refresh, load-more,
 * preview, submission and multi-select deletion. Arguments read in handleArguments set the group
 * id and whether the manage controls are offered, and those two values shape every loadPhotos
 * request. Photos load lazily, again on refresh, on the "refreshRunGroupPhoto" bus event and after
 * a delete finishes. The view model reports through two channels: loadState drives the status
 * views, while its fragment observer delivers either a loaded list, which replaces the adapter
 * items, or a delete result, which triggers a reload.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.SportsPhotosAdapter
import com.alvilio.horse.rungroup.databinding.FragmentSportsPhotosItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos.vm.SportsPhotosItemViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import photosstate.SportsPhotosUiState
import preview.PhotoPreview
import app.util.ToastUtils

class SportsPhotosItemFragment :
    BaseLazyFragment<  FragmentSportsPhotosItemBinding>() {
    /**
     * Read from the arguments. When false, the manage bar is hidden and loads are filtered to
     * status "normal"; when true, no status filter is sent.
     */
    private var isRegimental = false
    /**
     * Stays 0 when no group id was supplied; it is passed to every load and to the submit screen.
     */
    private var groupId = 0
    private val adapter by lazy { SportsPhotosAdapter(mContext) }
    private val viewModel: SportsPhotosItemViewModel by viewModels()


    // 懒加载：加载照片
    override fun onLazyLoad() {
        loadPhotos()
    }

    override fun initData() {

    }

    override fun initListener() {
        if (!isRegimental) {
            binding.manageSubmitLayout.hideView()
        }
        // The status helper is bound to the refresh layout here, and the loadState collector
        // reports into it.
        statusViewUtil = LoadingDialog(requireActivity(), binding.refreshLayout)
        binding.swipeRecyclerView.setupRecyclerView(GridLayoutManager(mContext, 3), adapter)

        // 设置刷新监听
        binding.refreshLayout.run {
            // A pull refresh goes through loadImages, while load-more passes false so loadPhotos
            // calls refreshImages instead.
            setOnRefreshListener { loadPhotos() }
            setOnLoadMoreListener { loadPhotos(false) }
            configureRefreshLayout()
        }
    }


    override fun initView() {
    }

    override fun initOther() {
        // 管理按钮
        binding.manageButton.setOnClickListener {
            // Entering manage mode swaps the two bars and redraws every cell so the adapter can
            // show its selection state; the cancel button reverses both steps.
            binding.manageSubmitLayout.hideView()
            binding.manageLayout.showView()
            adapter.selectionMode = true
            adapter.notifyDataSetChanged()
        }

        // 取消按钮
        binding.cancelButton.setOnClickListener {
            binding.manageSubmitLayout.showView()
            binding.manageLayout.hideView()
            adapter.selectionMode = false
            adapter.notifyDataSetChanged()
        }
        // 提交按钮
        binding.submitButton.setOnClickListener {
            // Submitting is allowed only while the group status is "normal". A value of "waiting"
            // gives the under-review toast, any other value gives the rejected toast, and
            // navigation is skipped in both cases.
            if (UserPrefs.runGroupStatus != "normal") {
                val tips = when (UserPrefs.runGroupStatus) {
                    "waiting" -> "正在审核中"
                    else -> "被驳回了"
                }
                ToastUtils.showToast("跑团${tips},无法发布照片")
                return@setOnClickListener
            }
            // The group id is passed under "groupId" so the album submission screen knows which
            // group it belongs to.
            val navController = findNavControllerForFragment()
            navController.navigateThrottled(
                R.id.action_submitAlbumFragment,
                Bundle().apply {
                    putInt("groupId", this@SportsPhotosItemFragment.groupId)
                }
            )
        }

        binding.deleteButton.setOnClickListener {
            // Only items whose isChecked is exactly true count; with none selected, a toast is
            // shown instead of the dialog.
            val selected = adapter.items.filter { it.isChecked == true }
            if (selected.isNotEmpty()) {
                MessageDialog.Builder(mContext)
                    .setTitle("提示")
                    .setMessage("您确定要删除这些照片吗？")
                    .setListener(object : MessageDialog.OnListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            // A photo with no id is sent as 0, and nothing is deleted until the
                            // user confirms.
                            val selectedIds = selected.map { it.id ?: 0 }
                            viewModel.deleteImages(selectedIds)
                        }
                    })
                    .show()
            } else {
                ToastUtils.showToast("请选择要删除的照片")
            }
        }

        // 照片点击事件
        adapter.clickListener = (object : SportsPhotosAdapter.OnPhotoClickListener {
            override fun onPhotoClick(position: Int) {
                // The preview receives every item's image in adapter order, with a missing image
                // as an empty string, so position points at the same photo in both lists.
                PhotoPreview.show(
                    adapter.context,
                    adapter.items.map { it.image ?: "" },
                    position,
                    false
                )
            }
        })

        // 监听刷新跑团照片事件
        LiveDataBus.instance.with("refreshRunGroupPhoto", String::class.java).observe(viewLifecycleOwner) {
           // Any value posted on this bus key triggers a full reload while the view is alive.
           loadPhotos()
        }
        // 观察加载状态与照片列表
        observeDeleteResult()
    }

    override fun initObserver() {
    }

    override fun handleArguments(bundle: android.os.Bundle?) {
        super.handleArguments(bundle)
        // With no arguments, isRegimental stays false and groupId stays 0.
        isRegimental = bundle?.getBoolean(ARG_INFO_ENTITY_KEY, false) ?: false
        groupId = bundle?.getInt(GROUP_ID_KEY) ?: 0
    }

    /**
     * 观察加载状态，加载成功显示列表，删除成功刷新列表
     */
    private fun observeDeleteResult() {
        // 观察 UiState
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes on return, so status views are never
            // updated while the view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // Each state maps to one status-view call, and the refresh layout is reset
                    // after every state so its spinners stop whatever the outcome.
                    when (it) {
                        is UiState.Error -> statusViewUtil.showError(it.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                    binding.refreshLayout.resetRefreshOffsets()
                }
        }

        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is SportsPhotosUiState.Loaded -> {
                    // The whole list is replaced rather than appended. The empty view is shown
                    // when images is null or its size is 0.
                    binding.refreshLayout.resetRefreshOffsets()
                    // 设置数据
                    adapter.replaceItems(intent.images)
                    // 更新空布局
                    binding.noDataLayout.visibility =
                        if ((intent.images?.size ?: 0) > 0) View.GONE else View.VISIBLE
                }

                is SportsPhotosUiState.Done -> {
                    // A finished delete reloads from the start so the removed photos leave the
                    // grid.
                    ToastUtils.showToast("删除成功")
                    loadPhotos()
                }

            }
        }
    }


    /**
     * Both branches send the same group id and status filter; clear only chooses which view model
     * method is called.
     */
    fun loadPhotos(clear: Boolean = true) {
        if (clear) {
            viewModel.loadImages(
                groupId,
                status = if (!isRegimental) "normal" else null
            )
        } else {
            viewModel.refreshImages(
                groupId,
                status = if (!isRegimental) "normal" else null
            )
        }
    }

    companion object {
        const val ARG_INFO_ENTITY_KEY = "arg_info_entity"
        const val GROUP_ID_KEY = "groupId"

        /**
         * A null group id is stored as 0, so every fragment built here carries both argument keys.
         */
        fun newInstance(isRegimental: Boolean, groupId: Int?): SportsPhotosItemFragment {
            val fragment = SportsPhotosItemFragment()
            val args = Bundle().apply {
                putBoolean(ARG_INFO_ENTITY_KEY, isRegimental)
                putInt(GROUP_ID_KEY, groupId ?: 0)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
