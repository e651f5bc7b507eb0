/*
 * Lets the user collect up to nine images in a three-column grid, compress them, and publish them
 * to a group album one at a time. Tapping submit compresses the adapter's paths, and
 * onCompressSuccess sends the first photo through the view model. Each Done result from the view
 * model triggers the next upload until every photo is sent. At that point the fragment posts a
 * refresh event and navigates back. The compression callback and the Done observer share state
 * through selectedPhotos and currentIndex.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos.album

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bus.LiveDataBus
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import app.dialog.LoadingDialog
import app.navigation2.findNavControllerForFragment
import app.util.ToastUtils
import com.galrirel.image.compress.library.compressor.PhotoCompressor
import com.galrirel.image.compress.library.config.ImageConfig
import com.galrirel.image.compress.library.bean.Photo
import com.alvilio.horse.baselibrary.base.BaseFragment
import com.alvilio.horse.baselibrary.viewext.createImageConfig
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.rungroup.adapter.SubmitAlbumAdapter
import com.alvilio.horse.rungroup.bean.response.RunGroupImagesData
import com.alvilio.horse.rungroup.databinding.FragmentSubmitAlbumBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.rungroup.home.item.sportsphotos.album.vm.SubmitAlbumViewModel
import com.galrirel.image.compress.library.callback.PickerContract
import kotlinx.coroutines.launch
import albumstate.SubmitAlbumUiState
import java.io.File
import picker.ImagePickerLauncher

class SubmitAlbumFragment : BaseFragment<FragmentSubmitAlbumBinding>(), PickerContract.PickerListener {

    private var imageConfig: ImageConfig? = null
    /**
     * Filled from the arguments bundle. Bundle.getInt returns 0 for a missing key, so this is null
     * only when the bundle itself is null.
     */
    private var groupId: Int? = null

    private val submitAlbumAdapter by lazy { SubmitAlbumAdapter(mContext) }

    private val imagePickerLauncher = ImagePickerLauncher(this)

    private val viewModel: SubmitAlbumViewModel by viewModels()

    private val selectedPhotos by lazy { arrayListOf<Photo>() }

    /**
     * Index of the next photo to send. It starts at 1 because onCompressSuccess sends index 0
     * directly. With three photos: index 0 is sent, then Done sends 1 (index becomes 2), then Done
     * sends 2 (index becomes 3), and the next Done sees 3 <= 3 and finishes.
     */
    private var currentIndex = 1
    /**
     * Replaces any earlier selection with the compressed results and resets the counter, so a
     * repeated submission starts from the first photo again.
     */
    override fun onCompressSuccess(photos: ArrayList<Photo>?) {
        currentIndex = 1
        selectedPhotos.clear()
        selectedPhotos.addAll(photos ?: emptyList())

        // Uses the compressed file when its path is non-empty, otherwise falls back to the
        // original image path.
        viewModel.uploadAndSubmit(
            file = if (selectedPhotos[0].getAfterImagePath().isNullOrEmpty()) {
                File(selectedPhotos[0].getOriginalImagePath())
            } else {
                File(selectedPhotos[0].getAfterImagePath())
            },
            request = RunGroupImagesData(
                groupId = groupId,
                userId = UserPrefs.userIdProvider()
            )
        )
    }

    /**
     * Hides the loading dialog and shows the compressor's message, or a default text when the
     * message is null.
     */
    override fun onCompressFailed(photos: ArrayList<Photo>?, errorMessage: String?) {
        dismissLoadingDialog()
        ToastUtils.showToast(errorMessage ?: "图片压缩失败")
    }

    /**
     * An empty selection shows a prompt and returns before the loading dialog appears.
     */
    private fun submitPhotos(items: List<String>) {
        if (items.isEmpty()) {
            ToastUtils.showToast("请选择要上传的图片")
            return
        }
        showLoadingDialog()
        // Wraps each path in a Photo. The result comes back through onCompressSuccess or
        // onCompressFailed on this fragment.
        compressImages(items.mapTo(ArrayList(items.size)) { Photo(it) })
    }

    private fun compressImages(photos: ArrayList<Photo>) {
        // Relies on imageConfig, which initListener creates.
        PhotoCompressor.create(mContext, imageConfig, photos, this).compress()
    }

    private fun observeUploads() {
        // Collects loadState only while the view is at least STARTED, and routes each UiState to
        // statusViewUtil.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loadState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { state ->
                    // 统一处理加载状态
                    when (state) {
                        is UiState.Loading -> statusViewUtil.setLoading(state.showFlag)
                        is UiState.Error -> statusViewUtil.showError(state.messageText)
                        is UiState.ShowToast -> statusViewUtil.showToast(state.messageText)
                        is UiState.LoadingState -> statusViewUtil.showLoading()
                        is UiState.Hidden -> statusViewUtil.hideLoading()
                    }

                }
        }
        // Drives the sequential upload chain. Each successful Done either finishes the batch or
        // sends the photo at currentIndex.
        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                // 处理提交发布成功的 UI 状态
                is SubmitAlbumUiState.Done -> {
                    // A failed upload or submit posts Done(null): the rest are not sent.
                    if (intent.response == null) {
                        dismissLoadingDialog()
                        ToastUtils.showToast("发布失败")
                        return@observeInFragment
                    }
                    // True once every selected photo has been sent, because currentIndex counts
                    // the photos already dispatched.
                    if (selectedPhotos.size <= currentIndex) {
                        dismissLoadingDialog()
                        ToastUtils.showToast("发布成功")
                        // Posts on the "refreshRunGroupPhoto" channel so that observers of that
                        // key can reload the album.
                        LiveDataBus.instance.with("refreshRunGroupPhoto", String::class.java)
                            .postValue("")
                        findNavControllerForFragment().navigateUp()
                        return@observeInFragment
                    }
                    viewModel.uploadAndSubmit(
                        file =
                            if (selectedPhotos[currentIndex].getAfterImagePath().isNullOrEmpty()) {
                                File(selectedPhotos[currentIndex].getOriginalImagePath())
                            } else {
                                File(selectedPhotos[currentIndex].getAfterImagePath())
                            },
                        request = RunGroupImagesData(
                            groupId = groupId,
                            userId = UserPrefs.userIdProvider()
                        )
                    )
                    // The counter is advanced after dispatch, so the next Done compares against
                    // the updated count.
                    currentIndex++
                }

                else -> {}
            }
        }
    }

    override fun initView() {
        initTitleBar()
        titleBar_title_tv.text = "发布相册"
    }

    override fun handleArguments(bundle: Bundle?) {
        super.handleArguments(bundle)
        groupId = bundle?.getInt("groupId")
    }

    override fun initListener() {
        // Both statusViewUtil and imageConfig are created here, before the loading observer or
        // compression can use them.
        statusViewUtil = LoadingDialog(requireActivity())
        imageConfig = createImageConfig()
        binding.recyclerView.setupRecyclerView(GridLayoutManager(mContext, 3), submitAlbumAdapter)
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun initOther() {
        // Opens the picker capped at nine minus the current count. For example, with 4 images
        // already added, up to 5 more can be picked, and their paths are appended to the grid.
        submitAlbumAdapter.onItemClickListener = { _, position ->
            pickImagesFromFragment(
                imagePickerLauncher,
                maxCount = 9 - submitAlbumAdapter.items.size
            ) {
                val imagePaths = ArrayList<String>()
                it!!.forEach { photo ->
                    imagePaths.add(photo!!.path)
                }
                submitAlbumAdapter.addItems(imagePaths)
            }
        }

        submitAlbumAdapter.setOnItemDeleteClickListener(object :
            SubmitAlbumAdapter.OnItemDeleteListener {
            override fun onDelete(position: Int) {
                // Positions past the last index are ignored, so a stale click cannot remove a
                // wrong item.
                if ((submitAlbumAdapter.items.size - 1) >= position) {
                    submitAlbumAdapter.items.removeAt(position)
                    submitAlbumAdapter.notifyItemRemoved(position)
                    // Rebinds the items after the removed one so their positions stay current for
                    // later delete clicks.
                    submitAlbumAdapter.notifyItemRangeChanged(
                        position, submitAlbumAdapter.items.size - position
                    )
                }
            }
        })

        binding.submitButton.setOnClickListener {
            // Submits the adapter's current list, so deletions made before tapping are honoured.
            submitPhotos(submitAlbumAdapter.items)
        }

        // Registered last, after the listeners, so upload results are observed for the lifetime of
        // the view.
        observeUploads()
    }


}
