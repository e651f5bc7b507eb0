/*
 * Shows one tab of an order list, with the tab id from the arguments choosing which order status
 * the view model loads. Both pull-to-refresh and load-more go through loadOrders. The base
 * lazy-fragment hooks split the setup: handleArguments reads the tab id, initListener builds the
 * status dialog, the RecyclerView and the refresh listeners, initOther attaches the adapter's
 * click handlers and starts observing, and onLazyLoad starts the first refresh. The view model
 * answers in two streams: load states, which drive the status view, and order actions, which
 * either replace the list or, after a status change, show a toast and reload.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.order.item

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.LoadingDialog
import app.datastore.reader.UiState
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.order.action.OrderAction
import dialog.MessageDialog
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.OrderAdapter
import com.alvilio.horse.rungroup.bean.response.OrderData
import com.alvilio.horse.rungroup.databinding.FragmentOrderItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.order.vm.MyOrderViewModel
import kotlinx.coroutines.launch

/**
 * describe: 订单子界面
 */
class OrderItemFragment : BaseLazyFragment<FragmentOrderItemBinding>() {

    companion object {
        const val ARG_INFO_ENTITY = "arg_info_entity"
        /**
         * The tab id is stored under ARG_INFO_ENTITY, and handleArguments reads it back into
         * tabId.
         */
        fun newInstance(tabId: Int): OrderItemFragment {
            return OrderItemFragment().apply {
                arguments = Bundle().apply { putInt(ARG_INFO_ENTITY, tabId) }
            }
        }

    }
    override fun initView() {

    }

    /**
     * lazy delays reading mContext until the adapter is first used.
     */
    private val orderAdapter by lazy { OrderAdapter(mContext) }
    /**
     * viewModels() scopes the view model to this fragment, so each tab instance keeps its own
     * order state.
     */
    private val viewModel: MyOrderViewModel by viewModels()

    // 成员变量
    var tabId = -1

    override fun initData() {
        // 初始化数据
    }

    /**
     * autoRefresh fires the refresh listener set in initListener, so the first load runs through
     * loadOrders with refresh = true.
     */
    override fun onLazyLoad() {
        // 懒加载逻辑
        binding.smartRefresh.autoRefresh()
    }

    override fun initObserver() {
        // 初始化观察者
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // bundle!! throws if the fragment was built without arguments. A bundle without the key
        // leaves tabId at -1, which loadOrders treats as no status filter.
        tabId = bundle!!.getInt(ARG_INFO_ENTITY, -1)
    }

    override fun initListener() {

        // 初始化状态工具类
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)

        // 配置RecyclerView
        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(mContext),
            orderAdapter
        )

        // 配置刷新控件
        binding.smartRefresh.apply {
            setOnRefreshListener { loadOrders() }
            // Load-more calls loadMoreOrders with the same status filter instead of reloading.
            setOnLoadMoreListener { loadOrders(refresh = false) }
            configureRefreshLayout()
        }

    }

    override fun initOther() {
        // 初始化其他
        // 列表点击
        orderAdapter.itemActionListener = object : OrderAdapter.ItemActionListener {
            override fun onClick(position: Int) {
                this@OrderItemFragment.findNavControllerForFragment().navigateThrottled(
                    actionId = R.id.action_orderDetailsFragment,
                    args = Bundle().apply {
                        // The item is cast to Parcelable, so this throws ClassCastException if the
                        // adapter's element type does not implement it.
                        putParcelable("orderData",orderAdapter.items[position] as Parcelable)
                    })
            }
        }
        // 点击取消支付
        orderAdapter.cancelPayListener = object : OrderAdapter.CancelPayListener {
            override fun onClick(position: Int) {
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("您确定要取消支付吗?")
                    .setConfirmListener(object : MessageDialog.ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            val update = orderAdapter.items[position] as OrderData
                            // "-1" is the status sent for cancelling payment. UpdateOrderAction
                            // compares its result against the same "-1" to pick the cancel toast.
                            viewModel.updateOrderStatus(update.id,"-1",update.gameUserId)
                        }
                    })
                    .show()
            }
        }
        // 点击去支付
        orderAdapter.toPayListener = object : OrderAdapter.ToPayListener {
            override fun onClick(position: Int) {
                this@OrderItemFragment.findNavControllerForFragment().navigateThrottled(
                    actionId = R.id.action_cashierFragment,
                    args = Bundle().apply {
                        putString("gameName",orderAdapter.items[position].game?.title)
                        putString("price",orderAdapter.items[position].totalPrice)
                        // A null order id is sent as 0.
                        putInt("orderId",orderAdapter.items[position].id?:0)
                        putBoolean("orderPage",true)
                    })
            }
        }
        // 点击确认收货
        orderAdapter.confirmReceiptListener = object : OrderAdapter.ConfirmReceiptListener {
            override fun onClick(position: Int) {
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setMessage("您确定要确认收货吗?")
                    .setConfirmListener(object : MessageDialog.ConfirmListener {
                        override fun onConfirm(dialog: BaseDialog?) {
                            val update = orderAdapter.items[position] as OrderData
                            // "3" is the status sent for confirming receipt. Any update result
                            // other than "-1" shows the receipt-confirmed toast.
                            viewModel.changeOrderStatus(update.id,"3")
                        }
                    })
                    .show()
            }
        }

        // 观察加载状态
        observeEvents()
    }


    /**
     * Maps tabId to the status string the view model takes. For example, tabId 2 becomes "2",
     * while -1 becomes null.
     */
    fun loadOrders(refresh: Boolean = true) {
        if (refresh) {
            viewModel.loadOrdersByStatus( if (tabId != -1) tabId.toString() else null)
        } else {
            viewModel.loadMoreOrders ( if (tabId != -1) tabId.toString() else null)
        }
    }


    /**
     * 集中观察所有事件
     */
    fun observeEvents() {
        // flowWithLifecycle stops collecting below STARTED and restarts on the next start, so the
        // views are not touched while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            // This collector runs on the view lifecycle's scope, so it is cancelled when the view
            // is destroyed and restarted with a new view.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    // 根据加载状态切换状态视图
                    when (state) {
                        is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                        is UiState.LoadingState -> statusViewUtil.showContent()
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                    }
                    // Runs after every state, not only content or error, so the refresh layout's
                    // offsets are reset whatever the outcome.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }
        // Order actions come through a separate channel from loadState, so list data and
        // status-view changes arrive independently.
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                // 处理数据加载结果
                is OrderAction.MyOrderDataAction -> {
                    binding.smartRefresh.apply {
                        resetRefreshOffsets()
                    }
                    // replaceItems swaps in the delivered list; the refresh offsets are reset
                    // first.
                    orderAdapter.replaceItems(intent.orderDataListValue)
                }
                is OrderAction.UpdateOrderAction -> {
                    // Only the literal "-1" picks the cancel message; every other result value,
                    // null included, shows the receipt message.
                    ToastUtils.showToast(if (intent.updateResultValue == "-1") "取消支付成功" else "确认收货成功" )
                    // Reloads from the first page so the changed order shows its new status or
                    // moves out of this tab's filter.
                    loadOrders()
                }
                else -> {}
            }
        }
    }

}
