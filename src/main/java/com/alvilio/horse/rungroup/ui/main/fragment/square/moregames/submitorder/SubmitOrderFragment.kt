/*
 * Shows a checkout screen for the goods picked for a game, then submits the order together with
 * the event registration. handleArguments fills the goods list, the game and the registration
 * request from the arguments, and initObserver reads them to show the total, the goods row and the
 * game header, so it relies on those fields being set first. The address comes either from the
 * view model's first load or from the "AddressData" bus, and both paths set addressId and
 * selectedAddress together. Pressing pay builds an AddOrderRequest from that shared state, and the
 * resulting AddOrderAction opens the cashier.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.submitorder

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.bean.EventRegistrationRequest
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.trimTextView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.SubmitOrderAdapter
import com.alvilio.horse.rungroup.bean.request.AddOrderRequest
import com.alvilio.horse.rungroup.bean.request.GoodsJson
import com.alvilio.horse.rungroup.bean.request.GoodsJsonItem
import com.alvilio.horse.rungroup.bean.response.AddressData
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.bean.response.GameGoodsData
import com.alvilio.horse.rungroup.databinding.FragmentSubmitOrderBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.sign.vm.SignCompetitionViewModel
import app.state.ViewAction
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.GsonUtils
import app.util.ScreenUtil
import app.util.ToastUtils
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 提交订单页面
 */
class SubmitOrderFragment : BaseFragment<FragmentSubmitOrderBinding>() {
    /**
     * 购物车数据
     */
    private var checkedGoods: List<GameGoodsData>? = null
    /**
     * Null means no address is chosen, and the pay button then only shows a toast; it is always
     * set together with selectedAddress.
     */
    private var addressId: Int? = null
    /**
     * FLOOR truncates to two decimals instead of rounding, so a sum of 25.009 shows as "25.00".
     */
    private val priceFormat: DecimalFormat by lazy {
        DecimalFormat("0.00").also {
            it.roundingMode = RoundingMode.FLOOR
        }
    }
    /**
     * Shared by initListener, which attaches it to the list, and initObserver, which fills it.
     */
    private val adapter: SubmitOrderAdapter by lazy { SubmitOrderAdapter(mContext) }
    /**
     * Its id is sent as gameId, and its title appears in the header and is passed on to the
     * cashier.
     */
    private var gameData: GameData? = null

    //报名页面数据
    private var eventRegistrationRequest: EventRegistrationRequest? = null

    /**
     * Scoped to this fragment, so the address load and order submit share one instance with the
     * observers in observeEvents.
     */
    private val viewModel: SignCompetitionViewModel by viewModels()

    /**
     * Supplies the province, city, district, street, consignee and mobile fields of the order
     * request.
     */
    private var selectedAddress: AddressData? = null

    override fun initObserver() {
        // The empty check is required because reduce throws on an empty list; with no goods the
        // price labels and list keep their layout defaults.
        checkedGoods.takeIf { !it.isNullOrEmpty() }?.let {
            // Each price is turned into a Double, and a missing goods or price counts as 0, then
            // summed as BigDecimal. For example, 19.99 + 5.005 = 24.995, which is formatted as
            // "24.99".
            val totalPrice = priceFormat.format(it.map { data -> BigDecimal.valueOf(data.goods?.price?.toDouble() ?: 0.0) }
                .reduce { acc, data ->
                    acc + data
                })
            binding.price.text = totalPrice
            // priceTotal's text is read back later and sent to the cashier as the price.
            binding.priceTotal.text = totalPrice
            adapter.replaceItems(it)
        }
        binding.coilImage.loadCircleImage(
            mContext,
            gameData?.image,
            com.alvilio.horse.baselibrary.R.mipmap.head_pic
        )
        binding.gameName.text = gameData?.title
        //加载地址
        viewModel.loadAddresses()
    }

    override fun initData() {
    }

