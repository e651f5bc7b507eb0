/*
 * Shows one order's details, taken from the fragment arguments, and lets the user pay, cancel
 * payment, confirm receipt, see logistics or call customer service. handleArguments stores the
 * OrderData, initListener sets up the goods list and draws the page once, and initOther wires the
 * click handlers and subscribes to the payment bus event and the view model. Status changes from
 * payment, cancellation or receipt confirmation are written into the local orderData and redrawn
 * through renderOrder rather than reloaded. Express trace results arrive later through
 * OrderExpressAction and are kept in expressItems, which the logistics dialog reads.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.order.details

import app.order.action.OrderAction
import dialog.MessageDialog
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.bean.ExpressResponseItem
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.OrderDetailsAdapter
import com.alvilio.horse.rungroup.bean.response.OrderData
import com.alvilio.horse.rungroup.databinding.FragmentOrderDetailsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.order.vm.MyOrderViewModel
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.datastore.reader.UiState
import app.util.ToastUtils

class OrderDetailsFragment : BaseFragment<FragmentOrderDetailsBinding>() {

    val adapter by lazy {
        OrderDetailsAdapter(mContext)
    }
    /**
     * Only source for renderOrder; its status field is changed in place by the payment event and
     * by UpdateOrderAction, so later redraws show the new state.
     */
    private var orderData: OrderData? = null

    private val viewModel: MyOrderViewModel by viewModels()
    /**
     * Holds the express trace from the last OrderExpressAction. It is cleared and refilled on each
     * result and read by the logistics click handler.
     */
    private val expressItems by lazy {
        ArrayList<ExpressResponseItem>()
    }

    private val dialogHelper by lazy {
        DialogHelper(mContext)
    }

    override fun onDestroyView() {
        // Posts an empty string on the "orderData" bus channel before the view goes away, so
        // subscribers to that channel are notified when this page closes.
        LiveDataBus.instance.with("orderData", String::class.java)
            .postValue("")
        super.onDestroyView()
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // Stays null if the argument is absent; renderOrder then draws nothing.
        orderData = bundle?.getParcelable("orderData")
    }


    override fun initView() {
        initTitleBar()
        titleBar_more_tv.setOnClickListener {
            // The phones come back as a CustomerPhoneAction, which observeViewModel turns into a
            // dial dialog.
            viewModel.loadCustomerPhones()
        }
    }

    override fun initListener() {
        // observeViewModel calls statusViewUtil for every UiState, so it has to be assigned before
        // load states are collected.
        statusViewUtil = LoadingDialog(requireActivity())
        // Goods list is shown in full inside the page, so the list itself does not scroll
        binding.recyclerView.setupRecyclerView(object : LinearLayoutManager(mContext){
            override fun canScrollVertically(): Boolean {
                return false
            }
        },adapter)
        renderOrder()
    }

    @SuppressLint("SetTextI18n")
    private fun renderOrder() {
        // This runs on first display and again after each status change, so every branch sets its
        // own texts and visibilities instead of relying on what an earlier pass left.
        orderData?.let {
            adapter.parseGoodsJson(it.goodsJson)
            // Status codes are strings. Anything other than "0" to "4" falls to the cancelled
            // branch, including "-1", which the cancel-payment update sets.
            when (it.status) {
                "0" -> {
                    //待支付
                    binding.tvStatus.text = "待支付"
                    binding.tvTip.hideView()
                    binding.ivOrderStatus.setBackgroundResource(R.mipmap.ic_time)
                    binding.lineAction.showView()
                    binding.tvCancelPay.showView()
                    binding.tvToPay.showView()
                    binding.lineLogistics.hideView()
                }
                "1" -> {
                    //待发货
                    binding.tvStatus.text = "待发货"
                    binding.tvTip.text = "预计48小时发货"
                    binding.ivOrderStatus.setBackgroundResource(R.mipmap.ic_time)
                    binding.lineAction.hideView()
                    binding.lineLogistics.hideView()
                }
                "2" -> {
                    //待收货
                    binding.tvStatus.text = "待收货"
                    binding.tvTip.text = ""
                    binding.ivOrderStatus.setBackgroundResource(R.mipmap.icon_daishou)
                    binding.lineAction.showView()
                    binding.tvConfirmReceipt.showView()
                    // Awaiting receipt triggers a trace query with the carrier code and tracking
                    // number. The answer fills expressItems and the logistics row through
                    // OrderExpressAction.
                    viewModel.loadExpressInfo(it.express?.code, it.expressNo)
                }
                "3" -> {
                    //已完成
                    binding.tvStatus.text = "已完成"
                    binding.tvTip.text = ""
                    binding.ivOrderStatus.setBackgroundResource(R.mipmap.icon_order_ok)
                    binding.lineAction.hideView()
                }
                "4" -> {
                    //已退款
                    binding.tvStatus.text = "已退款"
                    binding.tvTip.text = ""
                    binding.ivOrderStatus.setBackgroundResource(R.mipmap.ic_time)
                    binding.lineAction.hideView()
                    binding.lineLogistics.hideView()
                }
                else -> {
                    //已取消
                    binding.tvStatus.text = "已取消"
                    binding.tvTip.text = ""
                    binding.ivOrderStatus.setBackgroundResource(R.mipmap.ic_time)
                    binding.lineAction.hideView()
                    binding.lineLogistics.hideView()

                }
            }
            binding.tvAddress.text = it.province + it.city + it.district + it.address
            binding.tvName.text = it.consignee
            binding.tvPhoneNumber.text = it.consigneeMobile
            binding.tvGameName.text = it.game?.title
            binding.tvPrice.text = it.totalPrice

            // With 5 goods, the first 3 are shown together with the "check more" row, and a click
            // appends the other 2. With 3 or fewer, all goods are shown and the row is hidden. A
            // redraw shrinks the list back to 3.
            if ((it.orderGoods?.size ?: 0) > 3) {
                binding.lineCheckMore.showView()
                adapter.replaceItems(it.orderGoods?.take(3))
            } else {
                binding.lineCheckMore.hideView()
                adapter.replaceItems(it.orderGoods)
            }
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initOther() {
        binding.lineCheckMore.setOnClickListener {

            binding.lineCheckMore.hideView()
            // drop(3) pairs with take(3) in renderOrder, so no goods are listed twice.
            adapter.addItems(orderData?.orderGoods?.drop(3))
        }
        binding.lineLogistics.setOnClickListener {
            // Empty until an OrderExpressAction with items has arrived, or when the query returned
            // none.
            if (expressItems.isNullOrEmpty()) {
                ToastUtils.showToast("暂无物流信息")
                return@setOnClickListener
            }
            dialogHelper.showLogisticsDialog(expressItems)
        }
        binding.tvToPay.setOnClickListener {
            // The cashier page receives the game title, price and order id (0 if there is no
            // order), plus a flag marking that it was opened from an order. Success comes back as
            // the "payOrderSuccessAction" bus event.
            findNavControllerForFragment().navigateThrottled(
                actionId = R.id.action_cashierFragment, args = Bundle().apply {
                    putString("gameName", orderData?.game?.title)
                    putString("price", orderData?.totalPrice)
                    putInt("orderId", orderData?.id ?: 0)
                    putBoolean("orderPage", true)
                },
            )
        }
        binding.tvCancelPay.setOnClickListener {
            MessageDialog.Builder(requireActivity())
                .title("提示")
                .message("您确定要取消支付吗?")
                .listener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // "-1" with the game user id requests cancellation. The result returns as
                        // UpdateOrderAction, and its value becomes the new status.
                        viewModel.updateOrderStatus(orderData?.id, "-1", orderData?.gameUserId)
                    }
                }).show()
        }
        binding.tvConfirmReceipt.setOnClickListener {
            MessageDialog.Builder(requireActivity())
                .title("提示")
                .message("您确定要确认收货吗?")
                .listener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?) {
                        // "3" is the completed status. After the UpdateOrderAction, renderOrder
                        // takes the completed branch.
                        viewModel.changeOrderStatus(orderData?.id, "3")
                    }
                }).show()
        }
        // After payment succeeds, the order is moved to awaiting-shipment locally and redrawn
        // without reloading it. The observer follows the fragment's view lifecycle.
        LiveDataBus.instance.with("payOrderSuccessAction", String::class.java)
            .observe(viewLifecycleOwner) {
                // Status "1" selects the awaiting-shipment branch, which hides the action and
                // logistics rows.
                orderData?.status = "1"
                renderOrder()
            }
        observeViewModel()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses below STARTED and resumes when the view is started again. It is
            // bound to the view lifecycle scope, so it ends when the view is destroyed.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                when (it) {
                    is UiState.Error -> statusViewUtil.showErrorView(it.messageText)
                    is UiState.LoadingState -> {
                        //加载提示框
                        statusViewUtil.showLoadingView()
                    }
                    is UiState.Loading -> {
                        //加载提示框
                        statusViewUtil.showLoadingDialog(it.showFlag)
                    }
                    is UiState.ShowToast -> {
                        statusViewUtil.showMessage(it.messageText)
                    }
                    is UiState.Hidden -> {
                        //隐藏页面加载出错和界面
                        statusViewUtil.hideAll()
                    }
                }
            }
        }
        // One callback dispatches the three action types this page reacts to. Any other action is
        // ignored.
        viewModel.observeInFragment(this) { action ->
            if (action is OrderAction.CustomerPhoneAction) {
                // Only the first phone is shown and dialled, and only after the user confirms.
                val phones = action.customerPhonesValue
                if (!phones.isNullOrEmpty()) {
                    MessageDialog.Builder(requireActivity())
                        .title("联系客服")
                        .message("客服电话：${phones[0].phone}")
                        .listener(object : MessageDialog.OnListener {
                            override fun onConfirm(dialog: BaseDialog?) {
                                val intent = Intent(Intent.ACTION_DIAL) // 设置拨号动作
                                intent.data = Uri.parse("tel:${phones[0].phone}") // 设置拨号的号码
                                startActivity(intent) // 启动一个新的Activity来进行用户界面交互
                            }
                        }).show()

                }else{
                    ToastUtils.showToast("暂无客服电话")
                }
            } else if (action is OrderAction.UpdateOrderAction) {
                val updateResult = action.updateResultValue
                // The toast text depends only on whether the result is "-1". Any other value
                // counts as receipt confirmed before it is stored and redrawn.
                ToastUtils.showToast(if (updateResult == "-1") "取消支付成功" else "确认收货成功")
                orderData?.status = updateResult
                renderOrder()
            } else if (action is OrderAction.OrderExpressAction) {
                // Cleared first, so an empty result does not leave an old trace for the logistics
                // dialog.
                expressItems.clear()
                val items = action.expressItemsValue
                if (!items.isNullOrEmpty()) {
                    // The first trace entry fills the summary row, and the full list goes to the
                    // dialog.
                    binding.tvWLAddress.text = items[0].context
                    binding.tvTime.text = items[0].time
                    expressItems.addAll(items)
                } else {
                    binding.tvWLAddress.text = "暂无"
                    binding.tvTime.text = ""
                }
            }
        }
    }
}
