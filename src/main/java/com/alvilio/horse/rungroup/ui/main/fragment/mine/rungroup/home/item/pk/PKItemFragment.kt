/*
 * Shows a paged list of PK activities for one run group, switching between a "create" and a "join"
 * mode, and lets the user open an item's detail screen or swipe to delete it. Arguments from
 * newInstance are read in handleArguments into fields that later steps use for loading, navigation
 * and menu rules. Refresh, load-more, tab taps and deletions all go through loadFirstPage, which
 * passes runGroupId and the current mode to PKItemViewModel. Results come back on two streams
 * handled in observeViewModel: a UiState flow drives the loading dialog, and PKItemEvent values
 * fill the adapter or start a reload.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.pk

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.GarmeTraAdapter
import com.alvilio.horse.rungroup.databinding.FragmentPkItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.pk.vm.PKItemViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import event.PKItemEvent
import kotlinx.coroutines.launch
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import com.galrirel.recycleview.swipe.SwipeMenuCreator
import com.galrirel.recycleview.swipe.SwipeMenuItem
import com.galrirel.recycleview.swipe.SwipeMenuItemClickListener
import app.util.ScreenUtil
import app.util.ToastUtils

class PKItemFragment :
    BaseLazyFragment<FragmentPkItemBinding>() {
    private val adapter: GarmeTraAdapter by lazy { GarmeTraAdapter(activity2) }
    private val viewModel: PKItemViewModel by viewModels()

    /**
     * Set from the arguments; when false the submit button is hidden and the swipe delete menu is
     * never built.
     */
    private var isRegimental = false
    /**
     * Stays 0 when no group id was supplied, because newInstance stores 0 for a null groupId and
     * getInt also falls back to 0.
     */
    private var runGroupId = 0
    private var isLeagueMember = false

    /**
     * Holds either "create" or "join" and is passed to every load, so a tab switch changes which
     * list the view model is asked for.
     */
    private var mode: String = "create"


    companion object {
        const val ARG_INFO_ENTITY_KEY = "arg_info_entity"
        const val GROUP_ID_KEY = "groupId"
        const val LEAGUE_MEMBER_KEY = "leagueMember"
        /**
         * The three values are stored under the companion keys so handleArguments can read them
         * back after the fragment is recreated.
         */
        fun newInstance(isRegimental: Boolean, groupId: Int?, isLeagueMember: Boolean): PKItemFragment {
            val fragment = PKItemFragment()
            val args = Bundle()
            args.putBoolean(ARG_INFO_ENTITY_KEY, isRegimental)
            args.putInt(GROUP_ID_KEY, groupId ?: 0)
            args.putBoolean(LEAGUE_MEMBER_KEY, isLeagueMember)
            fragment.arguments = args
            return fragment
        }
    }

    // true reloads the list, false loads the next page
    fun loadFirstPage(showLoading: Boolean = true) {
        // True calls loadGroups and false calls loadPkItems, both with the same group id and
        // current mode.
        if (showLoading) {
            viewModel.loadGroups(runGroupId, mode)
        } else {
            viewModel.loadPkItems(runGroupId, mode)
        }
    }


    override fun initObserver() {
        binding.apply {
            smartRefresh.setOnRefreshListener { loadFirstPage() }
            smartRefresh.setOnLoadMoreListener {
                loadFirstPage(false)
            }
            smartRefresh.configureRefreshLayout()
        }
    }

    override fun initOther() {
        binding.apply {
            btnSubmitActivity.setOnClickListener {
                // 这里判断一下是否是审核中和被驳回
                if (UserPrefs.runGroupStatus != "normal") {
                    ToastUtils.showToast("跑团" + (if (UserPrefs.runGroupStatus == "waiting") "正在审核中" else "被驳回了") + ",无法发起活动")
                    return@setOnClickListener
                }
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_releaseActivityFragment,
                    args =  bundleOf("runGroupId" to runGroupId)
                )
            }
            tvRunGroupCreate.setOnClickListener {
                tvRunGroupCreate.isSelected = true
                tvRunGroupJoin.isSelected = false
                mode = "create"
                // Clearing the adapter and showing the empty line first keeps the previous mode's
                // items from showing while the new mode loads.
                adapter.replaceItems(null)
                binding.lineNoData.showView()
                loadFirstPage()
            }
            tvRunGroupJoin.setOnClickListener {
                tvRunGroupJoin.isSelected = true
                tvRunGroupCreate.isSelected = false
                mode = "join"
                adapter.replaceItems(null)
               binding.lineNoData.showView()
                loadFirstPage()
            }
            // A pk whose pkType is "point" opens the point detail screen; any other type,
            // including a null pk, opens the general one, and the pk object itself is passed as
            // "garmeTraData".
            adapter.onItemClickListener = {_,position ->
                findNavControllerForFragment().navigateThrottled(
                    if (adapter.data[position].pk?.pkType == "point") {
                        R.id.action_pointPKGameDetailsFragment
                    } else {
                        R.id.action_pkGameDetailsFragment
                    },
                    args =  bundleOf("runGroupId" to runGroupId, "isRegimental" to isRegimental, "isLeagueMember" to isLeagueMember,"garmeTraData" to adapter.data[position].pk)
                )
            }

            observeViewModel()
        }
    }

    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        isRegimental = args?.getBoolean(ARG_INFO_ENTITY_KEY, false) ?: false
        // getInt already returns 0 for a missing key, so the elvis only covers a null Bundle.
        runGroupId = args?.getInt(GROUP_ID_KEY) ?: 0
        isLeagueMember = args?.getBoolean(LEAGUE_MEMBER_KEY) ?: false
    }


    override fun initListener() {
        if (!isRegimental) {
            binding.btnSubmitActivity.hideView()
        }
        // The search row is shown only to league members and removed from layout otherwise.
        binding.lineSearchRunGroup.setVisibility(if (isLeagueMember) View.VISIBLE else View.GONE)
        binding.tvRunGroupCreate.isSelected = true

        // The state collector in observeViewModel calls statusViewUtil, so it must be assigned
        // before the first UiState is collected.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)

        // The creator runs as rows get their menus, so it reads isRegimental and mode at that
        // moment; in "join" mode, or for non-regimental users, the right menu stays empty and
        // nothing can be swiped open.
        val mSwipeMenuCreator =
            SwipeMenuCreator { _, swipeRightMenu, _ ->
                // 1. MATCH_PARENT 自适应高度，保持和 Item 高度一致; 2. 指定具体的高，比如 80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                if (isRegimental && mode == "create") {
                    val deleteItem = SwipeMenuItem(activity2)
                    deleteItem.setText("删除")
                    deleteItem.setTextColor(ContextCompat.getColor(activity2, R.color.white))
                    deleteItem.setWidth(ScreenUtil.dp2px(activity2, 60F))
                    deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    deleteItem.setBackground(R.drawable.shape_message_delete_tip)
                    swipeRightMenu.addMenuItem(deleteItem) // 添加一个按钮到右侧菜单。
                }
            }

        val mItemMenuClickListener =
            SwipeMenuItemClickListener { menuBridge ->
                menuBridge.closeMenu()
                // The item is read when the menu is tapped, not when the user confirms.
                val bean = adapter.data[menuBridge.adapterPosition]
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("您确定要删除该活动吗？")
                    .setListener(object: MessageDialog.OnListener{
                        override fun onConfirm(dialog: BaseDialog?) {
                            // The id may be null when the item has no pk, and it is passed to
                            // deleteItem unchanged.
                            viewModel.deleteItem(bean.pk?.id)
                        }

                    })
                    .show()
            }

        binding.recyclerView.setSwipeMenuCreator(mSwipeMenuCreator)
        binding.recyclerView.setSwipeMenuItemClickListener(mItemMenuClickListener)
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(activity2),adapter
        )
    }

    override fun initData() {

    }

    /**
     * The first lazy load uses the default "create" mode, matching the create tab selected in
     * initListener.
     */
    override fun onLazyLoad() {
        // 加载数据
        loadFirstPage()
    }

    override fun initView() {
    }


    /**
     * Collection starts on the view lifecycle scope, so it stops when the view is destroyed and a
     * new view starts its own collection.
     */
    fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and restarts on return, so views are not touched
            // while the view is stopped.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
                // Offsets are reset after every state, so a refresh or load-more header is
                // released whatever the outcome was.
                binding.smartRefresh.resetRefreshOffsets()
            }
        }
        viewModel.observeInFragment(this) { event ->
            when (event) {
                is PKItemEvent.Loaded -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The run image is set before the items are replaced, so rows bound by
                    // replaceItems can use it.
                    adapter.setRunImage(viewModel.imageUrl)
                    adapter.replaceItems(event.items)
                    // A null list counts as size 0, so both null and empty results show the
                    // no-data line; for example three items hide it.
                    binding.lineNoData.visibility = if ((event.items?.size ?: 0) > 0) View.GONE else View.VISIBLE
                }
                is PKItemEvent.Deleted -> {
                    ToastUtils.showToast("删除成功")
                    // After a deletion the current mode's list is reloaded through the showLoading
                    // path, so the removed item drops out of the list.
                    loadFirstPage()
                }
            }
        }
    }
}
