/*
 * Lets the user search for run groups, keeps the queries as a history of tappable tags, and shows
 * the results in a refreshable list. When a search comes back empty, it falls back to a
 * recommended list. Every search trigger goes through searchRunGroups. That method records the
 * query in searchHistory, swaps the history panel for the refresh layout, saves the history in the
 * background and then asks the view model to load. observeIntents sends load states to
 * statusViewUtil, which initView assigns. It also routes ListLoaded results into searchAdapter and
 * Refreshed results into recommendAdapter. searchHistory is shared state: initView fills it, and
 * searching or clearing the history changes it.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup

import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.flowlayout.FlowLayout
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.nonBlankOrNull
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setOnSearchAction
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.SearchRunGroupAdapter
import com.alvilio.horse.rungroup.databinding.FragmentSearchRunGroupBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm.SearchRunGroupViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import dialog.MessageDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.PreferenceStore
import app.util.dataStore
import app.dialog.LoadingDialog
import com.alvilio.horse.rungroup.ui.main.fragment.square.searchrungroup.vm.SearchRunGroupState

/**
 * 搜索跑团
 */
class SearchRunGroupFragment : BaseFragment<FragmentSearchRunGroupBinding>() {

    /**
     * Stays null until initView sets it. Because it is a Set, repeating a query adds no second
     * tag. The later !! uses expect initView to have run first.
     */
    private var searchHistory: MutableSet<String>? = null

    /**
     * Holds the search results shown in recyclerView.
     */
    private val searchAdapter: SearchRunGroupAdapter by lazy {
        SearchRunGroupAdapter(mContext)
    }

    /**
     * A separate instance for the recommended groups shown in recyclerViewTJ, so a fallback list
     * never overwrites the search results.
     */
    private val recommendAdapter: SearchRunGroupAdapter by lazy {
        SearchRunGroupAdapter(mContext)
    }

    private val viewModel: SearchRunGroupViewModel by viewModels()

    override fun initObserver() {}

    override fun initData() {}

