/*
 * Shows the user's profile (avatar, nickname, sex, birthday, height and weight) and lets each row
 * be edited in place through a picker or an input dialog. The first load starts when initObserver
 * asks MineViewModel for the user, and the PersonalInfoAction that comes back fills every row.
 * Each edit sends a PersonalInfoRequest that carries only the changed field. The
 * ChangePersonalInfoAction that follows shows a toast and reloads the user, so the rows are
 * repainted from the returned data. Loading, error and toast states reach the LoadingDialog
 * through loadState, and leaving the view posts a refresh event on the bus.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.personalinfo

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.action4.AppAction
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import app.util.DateTimeUtils
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.view.dialog.DateDialog
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.bean.request.PersonalInfoRequest
import com.alvilio.horse.rungroup.databinding.FragmentPersonalInfoBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.vm.MineViewModel
import kotlinx.coroutines.launch
import picker.ImagePickerLauncher
import dialog.ChoiceDialog
import app.popup.InputDialog
import java.io.File
import java.util.Calendar
import java.util.Locale

class PersonalInfoFragment : BaseFragment<FragmentPersonalInfoBinding>() {

    private val imagePicker = ImagePickerLauncher(this)
    private val viewModel: MineViewModel by viewModels()

    /**
     * Created on the first height or weight click and then reused by both dialogs.
     */
    private val pickerHelper by lazy { DialogHelper(mContext) }

    override fun initListener() {
        // The loadState collector in observeMineIntents drives statusViewUtil, so it has to be
        // assigned before that state starts emitting.
        statusViewUtil = LoadingDialog(requireActivity())
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "个人资料"
    }

    override fun initData() {
    }

    override fun initObserver() {
        // Starts the first fetch; the answer arrives as a PersonalInfoAction, which
        // observeMineIntents handles.
        viewModel.loadUser()
    }

    override fun initOther() {
        viewBinding.run {

            fraHeadPic.setOnClickListener {
                // Picks a single image with cropping; a null result leaves the avatar untouched.
                this@PersonalInfoFragment.pickImagesFromFragment(imagePicker, multiSelect = false, enableCrop = true) { result ->
                    if (result != null) {
                        coilImage.loadCircleImage(mContext, result[0]?.imageUrl ?: "", com.alvilio.horse.baselibrary.R.mipmap.head_pic)
                        // The preview path, or an empty one when imageUrl is null, is wrapped in a
                        // File and uploaded, so the new avatar shows before the upload completes.
                        viewModel.uploadAvatar(File(result[0]?.imageUrl ?: ""))
                    }
                }
            }

            settingBarNickName.setOnClickListener {
                InputDialog.Builder(requireActivity())
                    .setTitle("设置昵称")
                    .setContent(settingBarNickName.getRightText())
                    .setHint("请输入昵称")
                    .setMaxLength(12)
                    .setListener(object : InputDialog.Listener {
                        override fun onConfirm(dialog: BaseDialog?, content: String) {
                            // The row shows the new name at once; the reload triggered by
                            // ChangePersonalInfoAction later replaces it with what the load
                            // returns.
                            settingBarNickName.setRightText(content)
                            viewModel.updatePersonalInfo(PersonalInfoRequest(nickname = content))
                        }

                    })
                    .show()
            }

            settingBarSex.setOnClickListener {
                val sex = settingBarSex.getRightText().toString()
                // Preselects 男 (index 0) when the row is blank or reads 男, and 女 (index 1) for any
                // other text, matching the order given to setList.
                val index = if (sex.isEmpty()) 0 else if (sex == "男") 0 else 1
                ChoiceDialog.Builder(requireActivity())
                    .setTitle("请选择您性别")
                    .setList( "男", "女")
                    .setSingle()
                    .setSelect(index)
                    .setListener(object : ChoiceDialog.ChoiceDialogListener<String?> {
                        override fun onCancel(dialog: BaseDialog?) {

                        }

                        override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String?>) {
                            // The first option ("男") is sent as "1", the second as "0"
                            viewModel.updatePersonalInfo(PersonalInfoRequest(gender = if (data[0] != null) "1" else "0"))
                        }
                    })
                    .show()
            }

            settingBarBirthday.setOnClickListener {
                // With current year Y, the picker offers years Y-100 through Y.
                val builder = DateDialog.Builder(mContext, Calendar.getInstance(Locale.CHINA)[Calendar.YEAR] - 100, Calendar.getInstance(Locale.CHINA)[Calendar.YEAR])
                    .setTitle(getString(R.string.date_title))
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                val currentDate = settingBarBirthday.getRightText().toString()
                // An empty birthday row opens the picker at the formatted current date; otherwise
                // the row's text is passed as the initial date.
                builder.setDate(if (currentDate.isEmpty()) DateTimeUtils.formatNow() else currentDate)
                    .setListener(object : DateDialog.Listener {
                        override fun onDateSelected(dialog: BaseDialog?, year: Int, month: Int, day: Int) {
                            // Month and day are zero-padded to two digits, so year 1990, month 3,
                            // day 7 becomes "1990-03-07"; the same string fills the row and the
                            // request.
                            val format = "$year-" + (if (month < 10) "0$month" else month) + "-" + if (day < 10) "0$day" else day
                            settingBarBirthday.setRightText(format)
                            viewModel.updatePersonalInfo(PersonalInfoRequest(birthday = format))
                        }

                        override fun onCancel(dialog: BaseDialog?) {}
                    })
                    .show()
            }

            settingBarHeight.setOnClickListener {
                // The picked value goes into the request without a unit, while the row adds "cm";
                // for example, 175 is sent as 175 and shown as "175cm".
                pickerHelper.showHeightDialog {
                    settingBarHeight.setRightText("${it}cm")
                    viewModel.updatePersonalInfo(PersonalInfoRequest(tall = it))
                }
            }

            settingBarWeight.setOnClickListener {
                // Same pattern as height: the raw value goes to the request and the row adds a
                // "kg" suffix.
                pickerHelper.showWeightDialog {
                    settingBarWeight.setRightText("${it}kg")
                    viewModel.updatePersonalInfo(PersonalInfoRequest(weight = it))
                }
            }

        }
        observeMineIntents()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Posts on the "refreshMineInfo" key so that observers of that channel can reload profile
        // data once this view is gone; nothing here reads the payload.
        LiveDataBus.instance.with("refreshMineInfo", String::class.java).postValue("")
    }

    private fun observeMineIntents() {
        // Scoped to viewLifecycleOwner, so the coroutine is cancelled when the view is destroyed
        // even if the fragment survives.
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED; collection stops in the
            // background and restarts on return.
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    when (it) {
                        is UiState.Error -> statusViewUtil.showError(it.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoadingState()
                        is UiState.Loading -> statusViewUtil.showLoading(it.showFlag)
                        is UiState.ShowToast -> statusViewUtil.showToast(it.messageText)
                        is UiState.Hidden -> statusViewUtil.hide()
                        else -> {}
                    }
                }
        }
        // Only the profile load result and the update confirmation are handled; every other action
        // is ignored.
        viewModel.observeInFragment(this) { mineIntent ->
            when (mineIntent) {
                is AppAction.PersonalInfoAction -> viewBinding.run {
                    val bean = mineIntent.response
                    // A null response leaves bean null, so null reaches the image loader and the
                    // text rows, and the rows clear.
                    coilImage.loadCircleImage(mContext, bean?.avatar, com.alvilio.horse.baselibrary.R.mipmap.head_pic)
                    settingBarNickName.setRightText(bean?.nickname)
                    // A stored gender of 1 shows 男 and 0 shows 女; any other value, or null, leaves
                    // the row blank.
                    settingBarSex.setRightText(when (bean?.gender) {
                        0 -> "女"
                        1 -> "男"
                        else -> ""
                    })
                    settingBarBirthday.setRightText(bean?.birthday)
                    // The cm and kg suffixes are added only when a value is present; otherwise the
                    // row is set to an empty string.
                    settingBarHeight.setRightText(bean?.tall?.let { "${it}cm" } ?: "")
                    settingBarWeight.setRightText(bean?.weight?.let { "${it}kg" } ?: "")
                }
                is AppAction.ChangePersonalInfoAction -> {
                    ToastUtils.showToast("修改成功")
                    // Every successful update reloads the whole profile, and the
                    // PersonalInfoAction branch then repaints all rows, including sex, which its
                    // choice dialog never writes to the row itself.
                    viewModel.loadUser()
                }
                else -> {}
            }
        }
    }

}
