package com.alvilio.horse.rungroup.ui.main.fragment.mine.mymedal

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.state.MyMedalUiState
import app.util.DateTimeUtils
import app.util.WxShareHelper
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.captureViewBitmap
import com.alvilio.horse.baselibrary.viewext.hideView
import com.alvilio.horse.baselibrary.viewext.saveViewAsImage
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.adapter.MedalAdapter
import com.alvilio.horse.rungroup.bean.response.MedalData
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.FragmentMyMedalBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mymedal.vm.MyMedalViewModel
import kotlinx.coroutines.launch

/**
 * 我的勋章: every medal, grouped by its type (one list a type, up to six), the user's own lit with
 * the time it was won. A tap shows the medal; an earned one can be shared or saved.
 */
class MyMedalFragment : BaseFragment<FragmentMyMedalBinding>() {

    /**
     * userId comes from the arguments, or from the current user when there are none.
     */
    private var userId: Int? = null
    /**
     * The share button reads shownMedal, so it always shares the medal last opened in the popup.
     */
    private var shownMedal: UserMedalData? = null
    private val viewModel: MyMedalViewModel by viewModels()
    private val dialogHelper by lazy { DialogHelper(mContext) }
    /**
     * The six adapters match the six RecyclerViews in order.
     */
    private val adapters by lazy { List(6) { MedalAdapter(mContext) } }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // A bundle without "userId" gives 0 from getInt; the current user is used only when there
        // is no bundle.
        userId = bundle?.getInt("userId") ?: UserPrefs.userIdProvider()
    }

    override fun initView() {
    }

    override fun initListener() {
        // This must be set before the loadState collection in initObserver uses it.
        statusViewUtil = LoadingDialog(requireActivity())
        listOf(binding.recyclerViewOne, binding.recyclerViewTwo, binding.recyclerViewThree,
            binding.recyclerViewFour, binding.recyclerViewFive, binding.recyclerViewSix)
            .forEachIndexed { i, view ->
                view.setupRecyclerView(GridLayoutManager(mContext, 3), adapters[i])
                // The closure captures i, so each grid's taps read items from its own adapter.
                adapters[i].onItemClickListener = { _, position -> showMedal(adapters[i].items[position]) }
            }
        binding.frameCheckMedal.hideView()
        // Cancel only hides the popup; shownMedal keeps the last medal.
        binding.tvCancel.setOnClickListener { binding.frameCheckMedal.hideView() }
        binding.btnShare.setOnClickListener {
            // The share button shows only for earned medals, so shownMedal is an earned one when
            // this runs.
            dialogHelper.showMedalDialog(shownMedal?.medalImage, shownMedal?.medalName,
                wxFriendsFile = { view -> share(view, 0) },
                circleFriendsFile = { view -> share(view, 1) },
                downImageFile = { view -> view.saveViewAsImage(mContext) { dialogHelper.dismissDialog() } })
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { state ->
                when (state) {
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
            }
        }
        // A MyMedalLoaded state with a null response is ignored.
        viewModel.observeInFragment(this) { state ->
            if (state is MyMedalUiState.MyMedalLoaded) {
                // The response pairs every medal with the user's own medal records.
                val (medals, mine) = state.response ?: return@observeInFragment
                // groupBy keeps types in the order they first appear. For example, types A, B, A,
                // C fill lists 0, 1 and 2 with A, B and C, and any seventh type is dropped by
                // take.
                medals.groupBy { it.type }.values.take(adapters.size).forEachIndexed { i, group ->
                    adapters[i].replaceItems(group.map { medal -> mine.find { it.medalId == medal.id } ?: unearned(medal) })
                }
            }
        }
    }

    override fun initOther() {
        // The request is made once, when the page is set up.
        viewModel.loadMedals(userId)
    }

    /** Hands the dialog's medal card to WeChat: [scene] 0 a friend, 1 the moments; the dialog closes once it is sent. */
    private fun share(card: View, scene: Int) =
        WxShareHelper.shareBitmapImage(mContext, captureViewBitmap(mContext, card), scene) { dialogHelper.dismissDialog() }

    /** A medal the user has not won: id 0, no time. */
    private fun unearned(medal: MedalData) = UserMedalData(
        createTime = null, createTimeText = null, deleteTime = null, deleteTimeText = null, id = 0,
        medalId = medal.id, medalImage = medal.image, medalJson = medal.json,
        medalName = medal.title, medalType = medal.type, medalTypeText = medal.typeText,
        updateTime = null, updateTimeText = null, userId = userId, is_new = 0, des = medal.des
    )

    private fun showMedal(medal: UserMedalData) {
        // Stored so that the share dialog can show this medal's image and name.
        shownMedal = medal
        binding.frameCheckMedal.showView()
        binding.tvMedalName.text = medal.medalName
        binding.coilMedal.loadWithNoOpCallbackDefault(medal.medalImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
        binding.tvMedalGZ.text = medal.des
        val earned = medal.id != 0
        binding.tvMedalCreateTime.visibility = if (earned) View.VISIBLE else View.GONE
        binding.btnShare.visibility = if (earned) View.VISIBLE else View.GONE
        // createTime is in seconds, so it is multiplied by 1000. A null time is treated as 0, and
        // the text is set even when the line is hidden.
        binding.tvMedalCreateTime.text =
            "-${DateTimeUtils.formatTime((medal.createTime ?: 0L) * 1000, "yyyy-MM-dd")}获得-"
    }
}