    override fun initOther() {

        // Tapping a history tag fills the box and puts the cursor at the end. It starts no search;
        // the user still has to confirm.
        binding.mFlowLayout.setItemClickListener(object : FlowLayout.OnItemClickListener {
            override fun onItemClick(v: View, content: String) {
                binding.toolbarTitle.etSearchContent.setText(content)
                binding.toolbarTitle.etSearchContent.setSelection(content.length)
                // Runs in the fragment's lifecycleScope, so the delayed keyboard request is
                // cancelled if the fragment is destroyed first.
                lifecycleScope.launch {
                    delay(500)
                    //弹出软键盘
                    showSoftInput(binding.toolbarTitle.etSearchContent)
                }
            }
        })

        //清空搜索历史
        binding.imgClearHistory.setOnClickListener { view ->
            MessageDialog.Builder(requireActivity())
                .setTitle("清空历史搜索")
                .setContent("您确定要清空历史搜索记录吗?")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(object : MessageDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog?) {
                    }

                    // Removes the stored key, then clears the same in-memory set in place. apply
                    // returns that set, so the flow layout receives it already empty.
                    override fun onConfirm(dialog: BaseDialog?) {
                        lifecycleScope.launch {
                            val key = stringPreferencesKey("runGroupHistory")
                            mContext.dataStore.edit {
                                it.remove(key)
                            }
                            binding.mFlowLayout.setData(searchHistory!!.apply {
                                clear()
                            })
                        }
                    }

                })
                .show()

        }

        // Opens the group home screen with the tapped item. isMyCreateRunGroup is true only when
        // the current user id equals the item's userId.
        searchAdapter.onItemClickListener = { _, position ->
            val bundle = Bundle().apply {
                putParcelable("runGroupData", searchAdapter.items[position])
                putBoolean(
                    "isMyCreateRunGroup",
                    UserPrefs.userIdProvider() == searchAdapter.items[position].userId
                )
            }
            findNavControllerForFragment().navigateThrottled(
                R.id.action_runGroupHomeFragment,
                bundle
            )
        }

        // Same navigation as the search list, but it reads from the recommended items.
        recommendAdapter.onItemClickListener = { _, position ->
            val bundle = Bundle().apply {
                putParcelable("runGroupData", recommendAdapter.items[position])
                putBoolean(
                    "isMyCreateRunGroup",
                    UserPrefs.userIdProvider() == recommendAdapter.items[position].userId
                )
            }
            findNavControllerForFragment().navigateThrottled(
                R.id.action_runGroupHomeFragment,
                bundle
            )
        }

        // Observers are registered last, after every click handler is in place.
        observeIntents()
    }

    override fun initListener() {
        binding.toolbarTitle.apply {
            titleBarBackTv.setOnClickListener { view ->
                hideKeyboard()
                this@SearchRunGroupFragment.findNavControllerForFragment().navigateUp()
            }

            // When nonBlankOrNull yields null, the handler returns and no search runs.
            titleBarMoreTv.setOnClickListener { view ->
                etSearchContent.trimEditText().nonBlankOrNull("请输入跑团名称/属地/id") ?: return@setOnClickListener
                searchRunGroups()
            }

            // Returns to the history panel: the search panel is shown, results and recommendations
            // are hidden, and the result list is emptied.
            imgClearHistoryContent.setOnClickListener { view ->
                etSearchContent.setText("")
                binding.lineSearchRunGroup.showView()
                binding.smartRefresh.hideView()
                binding.scrollView.hideView()
                searchAdapter.replaceItems(null)
            }

            // The clear icon and tvClear are visible only while the box holds text. tvClear simply
            // copies the icon's visibility.
            etSearchContent.addTextChangedCallback {
                imgClearHistoryContent.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
                root.findViewById<View>(R.id.tvClear)!!.visibility = imgClearHistoryContent.visibility
            }
            // The keyboard's search action uses the same hint text and the same search path as the
            // toolbar button.
            etSearchContent.setOnSearchAction("请输入跑团名称/属地/id") {
                searchRunGroups()
            }
        }
    }

    override fun initView() {

        // Binds loading, error and toast display to the refresh layout. The load-state collector
        // in observeIntents calls this for every UiState.
        statusViewUtil = LoadingDialog(
            requireActivity(),
            binding.smartRefresh
        )
        val historyValue = UserPrefs.runGroupHistoryProvider()

        // Checking for emptiness first matters because splitting an empty string gives one empty
        // element, which would show up as a blank tag.
        if (historyValue.isNotEmpty()) {
            // For example, "a,b,a" becomes the set {a, b} in first-seen order.
            searchHistory = historyValue.split(",").toMutableSet()
            binding.mFlowLayout.setData(searchHistory!!)
        } else {
            searchHistory = mutableSetOf()
        }

        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext),
            searchAdapter
        )

        //推荐跑团列表
        binding.recyclerViewTJ.setupRecyclerView(
            object : LinearLayoutManager(mContext) {
                // Scrolling is turned off in this layout manager, so the recommended list never
                // scrolls on its own.
                override fun canScrollVertically(): Boolean = false
            },
            recommendAdapter
        )

        binding.smartRefresh.apply {

            // Pulling down reruns the search for the current text.
            setOnRefreshListener {
                //下拉刷新
                loadRunGroups()
            }

            // Pulling up goes through filterRunGroups instead of searchRunGroups.
            setOnLoadMoreListener {
                //上拉加载更多
                loadRunGroups(false)
            }

            configureRefreshLayout()
        }
    }

    /**
     * firstLoad chooses between the two view-model calls. Both get the trimmed text and null as
     * the second argument.
     */
    private fun loadRunGroups(firstLoad: Boolean = true) {
        if (firstLoad) {
            viewModel.searchRunGroups(binding.toolbarTitle.etSearchContent.trimEditText(), null)
        } else {
            viewModel.filterRunGroups(binding.toolbarTitle.etSearchContent.trimEditText(), null)
        }
    }

    /** 观察 ViewModel State/Event，分发到 UI */
    private fun observeIntents() {

        val loadState = viewModel.loadState
        // Collection runs only while the view is at least STARTED and ends with the view's
        // lifecycle. After each state, the refresh offsets are reset.
        viewLifecycleOwner.lifecycleScope.launch {
            loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { uiState ->

                when (uiState) {
                    is UiState.Error -> statusViewUtil.showError(uiState.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Loading -> statusViewUtil.showLoading(uiState.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(uiState.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }

                binding.smartRefresh.resetRefreshOffsets()

            }
        }

        // Only ListLoaded and Refreshed change the lists; any other state is ignored.
        viewModel.observeInFragment(this) { intent ->
            when (intent) {

                is SearchRunGroupState.ListLoaded -> {

                    binding.smartRefresh.resetRefreshOffsets()

                    val items = intent.dataList
                    searchAdapter.replaceItems(items)

                    // A non-null empty list triggers loadAllRunGroups. A null list does not,
                    // because the test is == true.
                    if (items?.isEmpty() == true) {
                        viewModel.loadAllRunGroups()
                    }
                }

                is SearchRunGroupState.Refreshed -> {
                    // Showing the scroll view here also hides the result list.
                    binding.smartRefresh.hideView()
                    binding.scrollView.showView()

                    val items = intent.dataList

                    // If the list is empty or null, the header and divider are hidden, but the
                    // adapter keeps its previous recommended items.
                    if (items?.isNotEmpty() == true) {
                        binding.viewTuijian.showView()
                        binding.lineTuijian.showView()
                        recommendAdapter.replaceItems(items)
                    } else {
                        binding.viewTuijian.hideView()
                        binding.lineTuijian.hideView()
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * The steps run in this order: add the query, redraw the tags, switch panels, start the save,
     * then load. With history {a, b}, searching "c" saves "a,b,c".
     */
    private fun searchRunGroups() {
        searchHistory?.add(binding.toolbarTitle.etSearchContent.trimEditText())
        binding.mFlowLayout.setData(searchHistory!!)
        binding.lineSearchRunGroup.hideView()
        binding.smartRefresh.showView()
        binding.scrollView.hideView()

        // The save runs in its own coroutine, so loadRunGroups does not wait for it.
        lifecycleScope.launch {
            PreferenceStore.putValue(
                mContext,
                "runGroupHistory",
                searchHistory!!.joinToString(",")
            )
        }
        loadRunGroups()
    }

}
