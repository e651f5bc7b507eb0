/*
 * Shows the signed-in user's profile, medals, monthly running totals and unread badges, and routes
 * taps to other screens. Loading runs as a chain through the view model: loadUser yields
 * PersonalInfoAction, whose handler asks for medals; the medal handler asks for run data over
 * dateRange; the run-data handler calls loadRunCount. The fragment keeps user, medalList and
 * dateRange as shared state between these handlers and the click listeners. dateRange is set in
 * initListener and read only when the medal response arrives, so it must be filled before then.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine

import app.action4.AppAction
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.User
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.FragmentMineBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.vm.MineViewModel
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.util.DateTimeUtils
import app.util.PreferenceStore
import java.math.RoundingMode
import java.text.DecimalFormat

//我
class MineFragment : BaseFragment<FragmentMineBinding>() {
    /**
     * Cached from the latest PersonalInfoAction or PersonalInfoRZAction; stays null until the
     * first one arrives, and is passed as-is to the personal home page.
     */
    private var user: User? = null
    /**
     * Read by the four medal slot listeners by index, so a slot past the list's end yields null.
     */
    private var medalList: List<UserMedalData>? = null
    private val viewModel: MineViewModel by viewModels()
    // 当天的时间范围
    private var dateRange = ""

    companion object {
        fun newInstance() = MineFragment()
    }

    /**
     * When the fragment is shown again after being hidden, it re-applies the layout and reloads
     * the user, which restarts the whole loading chain. The flag is true when the smallest width
     * is at least 600dp, e.g. 600 gives true and 411 gives false.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            adaptScreen(resources.configuration.smallestScreenWidthDp >= 600)
            viewModel.loadUser()
        }
    }

    override fun initView() {
        adaptScreen(resources.configuration.smallestScreenWidthDp >= 600)
    }

    /**
     * Bus observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are registered again with the next view.
     */
    override fun initOther() {
        with(binding) {
            toolbarTitle.imgMessage.setOnClickListener { navigateToMessage() }
            toolbarTitle.imgKf.setOnClickListener { navigateToCustomerService() }
            toolbarTitle.imgSetting.setOnClickListener { navigateToSettings() }
            linSFRZ.setOnClickListener { onProfileClick() }
            headerTitle.setOnClickListener { navigateToPersonalInfo() }
            tvName.setOnClickListener { navigateToPersonalInfoFromName() }
            linePersonalHomePage.setOnClickListener { navigateToPersonalHomePage() }
            lineMyAchievements.setOnClickListener { navigateToAchievements() }
            tvCheckMore.setOnClickListener { navigateToMedal() }
            lineSportRecord.setOnClickListener { navigateToSportsRecord() }
            lineMyGame.setOnClickListener { navigateToMyGame() }
            lineMyOrder.setOnClickListener { navigateToMyOrder() }
            lineMyPoints.setOnClickListener { navigateToMyPoints() }
            lineMyRunGroup.setOnClickListener { navigateToMyRunGroup() }
            // getOrNull keeps a tap safe when fewer medals were loaded; with two medals, slots
            // three and four post null.
            medalOne.setOnClickListener { checkMedal(medalList?.getOrNull(0)) }
            medalTwo.setOnClickListener { checkMedal(medalList?.getOrNull(1)) }
            medalThree.setOnClickListener { checkMedal(medalList?.getOrNull(2)) }
            medalFour.setOnClickListener { checkMedal(medalList?.getOrNull(3)) }
        }
        observeState()

        // Any message on this key reloads the user; its content is ignored.
        LiveDataBus.instance.with("refreshMineInfo", String::class.java).observe(viewLifecycleOwner) { onRefreshMineInfo(it) }

        // The value on this key is the unread message count shown on the toolbar badge.
        LiveDataBus.instance.with("visIVTip", Int::class.java).observe(viewLifecycleOwner) { updateBadgeCount(it) }
    }

    /**
     * Starts the loading chain described above.
     */
    override fun initObserver() {
        viewModel.loadUser()
    }

    override fun initData() {

    }

    /**
     * statusViewUtil is assigned here and used by the loadState collector in observeState.
     */
    override fun initListener() {
        statusViewUtil = LoadingDialog(requireActivity())
        val dates = DateTimeUtils.monthRange("yyyy-MM-dd")
        // Covers the whole current month, "<first day> 00:00:00 - <last day> 23:59:59", with both
        // halves taken from DateTimeUtils.monthRange.
        dateRange = "${dates.first} 00:00:00 - ${dates.second} 23:59:59"
    }

    private fun navigateToMessage() {
        findNavControllerForFragment().navigateThrottled(R.id.action_messageFragment)
    }

    private fun navigateToCustomerService() {
        findNavControllerForFragment().navigateThrottled(R.id.action_customerServiceFragment)
    }

    private fun navigateToSportsRecord() {
        findNavControllerForFragment().navigateThrottled(R.id.action_sportsRecordFragment)
    }

    private fun navigateToMyGame() {
        findNavControllerForFragment().navigateThrottled(R.id.action_myGameFragment)
    }

    private fun navigateToMyOrder() {
        findNavControllerForFragment().navigateThrottled(R.id.action_myOrderFragment)
    }

    private fun navigateToMyPoints() {
        findNavControllerForFragment().navigateThrottled(R.id.action_myPointsFragment)
    }

    private fun navigateToMyRunGroup() {
        findNavControllerForFragment().navigateThrottled(R.id.action_myRunGroupFragment)
    }

    private fun navigateToPersonalHomePage() {
        // The user may still be null if tapped before the first profile response.
        findNavControllerForFragment().navigateThrottled(
            R.id.action_personalHomePageFragment,
            Bundle().apply { putParcelable("userInfo", user) })
    }

    private fun navigateToMedal() {
        // Takes the id from UserPrefs, not from the cached user, so it does not depend on the
        // profile having loaded.
        findNavControllerForFragment().navigateThrottled(
            R.id.action_myMedalFragment,
            Bundle().apply { putInt("userId", UserPrefs.userIdProvider()) })
    }

    private fun navigateToSettings() {
        findNavControllerForFragment().navigateThrottled(R.id.action_settingFragment)
    }

    /**
     * 获取验证
     */
    private fun onProfileClick() {
        // Leads to PersonalInfoRZAction; its handler opens authentication when the identity is not
        // "security". This row is disabled once the user is verified.
        viewModel.refreshUser()

    }

    private fun navigateToPersonalInfo() {
        findNavControllerForFragment().navigateThrottled(R.id.action_personalInfoFragment)
    }

    private fun navigateToPersonalInfoFromName() {
        findNavControllerForFragment().navigateThrottled(R.id.action_personalInfoFragment)
    }

    private fun navigateToAchievements() {
        findNavControllerForFragment().navigateThrottled(R.id.action_mineAchievementsFragment)
    }

    private fun onRefreshMineInfo(message: String?) { viewModel.loadUser() }

    /**
     * A null count is treated as 0; e.g. 3 shows "3", while 0 or a negative count hides the badge.
     */
    private fun updateBadgeCount(info: Int?) {
        binding.toolbarTitle.tvSysMessageUnRead.text = (info ?: 0).toString()
        binding.toolbarTitle.tvSysMessageUnRead.visibility =
            if ((info ?: 0) <= 0) View.GONE else View.VISIBLE
    }

    private fun observeState() {
        // flowWithLifecycle collects only while the view is at least STARTED and restarts the
        // collection when it returns to STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect {
                when (it) {
                    is UiState.Error -> statusViewUtil.showError(it.messageText)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
            }
        }
        // Dispatches each action by type; the first three branches each trigger the next request
        // in the chain.
        viewModel.observeInFragment(this) {
            if (it is AppAction.PersonalInfoAction) {
                //个人信息
                viewModel.loadUserMedals()
                user = it.response
                // A null user also differs from "security", so it shows the unverified label and
                // leaves the row clickable.
                binding.tvRZ.text = if (user?.identity != "security") "去认证" else "已认证"
                binding.linSFRZ.isEnabled = user?.identity != "security"
                // Runs on the fragment's lifecycleScope, not the view's, writing the values one
                // after another; null fields are stored as "" or 0.
                lifecycleScope.launch {
                    PreferenceStore.putValue(
                        mContext, "avatar", user?.avatar ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "nickname", user?.nickname ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "mobile", user?.mobile ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "sex", user?.gender ?: 0
                    )
                    PreferenceStore.putValue(
                        mContext, "tall", user?.tall ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "weight", user?.weight ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "openId", user?.openId ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "identity", user?.identity ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "userUuid", user?.uuid ?: ""
                    )
                    PreferenceStore.putValue(
                        mContext, "user_id", user?.id ?: 0
                    )
                }

                binding.headerTitle.loadCircleImage(
                    mContext,
                    user?.avatar,
                    com.alvilio.horse.baselibrary.R.mipmap.head_pic
                )
                binding.tvName.text = user?.nickname
                // Gender 1 picks icon_nan; any other value, including null, picks icon_nv.
                binding.imgSex.setBackgroundResource(if (user?.gender == 1) R.mipmap.icon_nan else R.mipmap.icon_nv)
                // A null uuid or user produces the text "id:null".
                binding.tvId.text = "id:" + user?.uuid
                // Each part is added only when its field is non-null; e.g. city "A", birthday
                // null, tall "175", weight "60" gives "A | 175cm | 60kg".
                val city = (user?.city?.plus(" | ")) ?: ""
                val birthday = (user?.birthday?.plus(" | ")) ?: ""
                val tall = (user?.tall?.plus("cm | ")) ?: ""
                val weight = (user?.weight?.plus("kg")) ?: ""
                binding.tvPersonInfo.text = "$city$birthday$tall$weight"
            } else if (it is AppAction.UserMedalAction) {//用户勋章
                medalList = it.response
                showMedals(medalList)
                // Run data for the current month is requested only after medals arrive, with null
                // as the second argument.
                viewModel.loadRunData(dateRange, null)
            } else if (it is AppAction.CycleMileageAndAllRunDayAction) {//累计里程
                val runData = it.response
                // A missing first element shows "0"; otherwise the mileage is cut to two decimals,
                // e.g. 3.456 becomes "3.45".
                runData?.first?.let { binding.tvRunKilometers.text = decimalFormat.format(it.mileage) }
                    ?: run { binding.tvRunKilometers.text = "0" }
                // 处理运动日数据
                runData?.second?.let { binding.tvRunDays.text = it.toString() }
                    ?: run { binding.tvRunDays.text = "0" }
                // Last request in the chain; its result comes back as OrderCountAction.
                viewModel.loadRunCount()
            } else if (it is AppAction.OrderCountAction) {//获取订单消息数量
                val orderCount = it.response
                // Same badge rule as updateBadgeCount: a null or non-positive count hides the tip.
                binding.tvOrderTipMe.text = (orderCount ?: 0).toString()
                binding.tvOrderTipMe.visibility =
                    if ((orderCount ?: 0) <= 0) View.GONE else View.VISIBLE
            } else if (it is AppAction.PersonalInfoRZAction) {//刷新基本信息
                user = it.response
                binding.tvRZ.text = if (user?.identity != "security") "去认证" else "已认证"
                binding.linSFRZ.isEnabled = user?.identity != "security"
                // After a refresh requested from the verification row, an unverified user is sent
                // straight to authentication.
                if (user?.identity != "security") {
                    findNavControllerForFragment().navigateThrottled(R.id.action_authenticateFragment)
                }
            }
        }
    }

    /**
     * 将勋章发送给全局
     */
    private fun checkMedal(medalData: UserMedalData?) {
        // Posts the selected medal, or null for an empty slot, to every observer of "checkMedal".
        LiveDataBus.instance.with("checkMedal", UserMedalData::class.java).postValue(medalData)

    }

    /**
     * 显示前4枚勋章
     */
    private fun showMedals(medalList: List<UserMedalData>?) {
        // An empty or null list leaves all four slots as they were.
        if (medalList.isNullOrEmpty()) return // 提前返回，如果勋章列表为空
        if (medalList.isNotEmpty()) {
            binding.medalOne.showView()
            binding.medalOne.loadWithNoOpCallbackDefault(medalList[0].medalImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
        }
        // Each further slot is shown only when the list is long enough; with two medals, slots
        // three and four are left untouched, and no slot is hidden here.
        if (medalList.size > 1) {
            binding.medalTwo.showView()
            binding.medalTwo.loadWithNoOpCallbackDefault(medalList[1].medalImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
        }
        if (medalList.size > 2) {
            binding.medalThree.showView()
            binding.medalThree.loadWithNoOpCallbackDefault(medalList[2].medalImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
        }
        if (medalList.size > 3) {
            binding.medalFour.showView()
            binding.medalFour.loadWithNoOpCallbackDefault(medalList[3].medalImage, com.alvilio.horse.baselibrary.R.mipmap.product_default)
        }
    }

    /**
     * Created on first use; FLOOR rounds toward negative infinity, so 2.999 formats as "2.99"
     * rather than "3.00".
     */
    private val decimalFormat: DecimalFormat by lazy {
        DecimalFormat("0.00").apply {
            roundingMode = RoundingMode.FLOOR
        }
    }

}
