/*
 * Collects one race result from a form and submits it to the rankings. Choices are held either in
 * fields (certificate file, event type, sex, total seconds) or as the right text of their
 * SettingBar (city, finish date). The upload button gathers both into a RankingData for the view
 * model. Load states drive a LoadingDialog, and an UploadEvent.Success moves on to the
 * submit-success page. Only the name and event type are checked; every other value may still be
 * null.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.upload

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.datastore.reader.UiState
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import app.popup.InputDialog
import app.util.DateTimeUtils
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.SettingBar
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.dialog.DateDialog
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.response.RankingData
import com.alvilio.horse.rungroup.databinding.FragmentUploadRankAchBinding
import com.alvilio.horse.rungroup.ui.main.fragment.square.ranking.upload.vm.UploadRankAchViewModel
import dialog.ChoiceDialog
import event.UploadEvent
import kotlinx.coroutines.launch
import picker.ImagePickerLauncher
import java.io.File
import java.util.Calendar
import java.util.Locale

/**
 * 我要上榜（仅安全官）：完赛证书、姓名、城市、项目、性别、完赛日期和总用时，上传后提交成绩
 */
class UploadRankAchFragment : BaseFragment<FragmentUploadRankAchBinding>() {

    private val viewModel by viewModels<UploadRankAchViewModel>()

    private val picker = ImagePickerLauncher(this)

    //选择的证书图片
    private var file: File? = null

    // "marathon" or "half"; 1 男, 0 女 as the rankings read them
    private var gameType: String? = null
    /**
     * Null until chosen; 男 (male) is stored as 1 and 女 (female) as 0.
     */
    private var sex: Int? = null
    /**
     * Total time in seconds, as returned by the time picker.
     */
    private var spendTime: Int? = null

    // The layout holds no title bar: system back leaves the page.
    override fun initView() {}

    override fun initData() {}

    override fun initListener() {
        // The load-state collector below shows everything through this dialog, so it has to be set
        // before the first state is collected.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    override fun initObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least started and stops with the view's
            // lifecycle.
            viewModel.loadState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                // Any state other than loading, toast or error hides the dialog.
                when (it) {
                    is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                    is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                    is UiState.Error -> statusViewUtil.showError(it.messageText)
                    else -> statusViewUtil.hide()
                }
            }
        }
        viewModel.observeInFragment(this) {
            if (it is UploadEvent.Success) findNavControllerForFragment().navigateThrottled(R.id.action_submitSuccessFragment)
        }
    }

    override fun initOther() = with(binding) {
        uploadFile.setOnClickListener {
            pickImagesFromFragment(picker) { images ->
                images?.firstOrNull()?.path?.let {
                    file = File(it)
                    uploadFile.loadWithNoOpCallbackDefault(it, com.alvilio.horse.baselibrary.R.mipmap.product_default)
                }
            }
        }
        competitiveCityBar.setOnClickListener {
            // The dialog opens with the current city and writes back whatever was confirmed, an
            // empty text included.
            InputDialog.Builder(mContext).setTitle("竞赛城市").setContent(competitiveCityBar.getRightText())
                .setListener(object : InputDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog?, content: String) {
                        competitiveCityBar.setRightText(content)
                    }
                }).show()
        }
        competitiveEventsBar.setOnClickListener {
            // Index 0 (全马, full marathon) becomes "marathon"; the other choice becomes "half".
            choose(competitiveEventsBar, "竞赛项目", "全马", "半马") { gameType = if (it == 0) "marathon" else "half" }
        }
        competitiveSexBar.setOnClickListener {
            choose(competitiveSexBar, "性别", "男", "女") { sex = if (it == 0) 1 else 0 }
        }
        completionDateBar.setOnClickListener {
            // The date range runs from ten years back to the current year.
            val year = Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)
            DateDialog.Builder(mContext, year - 10, year).setTitle("请选择完赛日期").setDate(DateTimeUtils.formatNow())
                .setListener(object : DateDialog.OnListener {
                    override fun onSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                        // Month and day are zero-padded, e.g. month 5 and day 7 print as "05" and
                        // "07"; Locale.ROOT keeps the digits ASCII.
                        completionDateBar.setRightText(String.format(Locale.ROOT, "%d-%02d-%02d", year, month, day))
                    }

                    override fun onCancel(dialog: BaseDialog?) {}
                }).show()
        }
        totalTimeBar.setOnClickListener {
            DialogHelper(mContext).showTimePicker { text, seconds ->
                spendTime = seconds
                totalTimeBar.setRightText(text)
            }
        }
        uploadButton.setOnClickListener {
            // A null name ends the click without uploading.
            val name = nameEdit.getTextOrToast("请输入姓名") ?: return@setOnClickListener
            // Shows the toast and ends the click in one statement.
            if (gameType == null) return@setOnClickListener ToastUtils.showToast("请选择竞赛项目")
            // file is null when no certificate was picked. City and date come from the bar texts
            // and are null when a bar has no right text.
            viewModel.uploadRankingAchievement(file, RankingData(
                city = competitiveCityBar.getRightText()?.toString(), createTime = null, createTimeText = null,
                deleteTime = null, deleteTimeText = null, endDate = completionDateBar.getRightText()?.toString(),
                endTimeText = null, gameType = gameType, gameTypeText = null, id = null, images = null, name = name,
                sex = sex, sexText = null, spendTime = spendTime, spendTimeText = null, status = null, statusText = null,
                updateTime = null, updateTimeText = null, userId = null
            ))
        }
    }

    /** A single choice of [items] shown on [bar]; [picked] gets the chosen index. */
    private fun choose(bar: SettingBar, title: String, vararg items: String, picked: (Int) -> Unit) {
        ChoiceDialog.Builder(requireActivity()).setTitle(title).setList(*items).setSingleSelect()
            .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
                    // The dialog confirms only with something picked and is single-select here, so
                    // the key set holds exactly one index.
                    val index = data.keys.first()
                    bar.setRightText(items[index])
                    picked(index)
                }

                override fun onCancel(dialog: BaseDialog?) {}
            }).show()
    }
}