    /**
     * statusViewUtil is the dialog that the load-state collector in observeEvents drives.
     */
    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
        // The goods are laid out horizontally in one row.
        val linearLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.setupRecyclerView(linearLayoutManager, adapter)
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "提交订单"

    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        val typeToken = object : TypeToken<List<GameGoodsData>>() {}.type
        // A missing key yields "", which Gson parses to null, so checkedGoods stays null and no
        // total is shown; malformed JSON makes Gson throw.
        checkedGoods = GsonUtils.gson.fromJson(bundle?.getString("checkedGoods") ?: "", typeToken)
        gameData = bundle?.getParcelable<GameData>("gameData")
        eventRegistrationRequest =
            bundle?.getParcelable<EventRegistrationRequest>("eventRegistrationRequest")
    }

    override fun initOther() {
        // Opens address management in choose mode; the bus observer below updates the address once
        // one is posted.
        binding.addressLine.setOnClickListener {
            val navigationPay: NavController = findNavControllerForFragment()
            val params = Bundle()
            params.putBoolean("chooseAddress", true)
            navigationPay.navigateThrottled(R.id.action_addressManageFragment, params)
        }

        // With no addressId the elvis branch shows the "choose an address" toast; otherwise the
        // order is built and sent.
        binding.payButton.setOnClickListener {
            addressId?.let {
                // Fast repeat taps leave the whole click handler without submitting twice.
                if(ScreenUtil.isFastClick())return@setOnClickListener
                val goodsJson = GoodsJson()
                // Each checked goods becomes one item, with a missing goods id sent as 0 and a
                // missing chosen SKU as "".
                checkedGoods?.forEach {
                    goodsJson.add(
                        GoodsJsonItem(
                            goodsId = it.goodsId ?: 0,
                            skus = it.goods?.checkedSKU ?: ""
                        )
                    )
                }
                // goodsJson is serialized to a JSON string inside the request, and status is fixed
                // to "0".
                val addOrderRequest = AddOrderRequest(
                    gameId = gameData?.id,
                    null,
                    status = "0",
                    goodsJson = GsonUtils.gson.toJson(goodsJson),
                    p = selectedAddress?.p,
                    c = selectedAddress?.city,
                    d = selectedAddress?.d,
                    address = selectedAddress?.address,
                    consignee = selectedAddress?.name,
                    consigneeMobile = selectedAddress?.mobile,
                    user_id = UserPrefs.userIdProvider()
                )
                var e: EventRegistrationRequest? = null
                // groupName is cleared on the instance this fragment holds, so it stays null for
                // any later submit; with no registration request, null is passed.
                eventRegistrationRequest?.let {
                    it.groupName = null
                    e = it
                }
                // The created order comes back as ViewAction.AddOrderAction, which is handled in
                // observeEvents.
                viewModel.submitSignUpOrder(e, addOrderRequest)
            } ?: ToastUtils.showToast("请选择地址")
        }

        // Bound to the view lifecycle; a null post clears the id and stored address, so the pay
        // button asks for an address again.
        LiveDataBus.instance.with("AddressData", AddressData::class.java).observe(viewLifecycleOwner) {
            it?.let {
                binding.address.text = it.city + it.address
                binding.totalCj.text = it.name + " " + it.mobile
                addressId = it.id
                selectedAddress = it
            } ?: let {
                addressId = null
                selectedAddress = null
            }
        }

        // 将观察逻辑放在 Fragment 视图的生命周期内
        observeEvents()
    }

    /**
     * Two streams are observed here: load states drive the loading dialog, and view actions carry
     * the order and address results.
     */
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // 使用 flowWithLifecycle 按生命周期收集加载状态
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                it.let { loadAction ->
                    when (loadAction) {
                        is UiState.Error -> {
                            statusViewUtil.showError(loadAction.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()
                        }

                        is UiState.Loading -> {
                            statusViewUtil.showLoading(loadAction.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(loadAction.messageText)
                        }

                        is UiState.Hidden -> {
                            statusViewUtil.hide()
                        }
                    }
                }
            }
        }
        viewModel.observeInFragment(this) {
            it?.let {
                when (it) {
                    is ViewAction.AddOrderAction -> {
                        val navigationPay: NavController = findNavControllerForFragment()
                        val params = Bundle()
                        params.putString("gameName", gameData?.title)
                        params.putString("price", binding.priceTotal.trimTextView())
                        // A missing order id is sent as 0.
                        params.putInt("orderId", it.responseValue ?: 0)
                        navigationPay.navigateThrottled(R.id.action_cashierFragment, params)
                    }

                    is ViewAction.AddressAction -> {
                        // The first list in the pair wins, and its first entry is used. If the
                        // first list is empty and the second is [A, B], then A is used. If both
                        // are empty, nothing changes.
                        if (it.responseValue?.first?.isNotEmpty() == true) {
                            binding.address.text =
                                it.responseValue.first?.get(0)?.city + it.responseValue.first?.get(0)?.address
                            binding.totalCj.text =
                                it.responseValue.first?.get(0)?.name + " " + it.responseValue.first?.get(
                                    0
                                )?.mobile
                            addressId = it.responseValue.first?.get(0)?.id
                            selectedAddress = it.responseValue.first?.get(0)
                        } else if (it.responseValue?.second?.isNotEmpty() == true) {
                            binding.address.text =
                                it.responseValue.second?.get(0)?.city + it.responseValue.second?.get(
                                    0
                                )?.address
                            binding.totalCj.text =
                                it.responseValue.second?.get(0)?.name + " " + it.responseValue.second?.get(
                                    0
                                )?.mobile
                            addressId = it.responseValue.second?.get(0)?.id
                            selectedAddress = it.responseValue.second?.get(0)
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
