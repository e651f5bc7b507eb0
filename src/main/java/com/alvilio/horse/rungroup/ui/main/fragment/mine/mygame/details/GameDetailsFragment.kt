/*
 * Shows one sign-up, passed as the parcelable "gameUserData": its title, its HTML rules in a
 * WebView, and either the result section or the upload section, chosen by whether the status is
 * "done". uploadResult opens the record dialog. Picking an image sets photoFile, and submitting
 * requires photoFile and sends the grade with the sign-up's id to the view model. On Success the
 * page shows a toast, posts "refreshMyGameData" and navigates up. loadState drives a LoadingDialog
 * throughout.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.details

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.util.DateTimeUtils
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.GameUserData
import com.alvilio.horse.rungroup.databinding.FragmentGameDetailsBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mygame.details.vm.GameDetailsViewModel
import kotlinx.coroutines.launch
import picker.ImagePickerLauncher
import state.GameDetailsState
import java.io.File

/**
 * 赛事详情: a game the user signed up for (from 我的赛事), its rules, and the finish result with its
 * certificate, uploaded or uploaded again here.
 */
class GameDetailsFragment : BaseFragment<FragmentGameDetailsBinding>() {

    private var gameUserData: GameUserData? = null
    /**
     * photoFile is set only by the image picker and is cleared each time the record dialog opens.
     */
    private var photoFile: File? = null
    private val viewModel: GameDetailsViewModel by viewModels()
    private val dialogHelper by lazy { DialogHelper(mContext) }
    private val pickerLauncher = ImagePickerLauncher(this)

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        gameUserData = bundle?.getParcelable("gameUserData")
    }

    override fun initView() {
    }

    override fun initListener() {
        // This must be set before initOther starts collecting loadState.
        statusViewUtil = LoadingDialog(requireActivity())
        val data = gameUserData
        // The game's title is preferred; gameName is used when the game or its title is null.
        binding.tvTipGame.text = data?.game?.title ?: data?.gameName
        // Empty content loads a blank page.
        binding.webView.loadDataWithBaseURL(null, data?.game?.content ?: "", "text/html", "utf-8", null)
        // A "done" sign-up has a result: it shows with its certificate, and may be uploaded again.
        val finished = data?.status == "done"
        // These views and the next list are exact complements. Any status other than "done",
        // including a missing sign-up, shows the upload section and hides these.
        listOf(binding.lineFinished, binding.tvMileage, binding.tvSpendTime, binding.tvActivityFinish,
            binding.btnCheckZS, binding.btnReUpLoadCJ).forEach { it.visibility = if (finished) View.VISIBLE else View.GONE }
        listOf(binding.lineUnFinished, binding.btnUploadCJ, binding.btnToRun)
            .forEach { it.visibility = if (finished) View.GONE else View.VISIBLE }
        if (finished) {
            // judgeStatus "waiting" reads as under review; any other value reads as finished.
            binding.tvActivityFinish.text = if (data?.judgeStatus == "waiting") "成绩审核中" else "已完赛"
            // For example, a mileage of 5.0 shows "5.0km", and a missing mileage shows "0.0km".
            binding.tvMileage.text = "${data?.mileage ?: 0.0}km"
            // The seconds are passed to formatHms as a string.
            binding.tvSpendTime.text = DateTimeUtils.formatHms((data?.spendtime ?: 0L).toString())
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initOther() {
        binding.btnUploadCJ.setOnClickListener { uploadResult() }
        binding.btnReUpLoadCJ.setOnClickListener { uploadResult() }
        binding.btnCheckZS.setOnClickListener {
            // The dialog shows the sign-up's stored certificate image and closes on its callback.
            dialogHelper.showImageDialog(gameUserData?.image) { dialogHelper.dismissDialog() }
        }
        binding.btnToRun.setOnClickListener {
            // Passing false pops back to mainFragment but keeps mainFragment itself.
            findNavControllerForFragment().popBackStack(R.id.mainFragment, false)
        }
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
        viewModel.observeInFragment(this) { state ->
            // The view model posts Success once the result is saved.
            if (state is GameDetailsState.Success) {
                ToastUtils.showToast("提交成功")
                // The posted value is an empty string; only the arrival of the event matters to
                // listeners.
                LiveDataBus.instance.with("refreshMyGameData", String::class.java).postValue("")
                // Once saved, the page closes and returns to the previous screen.
                findNavControllerForFragment().navigateUp()
            }
        }
    }

    private fun uploadResult() {
        // Clearing the file first stops an image picked in an earlier dialog from being sent
        // again.
        photoFile = null
        dialogHelper.showRecordDialog(chooseImageAction = {
            pickImagesFromFragment(pickerLauncher) { files ->
                files?.getOrNull(0)?.path?.let {
                    // Only the first picked file is used; it is previewed in the dialog and kept
                    // for submission.
                    dialogHelper.loadCoilImage(it)
                    photoFile = File(it)
                }
            }
        }) { grade: UserGradeData ->
            if (photoFile == null) {
                // Submission stops here and the view model is not called.
                ToastUtils.showToast("请上传完赛证书")
                return@showRecordDialog
            }
            // The result belongs to this sign-up: its id is the one the update names.
            viewModel.uploadAndUpdateGame(photoFile, grade.copy(id = gameUserData?.id))
        }
    }
}
