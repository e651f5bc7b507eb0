/*
 * Shows a ranking screen with three boards picked by rankType: full marathon (0), half marathon
 * (1) and running volume (2, the default). Tab taps, the gender picker, the month picker and the
 * refresh layout all lead to fetchRanking. It reads the shared fields rankType, dateRange and
 * selectedMonth and the gender text, records whether the call is a refresh, and asks
 * RankingViewModel for a page. Results come back through observeData: a loading-state flow drives
 * statusViewUtil, and ranking states fill the top-three header, the list below it and tvYurCJ.
 * dateRange and selectedMonth start empty and are first filled with the current month in
 * initListener.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.ranking

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.dialog.DateDialog
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.RunningVolumeAdapter
import com.alvilio.horse.rungroup.adapter.WholeHalfHorseAdapter
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.bean.response.VTotalRunData
import com.alvilio.horse.rungroup.databinding.FragmentRankingBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.vm.RankingViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import dialog.ChoiceDialog
import app.navigation.applySizeSpan
import state.RankingUiState
import app.util.DateTimeUtils
import app.util.ToastUtils

class RankingFragment : BaseLazyFragment<FragmentRankingBinding>() {
    companion object {
        fun createInstance(): RankingFragment {
            return RankingFragment()
        }
    }

    /**
     * Both adapters are built lazily from mContext, and the recycler view is switched between them
     * depending on which kind of result arrives.
     */
    private val runningVolumeAdapter by lazy {
        RunningVolumeAdapter(mContext)
    }

    private val wholeHalfAdapter by lazy {
        WholeHalfHorseAdapter(mContext)
    }

    /**
     * viewModels() scopes the view model to this fragment, so the paging state it keeps survives
     * view recreation within the fragment.
     */
    private val viewModelLazy: RankingViewModel by viewModels()

    /**
     * 时间范围
     */
    private var dateRange: String = ""

    /**
     * 排行类型:0代表全马，1代表半马，2代表跑量排名
     */
    private var rankType: Int = 2

    /**
     * 是否为刷新操作
     */
    private var refreshing: Boolean = true

    /**
     * The first load is a refresh with the default rankType 2, so the running-volume board, keyed
     * by selectedMonth, is fetched first.
     */
    override fun onLazyLoad() {
        fetchRanking()
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
        selectTab(2)
        // statusViewUtil is assigned here and used by the load-state collector in observeData, so
        // it must be set before any load state is emitted.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        binding.tvPickDate.text = DateTimeUtils.formatNow("yyyy年MM月")
        // The current month's text is parsed back to millis to get a date inside that month;
        // monthRange then yields its first and last day as "yyyy-MM-dd" strings.
        val ym = DateTimeUtils.parseToMillis(DateTimeUtils.formatNow("yyyy年MM月"), "yyyy年MM月")
        val pair = DateTimeUtils.monthRange("yyyy-MM-dd", java.util.Date(ym))
        // For example, the first and last day strings become "<first> 00:00:00 - <last> 23:59:59",
        // the form sent for the marathon and half-marathon boards.
        dateRange = "${pair.first} 00:00:00 - ${pair.second} 23:59:59"
        // The volume board uses this "yyyy-MM" month instead of dateRange.
        selectedMonth = DateTimeUtils.formatNow("yyyy-MM")

        // The label is ten characters long, and the span from index 4 to 10 covers the
        // parenthesised part, which is drawn at 70% size.
        binding.btnCommit.text =
            "我要上榜(仅安全官)".applySizeSpan(0.7f, 4, 10)

        binding.smartRefresh.apply {
            // A pull-down refresh restarts paging, while load-more passes false so the view model
            // fetches the next page.
            setOnRefreshListener { fetchRanking() }
            setOnLoadMoreListener { fetchRanking(false) }
            configureRefreshLayout(false)
        }
    }

    override fun initOther() {
        // Only rankType changes here; the tab highlight is updated by selectTab when the result
        // arrives in observeData.
        binding.tvQM.setOnClickListener {
            rankType = 0
            fetchRanking(true)
        }
        binding.tvBM.setOnClickListener {
            rankType = 1
            fetchRanking(true)
        }
        binding.tvPL.setOnClickListener {
            rankType = 2
            fetchRanking(true)
        }
        binding.lineSB.setOnClickListener {
            // The dialog preselects index 0 when the current text is "男" and index 1 for any other
            // text, including an empty one.
            ChoiceDialog.Builder(requireActivity())
                .setTitle("请选择性别")
                .setList("男", "女")
                .setSingleSelect()
                .setSelect(
                    intArrayOf(
                        if (binding.tvSB.trimTextView() == "男") 0 else 1
                    )
                )
                .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                    override fun onSelected(
                        dialog: BaseDialog?,
                        data: HashMap<Int, String>
                    ) {
                        // The single-select map holds only the chosen index, so whichever of key 0
                        // or 1 is present supplies the new text; a refresh follows.
                        binding.tvSB.text = data[0] ?: data[1]
                        fetchRanking(true)
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }
                }).show()
        }
        binding.tvPickDate.setOnClickListener {
            // The year range runs from ten years before to ten years after the current year, and
            // setIgnoreDay limits the pick to year and month.
            DateDialog.Builder(
                mContext,
                Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) - 10,
                Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR) + 10
            )
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setDate(DateTimeUtils.formatNow())
                .setIgnoreDay()
                .setListener(object : DateDialog.OnDateSelectedListener {
                    override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                        // Months below 10 are zero-padded (3 becomes "03") so the text keeps the
                        // "yyyy年MM月" form that updateDateRange parses back.
                        binding.tvPickDate.setText("$year" + "年" + "${if (month < 10) "0$month" else month}月")
                        // selectedMonth gets the same padding in "yyyy-MM" form, so the volume
                        // board follows the picked month too.
                        selectedMonth = "$year-${if (month < 10) "0$month" else month}"
                        updateDateRange()
                    }

                    override fun onCancel(dialog: BaseDialog?) {
                    }
                }).show()
        }
        binding.btnCommit.setOnClickListener {
            // Only the identity "security" may go on to the upload screen; any other value gets a
            // toast and stays here.
            if (UserPrefs.identityProvider() != "security") {
                ToastUtils.showToast("仅安全官可以上传成绩")
                return@setOnClickListener
            }
            findNavControllerForFragment().navigateThrottled(
                R.id.action_uploadRankAchFragment
            )
        }
        observeData()
    }

    private fun observeData() {
        //加载状态
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle pauses collection below STARTED and resumes it later; tying it to
            // viewLifecycleOwner stops collection once the view is destroyed.
            viewModelLazy.loadState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle,
                Lifecycle.State.STARTED
            )
                .collect { state ->
                    when (state) {
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                    // Offsets are reset after every load state, including errors, so the refresh
                    // layout does not stay shifted.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        //成绩信息
        viewModelLazy.observeInFragment(this) { state ->
            when (state) {
                is RankingUiState.RankingLoaded -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // The adapter is reattached on each result because the two board kinds use
                    // different item types and adapters.
                    binding.recyclerView.setupRecyclerView(
                        LinearLayoutManager(mContext),
                        wholeHalfAdapter
                    )
                    selectTab(rankType)
                    val page = state.data
                    // The top-three header is rebuilt only on refresh; load-more pages leave it as
                    // it was.
                    if (refreshing) {
                        bindTop3Ranking(page?.first)
                    }
                    // 前三名已在上方展示，列表只放其余名次
                    val listA = page?.first?.takeIf { it.size > 3 }
                    // With a list of 5, indices 0 to 2 go to the header and the adapter gets 2
                    // items. With 3 or fewer, listA is null, so the no-data image shows and the
                    // adapter is emptied even though the header may show up to three entries.
                    if (listA != null) {
                        binding.ivNoData.hideView()
                        wholeHalfAdapter.replaceItems(listA.drop(3))
                    } else {
                        binding.ivNoData.showView()
                        wholeHalfAdapter.replaceItems(emptyList())
                    }
                    // The first entry of the second list supplies tvYurCJ: a null spendTime is
                    // formatted as 0, and a null or empty list shows "暂无成绩".
                    val listB = page?.second?.takeIf { it.isNotEmpty() }
                    binding.tvYurCJ.text =
                        listB?.let { DateTimeUtils.formatHms((it[0].spendTime ?: 0).toString()) }
                            ?: "暂无成绩"
                }

                is RankingUiState.RunLoaded -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    binding.recyclerView.setupRecyclerView(
                        LinearLayoutManager(mContext),
                        runningVolumeAdapter
                    )
                    selectTab(rankType)
                    val page = state.data
                    // In running-volume results the halves of the pair are swapped compared with
                    // RankingLoaded: second holds the board, and first supplies tvYurCJ.
                    val listA = page?.second?.takeIf { it.size > 3 }
                    if (refreshing) {
                        bindTop3Volume(page?.second)
                    }
                    val listB = page?.first?.takeIf { it.isNotEmpty() }
                    // The total is shown with a "KM" suffix, for example a total of 12.5 becomes
                    // "12.5KM".
                    binding.tvYurCJ.text = listB?.let { "${it[0].total}KM" } ?: "暂无成绩"
                    if (listA != null) {
                        binding.ivNoData.hideView()
                        runningVolumeAdapter.replaceItems(listA.drop(3))
                    } else {
                        binding.ivNoData.showView()
                        runningVolumeAdapter.replaceItems(emptyList())
                    }
                }
            }
        }
    }

    /**
     * Values 0, 1 and 2 each highlight exactly one tab, and any other value clears all three.
     */
    private fun selectTab(type: Int) {
        binding.tvQM.isSelected = type == 0
        binding.tvBM.isSelected = type == 1
        binding.tvPL.isSelected = type == 2
    }

    private var selectedMonth: String = ""
    private fun fetchRanking(isRefresh: Boolean = true) {
        // Stored so that observeData can tell whether the page it receives should also rebuild the
        // top-three header.
        refreshing = isRefresh
        if (isRefresh) {
            // A refresh clears the no-more-data flag so load-more works again after an earlier
            // page reported the end.
            binding.smartRefresh.setNoMoreData(false)
        }
        if (rankType == 2) {
            // "男" maps to 1, and any other text maps to 0.
            val sex = if (binding.tvSB.trimTextView() == "男") 1 else 0
            if (isRefresh) {
                // Each request gets a callback that closes whichever header or footer animation is
                // running when the view model finishes.
                viewModelLazy.loadRunData(selectedMonth, sex) {
                    binding.smartRefresh.closeHeaderOrFooter()
                }
            } else {
                viewModelLazy.loadMoreRunData(selectedMonth, sex) {
                    binding.smartRefresh.closeHeaderOrFooter()
                }
            }
        } else {
            // 0 sends "marathon"; any other value reaching this branch, normally 1, sends "half".
            val type = when (rankType) {
                0 -> "marathon"
                else -> "half"
            }
            val sex = if (binding.tvSB.trimTextView() == "男") 1 else 0
            if (isRefresh) {
                // The marathon and half-marathon boards are filtered by the dateRange string, not
                // by selectedMonth.
                viewModelLazy.refreshRankingData(type, dateRange, sex) {
                    binding.smartRefresh.closeHeaderOrFooter()
                }
            } else {
                viewModelLazy.loadRankingData(type, dateRange, sex) {
                    binding.smartRefresh.closeHeaderOrFooter()
                }
            }
        }
    }

    private fun updateDateRange() {
        // The month is read back from tvPickDate's text, so that text must stay in the "yyyy年MM月"
        // form written by the date dialog.
        val ym = DateTimeUtils.parseToMillis(
            binding.tvPickDate.trimTextView(),
            "yyyy年MM月"
        )
        // The range is rebuilt the same way as in initListener, then a refresh fetch restarts
        // paging for the new month.
        val pair = DateTimeUtils.monthRange("yyyy-MM-dd", java.util.Date(ym))
        dateRange = "${pair.first} 00:00:00 - ${pair.second} 23:59:59"

        //请求列表
        fetchRanking()
    }

    /**
     * 取前三条展示到上方 TextView
     */
    private fun bindTop3Ranking(list: List<RankingData>?) {
        // With a null or empty list, all three header slots hide their fields and show the no-data
        // placeholder.
        if (list.isNullOrEmpty()) {
            binding.tvNameOne.hideView()
            binding.tvAddressOne.hideView()
            binding.tvTimeOne.hideView()
            binding.tvNoDataOne.showView()
            binding.tvNameTwo.hideView()
            binding.tvAddressTwo.hideView()
            binding.tvTimeTwo.hideView()
            binding.tvNoDataTwo.showView()
            binding.tvNameThird.hideView()
            binding.tvAddressThird.hideView()
            binding.tvTimeThird.hideView()
            binding.tvNoDataThird.showView()
        } else {
            binding.tvNameOne.showView()
            binding.tvAddressOne.showView()
            binding.tvTimeOne.showView()
            binding.tvNoDataOne.hideView()
            binding.tvNameOne.text = list[0].name
            binding.tvAddressOne.text = list[0].city
            // A null spendTime is formatted as "0" through formatHms rather than being left blank.
            binding.tvTimeOne.text =
                DateTimeUtils.formatHms((list[0].spendTime ?: 0).toString())
            // Slots two and three are filled only when the list reaches that length; with 2
            // entries, the third slot shows its placeholder.
            if (list.size > 1) {
                binding.tvNameTwo.text = list[1].name
                binding.tvAddressTwo.text = list[1].city
                binding.tvTimeTwo.text =
                    DateTimeUtils.formatHms((list[1].spendTime ?: 0).toString())
                binding.tvNameTwo.showView()
                binding.tvAddressTwo.showView()
                binding.tvTimeTwo.showView()
                binding.tvNoDataTwo.hideView()
            } else {
                binding.tvNameTwo.hideView()
                binding.tvAddressTwo.hideView()
                binding.tvTimeTwo.hideView()
                binding.tvNoDataTwo.showView()
            }
            if (list.size > 2) {
                binding.tvNameThird.text = list[2].name
                binding.tvAddressThird.text = list[2].city
                binding.tvTimeThird.text =
                    DateTimeUtils.formatHms((list[2].spendTime ?: 0).toString())
                binding.tvNameThird.showView()
                binding.tvAddressThird.showView()
                binding.tvTimeThird.showView()
                binding.tvNoDataThird.hideView()
            } else {
                binding.tvNameThird.hideView()
                binding.tvAddressThird.hideView()
                binding.tvTimeThird.hideView()
                binding.tvNoDataThird.showView()
            }
        }
    }

    /**
     * 取前三条展示到上方 TextView
     */
    private fun bindTop3Volume(list: List<VTotalRunData>?) {
        // Same slot logic as bindTop3Ranking, but the fields come from user?.nickname and
        // user?.city, so a null user sets null text, and the third field shows the total in KM.
        if (list.isNullOrEmpty()) {
            binding.tvNameOne.hideView()
            binding.tvAddressOne.hideView()
            binding.tvTimeOne.hideView()
            binding.tvNoDataOne.showView()
            binding.tvNameTwo.hideView()
            binding.tvAddressTwo.hideView()
            binding.tvTimeTwo.hideView()
            binding.tvNoDataTwo.showView()
            binding.tvNameThird.hideView()
            binding.tvAddressThird.hideView()
            binding.tvTimeThird.hideView()
            binding.tvNoDataThird.showView()
        } else {
            binding.tvNameOne.showView()
            binding.tvAddressOne.showView()
            binding.tvTimeOne.showView()
            binding.tvNoDataOne.hideView()
            binding.tvNameOne.text = list[0].user?.nickname
            binding.tvAddressOne.text = list[0].user?.city
            binding.tvTimeOne.text = "${list[0].total}KM"
            if (list.size > 1) {
                binding.tvNameTwo.text = list[1].user?.nickname
                binding.tvAddressTwo.text = list[1].user?.city
                binding.tvTimeTwo.text = "${list[1].total}KM"
                binding.tvNameTwo.showView()
                binding.tvAddressTwo.showView()
                binding.tvTimeTwo.showView()
                binding.tvNoDataTwo.hideView()
            } else {
                binding.tvNameTwo.hideView()
                binding.tvAddressTwo.hideView()
                binding.tvTimeTwo.hideView()
                binding.tvNoDataTwo.showView()
            }
            if (list.size > 2) {
                binding.tvNameThird.text = list[2].user?.nickname
                binding.tvAddressThird.text = list[2].user?.city
                binding.tvTimeThird.text = "${list[2].total}KM"
                binding.tvNameThird.showView()
                binding.tvAddressThird.showView()
                binding.tvTimeThird.showView()
                binding.tvNoDataThird.hideView()
            } else {
                binding.tvNameThird.hideView()
                binding.tvAddressThird.hideView()
                binding.tvTimeThird.hideView()
                binding.tvNoDataThird.showView()
            }
        }
    }
}
