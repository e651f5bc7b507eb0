/*
 * Shows PKs in a refreshable list through RunGroupActivityItemViewModel, always passing null as
 * the group id. The first lazy show and each pull-to-refresh call loadGroupPks, and reaching the
 * end calls loadMorePks. Every GarmeTraDataAction answer replaces the adapter's items and toggles
 * the no-data view. A tap opens the point PK or regular PK details with the group id and the PK
 * itself.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.pkthemegame.garmetra

import android.content.Context
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.rungroup.action.RunGroupAction
import app.util.DateTimeUtils
import com.alvilio.horse.baselibrary.adapter.BaseAdapter
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.base.BaseViewHolder
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.GarmeTraData
import com.alvilio.horse.rungroup.databinding.FragmentGarmeTraBinding
import com.alvilio.horse.rungroup.databinding.ItemGarmeTraBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.activity.vm.RunGroupActivityItemViewModel

/**
 * The 跑团PK tab of the PK and theme games screen: every run group's PK, newest first; a PK opens
 * its details.
 */
class GarmeTraFragment : BaseLazyFragment<FragmentGarmeTraBinding>() {

    companion object {
        fun newInstance(): GarmeTraFragment = GarmeTraFragment()
    }

    private val adapter by lazy { PkAdapter(mContext) }
    private val viewModel: RunGroupActivityItemViewModel by viewModels()

    override fun initView() {
        binding.recyclerView.setupRecyclerView(LinearLayoutManager(mContext), adapter)
        binding.smartRefresh.apply {
            setOnRefreshListener { viewModel.loadGroupPks(null) }
            setOnLoadMoreListener { viewModel.loadMorePks(null) }
            configureRefreshLayout()
        }
    }

    override fun initListener() {
        // Only pkType "point" opens the point details; any other type, null included, opens the
        // regular PK details.
        adapter.onItemClickListener = { _, position ->
            val pk = adapter.items[position]
            findNavControllerForFragment().navigateThrottled(
                if (pk.pkType == "point") R.id.action_pointPKGameDetailsFragment else R.id.action_pkGameDetailsFragment,
                bundleOf("runGroupId" to pk.groupId, "garmeTraData" to pk)
            )
        }
    }

    override fun initObserver() {
        viewModel.observeInFragment(this) { action ->
            if (action is RunGroupAction.GarmeTraDataAction) {
                binding.smartRefresh.resetRefreshOffsets()
                // Refresh and load-more answers both replace the whole list here rather than
                // appending to it.
                adapter.replaceItems(action.response)
                // The no-data view shows for a null or empty list and hides otherwise.
                binding.lineNoData.isVisible = action.response.isNullOrEmpty()
            }
        }
    }

    override fun onLazyLoad() {
        viewModel.loadGroupPks(null)
    }

    override fun initData() {
    }

    override fun initOther() {
    }

    private class PkAdapter(context: Context) : BaseAdapter<GarmeTraData, BaseViewHolder<ItemGarmeTraBinding>>(context) {
        override fun createViewHolder(parent: ViewGroup?, viewType: Int) =
            BaseViewHolder(ItemGarmeTraBinding.inflate(inflater, parent, false))

        override fun onBindItem(vh: BaseViewHolder<ItemGarmeTraBinding>, position: Int) {
            val pk = items[position]
            vh.binding.apply {
                coilImage.loadWithNoOpCallback(null, com.alvilio.horse.baselibrary.R.mipmap.product_default, 8f)
                activityNameView.text = pk.name
                // Registered over total groups, each null read as 0, e.g. 3 and 8 give "3/8个跑团".
                csView.text = "${pk.registerNum ?: 0}/${pk.groupNum ?: 0}个跑团"
                // Only status "normal" shows in progress (进行中); every other status, null included,
                // shows ended (已结束).
                statusView.text = if (pk.status == "normal") "进行中" else "已结束"
                // Start and end times are in seconds and are turned into milliseconds for
                // formatting; a null time becomes 0.
                timeView.text = DateTimeUtils.formatTime((pk.startTime ?: 0) * 1000L, "yyyy-MM-dd") + " 至 " +
                    DateTimeUtils.formatTime((pk.endTime ?: 0) * 1000L, "yyyy-MM-dd")
            }
        }
    }
}
