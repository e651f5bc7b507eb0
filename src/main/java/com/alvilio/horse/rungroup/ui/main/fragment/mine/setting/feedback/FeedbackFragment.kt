/*
 * Feedback screen where the user picks a feedback type, writes content and attaches up to three
 * optional images before submitting. With no images the request goes straight to the view model.
 * Otherwise the image paths are compressed, then uploaded one at a time: each PhotoSelected result
 * records a URL and starts the next upload. Once all are uploaded, the URLs are joined with commas
 * and sent with the request. The upload chain shares selectedPhotos, uploadedUrls and uploadIndex,
 * which onCompressSuccess resets before the first upload, and UploadDone shows a toast and
 * navigates up.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.setting.feedback

import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.LoadingDialog
import app.datastore.reader.UiState
import app.navigation2.findNavControllerForFragment
import app.util.ToastUtils
import com.galrirel.image.compress.library.compressor.PhotoCompressor
import com.galrirel.image.compress.library.config.ImageConfig
import com.galrirel.image.compress.library.bean.Photo
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.addTextChangedCallback
import com.alvilio.horse.baselibrary.viewext.createImageConfig
import com.alvilio.horse.baselibrary.viewext.getTextOrToast
import com.alvilio.horse.baselibrary.viewext.nonBlankOrNull
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.trimEditText
import com.alvilio.horse.rungroup.adapter.CertificateAdapter
import com.alvilio.horse.rungroup.bean.request.FeedbackRequest
import com.alvilio.horse.rungroup.databinding.FragmentFeedbackBinding
import com.galrirel.image.compress.library.callback.PickerContract
import kotlinx.coroutines.launch
import data.PhotoIntent
import picker.ImagePickerLauncher
import dialog.ChoiceDialog
import java.io.File

/**
 * @description：意见反馈页面
 */
class FeedbackFragment : BaseFragment<FragmentFeedbackBinding>(), PickerContract.PickerListener {

    /**
     * Holds the attached image paths shown in the three-column grid; its items are the list that
     * submitFeedback uploads.
     */
    private val adapter: CertificateAdapter by lazy { CertificateAdapter(mContext) }

    var imageConfig: ImageConfig? = null

    private val pickerLauncher = ImagePickerLauncher(this)

