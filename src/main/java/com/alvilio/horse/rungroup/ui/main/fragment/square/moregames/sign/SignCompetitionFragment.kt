/*
 * Runs a competition sign-up screen. The game passed in the arguments decides which group choices
 * appear, and its id is used in initObserver to load the add-on goods for that game. observeState
 * maps the view model's load state onto the loading dialog and reacts to three view actions: the
 * goods list, one goods item's SKU list, and a finished registration. Clicking a goods item either
 * unchecks it or asks for its SKUs, and the item's index is kept in position until the SKU
 * response arrives. Registering without goods sends the request through registerEvent after a
 * confirm dialog, while registering with checked goods hands the request to the order screen.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.sign

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.bean.EventRegistrationRequest
import com.alvilio.horse.baselibrary.bean.GoodsValuesItem
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.SurroundingGoodsAdapter
import com.alvilio.horse.rungroup.bean.response.GameData
import com.alvilio.horse.rungroup.bean.response.GameGoodsData
import com.alvilio.horse.rungroup.databinding.FragmentSignCompetitionBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.moregames.sign.vm.SignCompetitionViewModel
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.state.ViewAction
import app.util.GsonUtils
import app.util.ToastUtils
import dialog.ChoiceDialog
import app.popup.InputDialog
import kotlinx.coroutines.launch

class SignCompetitionFragment : BaseFragment<FragmentSignCompetitionBinding>() {

    /**
     * Read from the "GameData" argument in handleArguments. Its id loads the goods and its sets
     * supply the group choices, so a null value gives an empty group list and a null id in
     * requests.
     */
    private var gameData: GameData? = null
    /**
     * Null until a group is picked in the choice dialog. The three register buttons block
     * submission while it is null and the game has at least one set.
     */
    private var groupId: Int? = null
    private var groupName: String? = null
    /**
     * Index of the goods item whose SKUs were last requested. The GameGoodsSKUAction handler reads
     * it to know which adapter item to update.
     */
    private var position: Int = 0
    override fun initData() {



    }
    private val goodsAdapter by lazy {
        SurroundingGoodsAdapter(context2)
    }


    private val viewModel by viewModels<SignCompetitionViewModel>()


    /**
     * Shows the SKU picker and the user-info confirm dialog. Each confirm callback is where the
     * request is sent or the order screen is opened.
     */
    private val submitPresenter: DialogHelper by lazy { DialogHelper(context2) }
    /**
     * Reused on every press of btnSignOrder: it is cleared and refilled from the adapter's checked
     * items before being serialized into the order bundle.
     */
    private val checkedGoods by lazy { arrayListOf<GameGoodsData>() }


    override fun initView() {

        initTitleBar()
        titleBar_title_tv.text = "报名赛事"
    }

    override fun handleArguments(arguments: Bundle?) {
        super.handleArguments(arguments)
        gameData = arguments?.getParcelable<GameData>("GameData")

    }

    fun observeState() {

        // Collection is cancelled when the view drops below STARTED and resumes when it returns
        // there.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )
                .collect { it ->
                    when (it) {
                        is UiState.Error -> {
                            statusViewUtil.showError(it.messageText)
                        }
                        // 显示加载中
                        is UiState.Loading -> {
                            statusViewUtil.showLoading(it.showFlag)
                        }
                        // 隐藏加载中
                        is UiState.Hidden -> {
                            statusViewUtil.dismissLoading()
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(it.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()

                        }
                    }
                }
        }
        // Handles one-off results from the view model. Any action not listed here is ignored.
        viewModel.observeInFragment(this) { action: ViewAction ->
            when (action) {
                is ViewAction.GameGoodsAction -> {
                    val responseValue = action.responseValue
                    responseValue?.forEach {
                        // Items with state 1 start checked, and the item click handler will not
                        // toggle them, so they stay selected. For example, states [1, 0] give a
                        // list whose first goods is pre-checked.
                        if (it.state==1){//选中
                            it.goods?.checked = true
                        }
                    }

                    goodsAdapter.replaceItems(responseValue)

                    // A non-empty list shows the goods section with its two sign buttons. An empty
                    // or null list shows only the plain sign-up button.
                    if (!responseValue.isNullOrEmpty()){
                        binding.tvZBTip.showView()
                        binding.recyclerView.showView()
                        binding.tvJSign.showView()
                        binding.btnSignOrder.showView()
                    }else{
                        binding.btnJustSignOrder.showView()
                    }
                }

                is ViewAction.GameGoodsSKUAction ->{
                    val gameGoodsSKURequestList = action.responseValue
                    if (!gameGoodsSKURequestList.isNullOrEmpty()){
                        // These reads use the index stored by the item click handler just before
                        // loadGoodsSkus was called.
                        val goodsName = goodsAdapter.items.get(position).goods?.name
                        val goodsImage = goodsAdapter.items.get(position).goods?.image
                        val goodsPrice = goodsAdapter.items.get(position).goods?.price
                        // Each SKU's goodsValues JSON text is parsed into a list of
                        // GoodsValuesItem and stored in goodsChild before the dialog is built from
                        // these entries.
                        gameGoodsSKURequestList.forEach { _it ->
                            _it.goodsChild = GsonUtils.gson.fromJson(
                                _it.goodsValues,
                                object : TypeToken<List<GoodsValuesItem>>() {}.type
                            )
                        }

                        // The item becomes checked here only in this callback, together with the
                        // chosen SKU content.
                        submitPresenter.showSkuDialog(goodsName, goodsImage, goodsPrice, gameGoodsSKURequestList.toMutableList()) { skuContent ->
                            goodsAdapter.items.get(position).goods?.checkedSKU = skuContent
                            goodsAdapter.items.get(position).goods?.checked = true
                            goodsAdapter.notifyDataSetChanged()
                        }


                    }else{
                        // Goods without SKUs are checked directly, with no dialog.
                        goodsAdapter.items.get(position).goods?.checked = true
                        goodsAdapter.notifyDataSetChanged()
                    }



                }

                is ViewAction.EventRegistrationAction ->{
                    // A successful registration moves to the success screen.
                    findNavControllerForFragment().navigateThrottled(R.id.action_enrollSuccessFragment)
                }

                else -> {}

            }
        }

    }

    override fun initOther() {

        // Auto-dismiss is off, so an empty name keeps the dialog open with a toast, and the dialog
        // is closed by hand once a name is accepted. Names are capped at 12 characters.
        binding.settingBarName.setOnClickListener {
            // 输入框对话框
            InputDialog.Builder(requireActivity())
                .setTitle("参赛人")
                .setContent(binding.settingBarName.getRightText())
                .setHint("请输入参赛人")
                .setMaxLength(12)
                .setAutoDismiss(false)
                .setListener(object : InputDialog.InputDialogListener {

                    override fun onConfirm(dialog: BaseDialog?, content: String) {
                        if (content.isEmpty()) {
                            ToastUtils.showToast("请输入参赛人")
                            return

                        }
                        dialog?.dismiss()
                        binding.settingBarName.setRightText(content);
                    }
                })
                .show()

        }

        // The pattern is a 1 followed by up to ten more digits, so both "1" and an 11-digit value
        // such as 12345678901 match, while a value starting with any other digit does not. An
        // empty confirm leaves the previous number in place.
        binding.settingBarPhone.setOnClickListener {
            // 输入框对话框
            InputDialog.Builder(requireActivity())
                .setTitle("请输入手机号")
                .setInputRegex("[1]\\d{0,10}")
                .setContent(binding.settingBarPhone.getRightText())
                .setHint("请输入手机号")
                .setListener(object : InputDialog.InputDialogListener {

                    override fun onConfirm(dialog: BaseDialog?, content: String) {
                        if (content.isEmpty()) {
                            return

                        }
                        binding.settingBarPhone.setRightText(content);
                    }
                })
                .show()

        }


        binding.settingBarGroup.setOnClickListener {
            // Rows come from the set names, and a null name shows as an empty row. The dialog
            // opens with the first row preselected.
            ChoiceDialog.Builder(requireActivity())
                .setTitle("请选择比赛组别")
                .setList(gameData?.sets?.map { it.name ?: "" }?.toMutableList() ?: arrayListOf())
                .setSingleSelect()
                .setSelect(0)
                .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                    /** 确定按钮  */
                    override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
                        // The first entry's key is used as an index into sets and its value as the
                        // label. For example, picking the second of three rows gives key 1, and
                        // groupId becomes sets[1].id, or 0 when that id is null.
                        val stringEntry = data.entries.iterator().next()
                        binding.settingBarGroup.setRightText(stringEntry.value)
                        groupId = gameData?.sets?.get(stringEntry.key)?.id ?: 0
                        groupName = gameData?.sets?.get(stringEntry.key)?.name
                    }

                    /** 取消按钮  */
                    override fun onCancel(dialog: BaseDialog?) {
                    }
                })
                .show()
        }


        binding.btnJustSignOrder.setOnClickListener {

            // Elvis binds tighter than >, so this reads (size ?: 0) > 0. A game with no sets needs
            // no group, while a game with sets needs a pick first.
            if (gameData?.sets?.size?:0>0&&groupId==null){
                ToastUtils.showToast("请选择组别")
                return@setOnClickListener
            }
            // Built with status "normal" for a registration without goods. Its fields come from
            // the two setting bars, the stored user prefs and the chosen group.
            val eventRegistrationRequest = EventRegistrationRequest(
                binding.settingBarName.getRightText().toString(),
                UserPrefs.sexProvider(),
                binding.settingBarPhone.getRightText().toString(),
                gameData?.id,
                this@SignCompetitionFragment.groupId,
                "normal",
                groupName,
                UserPrefs.userIdProvider()
            )

            submitPresenter.showUserInfoDialog(eventRegistrationRequest) {
                // groupName is cleared only inside the confirm callback. The dialog therefore
                // receives the request with the name set, while the request given to registerEvent
                // carries just groupId.
                eventRegistrationRequest.groupName=null
                viewModel.registerEvent(eventRegistrationRequest)
            }
        }

        // Same flow as btnJustSignOrder. It sits beside the goods list so a user can register
        // without picking any goods.
        binding.tvJSign.setOnClickListener {

            if (gameData?.sets?.size?:0>0&&groupId==null){
                ToastUtils.showToast("请选择组别")
                return@setOnClickListener
            }


            val eventRegistrationRequest = EventRegistrationRequest(
                binding.settingBarName.getRightText().toString(),
                UserPrefs.sexProvider(),
                binding.settingBarPhone.getRightText().toString(),
                gameData?.id,
                this@SignCompetitionFragment.groupId,
                "normal",
                groupName,
                UserPrefs.userIdProvider()
            )

            submitPresenter.showUserInfoDialog(eventRegistrationRequest) {
                eventRegistrationRequest.groupName=null
                viewModel.registerEvent(eventRegistrationRequest)
            }
        }

        binding.btnSignOrder.setOnClickListener {

            if (gameData?.sets?.size?:0>0&&groupId==null){
                ToastUtils.showToast("请选择组别")
                return@setOnClickListener
            }

            // Rebuilt on each press so that goods unchecked since the last press are not carried
            // over.
            checkedGoods.clear()
            checkedGoods.addAll(goodsAdapter.items.filter { it.goods?.checked==true })


            if (checkedGoods.isEmpty()){
                ToastUtils.showToast("请选择周边商品")
                return@setOnClickListener
            }

            // This request keeps groupName and uses status "waiting". It is not sent here but
            // handed to the order screen.
            val eventRegistrationRequest = EventRegistrationRequest(
                binding.settingBarName.getRightText().toString(),
                UserPrefs.sexProvider(),
                binding.settingBarPhone.getRightText().toString(),
                gameData?.id,
                this@SignCompetitionFragment.groupId,
                 "waiting",
                groupName,
                UserPrefs.userIdProvider()
            )

            submitPresenter.showUserInfoDialog(eventRegistrationRequest) {

                val findNavControllerForFragment = findNavControllerForFragment()

                val bundle = Bundle().apply {
                    // Checked goods travel as a JSON string, while the game and the request are
                    // put in as parcelables.
                    putString("checkedGoods", GsonUtils.gson.toJson(this@SignCompetitionFragment.checkedGoods))
                    putParcelable("gameData", gameData)

                    putParcelable("eventRegistrationRequest", eventRegistrationRequest)
                }
                findNavControllerForFragment
                    .navigateThrottled(R.id.action_submitOrderFragment, bundle)
            }

        }

        // Tapping a checked item unchecks it at once. Tapping an unchecked one stores its index
        // and requests its SKUs, and the item is checked only once the GameGoodsSKUAction arrives.
        // Items with state 1 ignore taps.
        goodsAdapter.onItemClickListener = setOnItemClickListener@{ _, position ->
            val state: Int? = goodsAdapter.items.get(position).state
            // state 为 1 的商品不可切换选中
            if (state!=1) {

                val goods = goodsAdapter.items.get(position).goods

                if (goods?.checked == true) {
                    goods.checked = false
                    goodsAdapter.notifyDataSetChanged()
                    return@setOnItemClickListener
                }

                this.position = position
                viewModel.loadGoodsSkus(goodsAdapter.items.get(position).goodsId)
            }

        }

        observeState()
    }

    override fun initListener() {
        // The loading dialog used by observeState's status handling is created here.
        statusViewUtil = LoadingDialog(requireActivity())

        binding.recyclerView.setupRecyclerView(
            LinearLayoutManager(context2, LinearLayoutManager.HORIZONTAL, false),
            goodsAdapter
        )


        binding.settingBarName.setRightText(UserPrefs.nicknameProvider())
        // A sex value of 1 shows 男, and any other value shows 女.
        binding.settingSex.setRightText(if (UserPrefs.sexProvider() == 1) "男" else "女")
        binding.settingBarPhone.setRightText(UserPrefs.mobileProvider())
        // The group row is hidden for games with no sets, which matches the register buttons
        // skipping the group check in that case.
        binding.settingBarGroup.setVisibility(if ((gameData?.sets?.size?:0) > 0) View.VISIBLE else View.GONE)
    }

    override fun initObserver() {
        // A null game id is still passed on to loadGameGoods.
        viewModel.loadGameGoods(gameData?.id)
    }


}
