/*
 * Shows a user's running achievements (grade totals for a chosen race mode, plus up to four medals
 * and three certificates) and lets the user open full lists or delete a certificate. The fragment
 * resolves a user id from its arguments, asks MyAchievementsViewModel for data, and renders what
 * the view model emits. Loading and error states arrive on the loadState flow and go to
 * statusViewUtil, while result events arrive through observeInFragment and fill the binding. Medal
 * and certificate lists from the last result are cached in fields so click handlers can find the
 * tapped item by slot index.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import achievementstate.MyAchievementsUiState
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import dialog.MessageDialog
import app.util.DateTimeUtils
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.requestFragmentPermissions
import com.alvilio.horse.baselibrary.viewext.saveViewAsImage
import com.alvilio.horse.baselibrary.viewext.showView
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.UserCertificateData
import com.alvilio.horse.rungroup.bean.response.UserMedalData
import com.alvilio.horse.rungroup.databinding.FragmentMyAchievementsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.personalhomepage.myachievements.vm.MyAchievementsViewModel
import kotlinx.coroutines.launch

class MyAchievementsFragment : BaseLazyFragment<FragmentMyAchievementsBinding>() {

    /**
     * Scoped to this fragment, so grade, medal and delete results survive configuration changes
     * but not leaving the fragment.
     */
    private val viewModel by viewModels<MyAchievementsViewModel>()

    private val dialogHelper by lazy { DialogHelper(mContext) }
    /**
     * Cached copies of the last MedalsAndCertificatesLoaded payload; slot click handlers index
     * into these, and they stay null until that event arrives.
     */
    private var medals: List<UserMedalData>? = null
    private var certificates: List<UserCertificateData>? = null
    private var userId: Int? = null

    companion object {
        private const val ARG_INFO_ENTITY_KEY = "arg_info_entity"

        /**
         * Stores the id under ARG_INFO_ENTITY_KEY, which handleArguments reads back.
         */
        fun createInstance(userId: Int): MyAchievementsFragment {
            return MyAchievementsFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_INFO_ENTITY_KEY, userId)
                }
            }
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        // The loadState collector in observeState calls statusViewUtil, so this assignment must
        // have happened before any state is collected.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    override fun initObserver() {
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        // Bundle.getInt returns 0 for a missing key, so the current user's id from UserPrefs is
        // used only when the bundle itself is null; a bundle without the key yields 0.
        userId =
            bundle?.getInt(ARG_INFO_ENTITY_KEY) ?: UserPrefs.userIdProvider()
    }

    override fun initData() {
        binding.apply {
            // The larger 15f size marks the selected tab; marathon starts selected to match the
            // mode that onLazyLoad first loads.
            tvBm.textSize = 12f
            tvQM.textSize = 15f
        }
    }

    override fun initOther() {
        binding.apply {
            tvCheckMore.setOnClickListener {
                // Each "check more" target receives the same "userId" argument, with 0 sent when
                // no id was resolved.
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_mineAchievementsListFragment,
                    Bundle().apply { putInt("userId", userId ?: 0) }
                )
            }
            tvCheckMoreMedal.setOnClickListener {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_myMedalFragment,
                    Bundle().apply { putInt("userId", userId ?: 0) }
                )
            }
            tvCheckMoreCer.setOnClickListener {
                findNavControllerForFragment().navigateThrottled(
                    R.id.action_myCertificateFragment,
                    Bundle().apply { putInt("userId", userId ?: 0) }
                )
            }
            // Swaps the two sizes so the tapped tab becomes the 15f one, then reloads grades for
            // that mode.
            tvBm.setOnClickListener {
                tvBm.textSize = 15f
                tvQM.textSize = 12f
                selectMode("half")
            }
            tvQM.setOnClickListener {
                tvBm.textSize = 12f
                tvQM.textSize = 15f
                selectMode("marathon")
            }
            // getOrNull posts null rather than throwing when the user has fewer medals than this
            // slot's index, for example slot four with a two-medal list.
            medalOne.setOnClickListener {
                LiveDataBus.instance.with("checkMineMedal", UserMedalData::class.java)
                    .postValue(medals?.getOrNull(0))
            }
            medalTwo.setOnClickListener {
                LiveDataBus.instance.with("checkMineMedal", UserMedalData::class.java)
                    .postValue(medals?.getOrNull(1))
            }
            medalThree.setOnClickListener {
                LiveDataBus.instance.with("checkMineMedal", UserMedalData::class.java)
                    .postValue(medals?.getOrNull(2))
            }
            medalFour.setOnClickListener {
                LiveDataBus.instance.with("checkMineMedal", UserMedalData::class.java)
                    .postValue(medals?.getOrNull(3))
            }
            // Each certificate image opens the view/delete dialog for the certificate at the same
            // index as its slot.
            coilImageCerOne.setOnClickListener {
                showDeleteCertificateDialog(certificates?.get(0))
            }
            coilImageCerTwo.setOnClickListener {
                showDeleteCertificateDialog(certificates?.get(1))
            }
            coilImageCerThree.setOnClickListener {
                showDeleteCertificateDialog(certificates?.get(2))
            }
        }

        // Called after the click listeners are attached, so a result delivered right away can be
        // handled.
        observeState()
    }

    /**
     * Passes the possibly null userId through; how a null id is treated is decided by the view
     * model.
     */
    private fun selectMode(mode: String) {
        viewModel.loadGrades(mode, userId)
    }

    /**
     * Runs on the lazy first visible load, so grades start in marathon mode before any tab is
     * tapped.
     */
    override fun onLazyLoad() {
        selectMode("marathon")
    }


    /**
     * Reveals medal slots in list order, one per available entry, each loading its image with the
     * same fallback resource.
     */
    private fun bindMedals(list: List<UserMedalData>?) {
        // A null or empty list leaves all medal slots as they are.
        if (list.isNullOrEmpty()) return

        when {
            list.isNotEmpty() -> {
                binding.medalOne.apply {
                    showView()
                    // default image resource id
                    loadWithNoOpCallbackDefault(
                        list[0].medalImage,
                        2131558573
                    )
                }
            }
        }
        when {
            // Each later slot is reached only when the list is long enough; with three medals,
            // slots one to three show and slot four is not touched.
            list.size > 1 -> {
                binding.medalTwo.apply {
                    showView()
                    loadWithNoOpCallbackDefault(
                        list[1].medalImage,
                        2131558573
                    )
                }
            }
        }
        when {
            list.size > 2 -> {
                binding.medalThree.apply {
                    showView()
                    loadWithNoOpCallbackDefault(
                        list[2].medalImage,
                        2131558573
                    )
                }
            }
        }
        when {
            list.size > 3 -> {
                binding.medalFour.apply {
                    showView()
                    loadWithNoOpCallbackDefault(
                        list[3].medalImage,
                        2131558573
                    )
                }
            }
        }
    }

    /**
     * Fills up to three certificate slots in list order; slots past the list size are hidden.
     */
    private fun bindCertificates(list: List<UserCertificateData>?) {
        // Hiding every slot first means a shorter list after a deletion leaves no stale image;
        // with two certificates left, the third slot stays hidden.
        binding.coilImageCerOne.visibility = View.GONE
        binding.coilImageCerTwo.visibility = View.GONE
        binding.coilImageCerThree.visibility = View.GONE
        if (list.isNullOrEmpty()) return
        when {
            list.isNotEmpty() -> {
                binding.coilImageCerOne.apply {
                    showView()
                    loadWithNoOpCallbackDefault(
                        list[0].images,
                        2131558573
                    )
                }
            }
        }
        when {
            list.size > 1 -> {
                binding.coilImageCerTwo.apply {
                    showView()
                    loadWithNoOpCallbackDefault(
                        list[1].images,
                        2131558573
                    )
                }
            }
        }
        when {
            list.size > 2 -> {
                binding.coilImageCerThree.apply {
                    showView()
                    loadWithNoOpCallbackDefault(
                        list[2].images,
                        2131558573
                    )
                }
            }
        }
    }

    /**
     * Two channels are set up: loadState carries loading, error and toast status, while
     * observeInFragment carries data events.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, so state is not applied to
            // the UI while the view is stopped.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    when (state) {
                        is UiState.Error -> {
                            statusViewUtil.showError(state.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoading()
                        }

                        is UiState.Loading -> {
                            statusViewUtil.setLoading(state.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showToast(state.messageText)
                        }

                        is UiState.Hidden -> {
                            statusViewUtil.hide()
                        }
                    }
                }
        }

        // Registered with the fragment, so data events are routed to the handlers below.
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is MyAchievementsUiState.GradesLoaded -> {
                    // Only the first grade record is used; an empty list is treated like null and
                    // falls through to the zero display.
                    val data = intent.data?.takeIf { it.isNotEmpty() }
                    if (data != null) {
                        val km = data[0].km
                        val spendTime = data[0].spend_time
                        binding.tvTotalLC.text = km?.toString() ?: "0"
                        binding.tvTotalTime.text =
                            DateTimeUtils.formatHms((spendTime ?: 0L).toString())
                        // For a null or 0.0 km the zero string is formatted instead of dividing,
                        // since dividing by 0.0 would give Infinity or NaN. Otherwise spend_time
                        // over km is passed as text, for example 3600 over 10.0 gives "360.0".
                        binding.tvPJPS.text = if (km == null || km == 0.0) {
                            DateTimeUtils.formatMinutesSeconds("0")
                        } else {
                            DateTimeUtils.formatMinutesSeconds(((spendTime ?: 0L) / km).toString())
                        }
                    } else {
                        // These literal zero strings are written directly rather than being
                        // produced by DateTimeUtils.
                        binding.tvTotalLC.text = "0"
                        binding.tvTotalTime.text = "00:00:00"
                        binding.tvPJPS.text = "0′0″"
                    }
                }

                is MyAchievementsUiState.MedalsAndCertificatesLoaded -> {
                    // Fields are updated before binding, so slot click handlers then index into
                    // the same lists that were displayed.
                    medals = intent.data?.first
                    certificates = intent.data?.second
                    bindMedals(medals)
                    bindCertificates(certificates)
                }
                is MyAchievementsUiState.DeleteSuccess -> {
                    // After a deletion only medals and certificates are reloaded; the grade totals
                    // are left as they are.
                    ToastUtils.showToast("删除成功")
                    viewModel.loadMedalsAndCertificates(userId)
                }
            }
        }
    }

    /**
     * The certificate is shown in editable mode, with the delete, download and change actions
     * wired to the callbacks below.
     */
    private fun showDeleteCertificateDialog(data: UserCertificateData?) {
        dialogHelper.showImagePickerDialog(
            qr_https = data?.images,
            name = data?.name,
            isEdit = true,
            delImageFile = {
                dialogHelper.dismissDialog()
                MessageDialog.Builder(requireActivity())
                    .setTitle("提示")
                    .setContent("您确定要删除该证书吗？")
                    .setListener(object : MessageDialog.Listener {
                        override fun onConfirm(baseDialog: BaseDialog?) {
                            // The delete request is sent only on confirmation; success comes back
                            // as DeleteSuccess in observeState, which then refreshes the lists.
                            viewModel.deleteAchievement(data?.id)
                        }
                    })
                    .show()
            },
            downImageFile = { mView ->
                val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // From Android 13 (TIRAMISU) the media read permissions are requested; older
                    // versions request external storage read and write.
                    arrayOf(
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.READ_MEDIA_VIDEO
                    )
                } else {
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
                requestFragmentPermissions(permissions) {
                    // The loading dialog opens only after permissions are granted and closes in
                    // the save callback.
                    showLoadingDialog()
                    mView.saveViewAsImage(mContext) {
                        dismissLoadingDialog()
                    }
                }
            },
            changeImageFile = {
                dialogHelper.dismissDialog()
            }
        )
    }


}