    private val viewModel: FeedbackViewModel by viewModels()
    /**
     * Index of the next photo to upload; it starts at 1 because onCompressSuccess uploads photo 0
     * itself. With three photos, results advance it from 1 to 3, and the third result submits.
     */
    private var uploadIndex = 1

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "意见反馈"
    }

    private val selectedPhotos: ArrayList<Photo> by lazy { arrayListOf() }
    private val uploadedUrls: ArrayList<String> by lazy { arrayListOf() }

    /**
     * Stays null until a type is chosen in the dialog, and submitFeedback stops while it is null.
     */
    var feedbackType: String? = null

    override fun initData() {
    }

    override fun initOther() = with(binding) {

        // Shows the running length against 200, e.g. 15 characters gives "15/200".
        etCertificate.addTextChangedCallback { text -> tvCertificateNum.text = "${text.length}/200" }
        settingBarFeedbackType.setOnClickListener { view ->
            showFeedbackTypeDialog(view)
        }
        btnSubmit.setOnClickListener { view ->
            submitFeedback(view)
        }
        adapter.onItemClickListener = { _, _ ->
            openImagePicker()
        }
        // The bounds check ignores positions no longer in the list, and the range refresh rebinds
        // the items that shift up after the removal.
        adapter.setOnItemDeleteClickListener { position ->
            if (adapter.items.size - 1 >= position) {
                adapter.items.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, adapter.items.size - position)
                // Keeps the count label in step with the list after a removal, e.g. "（选填，2/3）".
                tvUploadImage.text = "（选填，${adapter.items.size}/3）"
            }
        }
        observeViewModel()
    }

    private fun showFeedbackTypeDialog(view: View) = with(binding) {
        // Preselects index 0 when nothing is chosen yet or the first option is shown, otherwise
        // index 1.
        ChoiceDialog.Builder(requireActivity()).setTitle("请选择反馈类型")
            .setList("产品建议", "其他问题")
            .setSingleSelect()
            .setSelect(if (settingBarFeedbackType.rightText.toString().isEmpty() || settingBarFeedbackType.rightText.toString() == "产品建议") 0 else 1)
            .setListener(object : ChoiceDialog.ChoiceDialogListener<String> {
                override fun onSelected(dialog: BaseDialog?, data: HashMap<Int, String>) {
                    // With single select only the chosen index is a key, so key 0 maps to
                    // "product" and anything else to "other".
                    settingBarFeedbackType.setRightText(data[0] ?: data[1])
                    feedbackType = if (data[0] != null) "product" else "other"
                }

                override fun onCancel(dialog: BaseDialog?) {}

            }).show()
    }

    private fun submitFeedback(view: View) = with(binding) {
        // A null result from either check ends the submit before any loading dialog appears.
        feedbackType.nonBlankOrNull("请选择反馈类型") ?: return@with
        etCertificate.getTextOrToast("请输入反馈内容") ?: return@with
        uploadAndSubmit(adapter.items)
    }

    private fun uploadAndSubmit(list: List<String>) {
        // Shown before both paths; later view model callbacks, the compress failure handler and
        // UploadDone dismiss it.
        showLoadingDialog()
        if (list.isEmpty()) {
            viewModel.submitFeedback(
                FeedbackRequest(feedbackType, binding.etCertificate.trimEditText())
            ) {
                dismissLoadingDialog()
            }
        } else {
            // The paths are wrapped as Photo for the compressor, whose result arrives in
            // onCompressSuccess or onCompressFailed.
            val photos = arrayListOf<Photo>()
            list.forEach {
                photos.add(Photo(it))
            }
            compressPhotos(photos)
        }
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The state flow is collected only while the view is at least STARTED.
            viewModel.loadState.flowWithLifecycle(
                viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED
            ).collect { state ->
                when (state) {
                    is UiState.Loading -> statusViewUtil.showLoading(state.showFlag)
                    is UiState.LoadingState -> statusViewUtil.showLoadingState()
                    is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                    is UiState.Error -> statusViewUtil.showError(state.messageText)
                    is UiState.Hidden -> statusViewUtil.hide()
                }
            }
        }

        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is PhotoIntent.PhotoSelected -> {
                    // A missing URL is stored as an empty string, so uploadedUrls keeps one entry
                    // per finished upload.
                    uploadedUrls.add(intent.photoUrl ?: "")
                    // More photos remain, so the next one is uploaded, using its compressed file
                    // when one exists.
                    if (selectedPhotos.size > uploadIndex) {
                        // fall back to the original path when no compressed file exists
                        val file = if (selectedPhotos[uploadIndex].compressPath.isNullOrEmpty()) {
                            File(selectedPhotos[uploadIndex].path)
                        } else {
                            File(selectedPhotos[uploadIndex].compressPath)
                        }
                        viewModel.uploadFile(file) { dismissLoadingDialog() }
                        // Advanced after the upload starts, so the next result reads the following
                        // photo.
                        uploadIndex++
                    } else {
                        // Every photo has a URL now, so the request carries them joined with
                        // commas, e.g. "u1,u2".
                        viewModel.submitFeedback(
                            FeedbackRequest(
                                feedbackType, binding.etCertificate.trimEditText(),
                                uploadedUrls.joinToString(",")
                            )
                        ) {
                            dismissLoadingDialog()
                        }
                    }
                }

                is PhotoIntent.UploadDone -> {
                    // Ends the flow for both the plain and the image submit paths.
                    dismissLoadingDialog()
                    ToastUtils.showToast("意见反馈成功")
                    findNavControllerForFragment().navigateUp()
                }
            }
        }
    }

    override fun initListener() {
        // Built here because compressPhotos passes it to the compressor, so this must run before a
        // submit with images.
        imageConfig = createImageConfig()
        statusViewUtil = LoadingDialog(requireActivity())
        binding.recycleView.setupRecyclerView(GridLayoutManager(mContext, 3), adapter)
    }

    override fun initObserver() {
    }

    /**
     * A compression failure ends the chain, and no upload or submit follows.
     */
    override fun onCompressFailed(selectList: ArrayList<Photo>?, path: String?) {
        dismissLoadingDialog()
        ToastUtils.showToast(path ?: "图片压缩失败")
    }

    private fun compressPhotos(selectList: ArrayList<Photo>) {
        PhotoCompressor.create(
            mContext, imageConfig, selectList, this
        ).compress()
    }

    private fun openImagePicker() {
        // Only the free slots can be picked, e.g. with one image attached the limit is 2.
        pickImagesFromFragment(pickerLauncher,
            maxCount = 3 - adapter.items.size,
            imageSelected = { it ->
                val selectedImages = arrayListOf<String>()
                it!!.forEach {
                    selectedImages.add(it!!.path)
                }
                adapter.addItems(selectedImages)
                binding.tvUploadImage.text = "（选填，${adapter.items.size}/3）"
            })
    }

    /**
     * Entry point of the upload chain, reached only after compressPhotos succeeds.
     */
    override fun onCompressSuccess(selectList: ArrayList<Photo>?) {
        // Clears the state from an earlier submit so URLs and indices do not mix across attempts.
        uploadedUrls.clear()
        selectedPhotos.clear()
        uploadIndex = 1
        selectedPhotos.addAll(selectList ?: emptyList())
        // Uploads photo 0 directly, and each later photo is started from the PhotoSelected
        // handler.
        viewModel.uploadFile(
            if (selectedPhotos[0].compressPath.isNullOrEmpty()) {
                File(selectedPhotos[0].path)
            } else {
                File(selectedPhotos[0].compressPath)
            }
        ) { dismissLoadingDialog() }
    }

}
