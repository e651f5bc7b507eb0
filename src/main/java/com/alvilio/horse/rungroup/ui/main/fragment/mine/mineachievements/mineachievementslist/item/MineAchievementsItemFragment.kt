/*
 * Shows one tab of a runner's race results (half or full marathon) as a refreshable, pageable
 * list, and lets the list's owner delete entries, edit them, upload new ones and toggle which
 * results are marked better. Loads start in onLazyLoad and the refresh listeners, go through
 * loadList or switchTab into the view model, and come back through observeIntents: loadState
 * drives the status view, and GradeAction intents refill the adapter, reload the list or navigate
 * away. The edit and upload dialogs pick an image, compress it through cropPhoto, and receive the
 * file in onCompressSuccess or onCompressFailed as photoFile. The dialogs store the chosen record
 * in userGradeData, which later intents read. handleArguments must run before the adapter is first
 * used, because the adapter's owner flag is fixed on first access.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.item

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.grade.action.GradeAction
import com.galrirel.image.compress.library.compressor.PhotoCompressor
import com.galrirel.image.compress.library.config.ImageConfig
import com.galrirel.image.compress.library.callback.PickerContract
import app.dialog.DialogHelper
import app.dialog.LoadingDialog
import kotlinx.coroutines.launch
import app.navigation2.findNavControllerForFragment
import app.navigation2.navigateThrottled
import picker.ImagePickerLauncher
import dialog.MessageDialog
import app.datastore.reader.UiState
import app.datastore.reader.UserPrefs
import com.galrirel.recycleview.swipe.SwipeMenuBridge
import com.galrirel.recycleview.swipe.SwipeMenuItem
import app.util.ScreenUtil
import app.util.ToastUtils
import com.galrirel.image.compress.library.bean.Photo
import com.galrirel.recycleview.swipe.SwipeMenu
import com.alvilio.horse.baselibrary.base.BaseLazyFragment
import com.alvilio.horse.baselibrary.bean.UserGradeData
import com.alvilio.horse.baselibrary.view.dialog.BaseDialog
import com.alvilio.horse.baselibrary.viewext.pickImagesFromFragment
import com.alvilio.horse.baselibrary.viewext.resetRefreshOffsets
import com.alvilio.horse.baselibrary.viewext.setupRecyclerView
import com.alvilio.horse.baselibrary.viewext.configureRefreshLayout
import com.alvilio.horse.baselibrary.viewext.createImageConfig
import com.alvilio.horse.rungroup.R
import com.alvilio.horse.rungroup.adapter.MineAchievementsItemAdapter
import com.alvilio.horse.rungroup.databinding.FragmentMineAchievementsItemBinding
import com.alvilio.horse.rungroup.ui.main.fragment.mine.mineachievements.mineachievementslist.vm.MineAchievementsListViewModel
import java.io.File

/**
 * 我的比赛成绩
 * Mine race results
 */
class MineAchievementsItemFragment : BaseLazyFragment<FragmentMineAchievementsItemBinding>(),
    PickerContract.PickerListener {

    companion object {
        const val ARG_INFO_ENTITY_KEY = "arg_info_entity"
        const val ARG_INFO_USER_ID_KEY = "arg_info_user_Id"

        /**
         * Stores both values under the keys that handleArguments reads back, so the fragment can
         * be recreated from its arguments alone.
         */
        fun newInstance(tabId: Int, userId: Int): MineAchievementsItemFragment {
            val fragment = MineAchievementsItemFragment()
            val bundle = Bundle()
            bundle.putInt(ARG_INFO_ENTITY_KEY, tabId)
            bundle.putInt(ARG_INFO_USER_ID_KEY, userId)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * 0 selects "half" in loadList; any other value selects "marathon".
     */
    var tabId: Int = 0

    //选择的文件
    private var photoFile: File? = null

    /**
     * Stays null until initListener builds it with createImageConfig, and is passed as is to
     * PhotoCompressor in cropPhoto.
     */
    private var pickerConfig: ImageConfig? = null

    /**
     * Compared with UserPrefs.userIdProvider() to decide whether this is the viewer's own list,
     * which enables the delete menu and drops the "normal" filter in requests.
     */
    private var userId: Int? = null

    /**
     * Set by the dialog callbacks and by item clicks, and read when the UpdateBetterUserGrade and
     * UpdateBetterUserGradeAction intents arrive, so one of those paths must assign it first.
     */
    private lateinit var userGradeData: UserGradeData

    private val adapter by lazy {
        // Computed once, on first access, so userId must already be set by handleArguments; true
        // only when the list belongs to UserPrefs.userIdProvider(), and it is not recomputed if userId
        // changes later.
        val flag = userId != null && userId == UserPrefs.userIdProvider()
        MineAchievementsItemAdapter(mContext, flag)
    }

    /**
     * A single helper shows both the edit and upload dialogs, so dismissDialog and loadCoilImage
     * act on whichever dialog is open.
     */
    private val uploadHelper by lazy { DialogHelper(mContext) }

    private val viewModel by viewModels<MineAchievementsListViewModel>()

    /**
     * Built at construction and passed to pickImagesFromFragment by both dialogs' image actions.
     */
    private val loadingHelper = ImagePickerLauncher(this@MineAchievementsItemFragment)
    /**
     * Only the owner's list gets menu items: a 73×153 dp delete button and a 73×8 dp placeholder
     * below it. For other users the menus stay empty, so swiping shows nothing.
     */
    private fun buildSwipeMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, viewType: Int) {
        if (userId != null && userId == UserPrefs.userIdProvider()) {
            rightMenu.setOrientation(1)

            val item =
                SwipeMenuItem(mContext)
            item.setText("删除")
            item.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.white
                )
            )
            item.setWidth(ScreenUtil.dp2px(mContext, 73f))
            item.setHeight(ScreenUtil.dp2px(mContext, 153f))
            item.setBackground(R.drawable.shape_message_delete_tip)
            item.setWeight(1)
            rightMenu.addMenuItem(item) // 添加一个按钮到右侧菜单。

            // 占位项
            val rightHiddenItem =
                SwipeMenuItem(mContext)
            rightHiddenItem.setWidth(ScreenUtil.dp2px(mContext, 73f))
            rightHiddenItem.setHeight(ScreenUtil.dp2px(mContext, 8f))
            rightMenu.addMenuItem(rightHiddenItem) // 添加一个按钮到右侧菜单。
        }

    }

    /**
     * 删除
     * Delete
     */
    private fun onDeleteMenuClick(
        bridge: SwipeMenuBridge,
    ) {
        // Closes the swiped row before the confirmation dialog opens, so the row does not stay
        // open whether the user confirms or cancels.
        bridge.closeMenu()
        MessageDialog.Builder(requireActivity())
            .setTitle("提示")
            .setMessage("您确定要删除该成绩吗？")
            .setListener(object : MessageDialog.ConfirmListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // The position is read when the user confirms, not when they swipe. A
                    // successful delete comes back as DelGradeAction, which reloads the list.
                    val adapterPosition = bridge.getAdapterPosition()
                    val get =
                        (adapter.items[adapterPosition]) as UserGradeData
                    viewModel.deleteAchievement(get.id)
                }
            }).show()


    }

    private fun observeIntents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED, so no status UI is touched while
            // the fragment is hidden.
            viewModel.loadState
                .flowWithLifecycle(
                    viewLifecycleOwner.lifecycle,
                    Lifecycle.State.STARTED
                )//Create when the UI appears, stop when the UI is hidden, resume when it reappears
                .collect { loadState ->
                    when (loadState) {
                        is UiState.Error -> {
                            statusViewUtil.showError(loadState.messageText)
                        }

                        is UiState.LoadingState -> {
                            statusViewUtil.showLoadingState()
                        }

                        is UiState.Loading -> {
                            statusViewUtil.showLoading(loadState.showFlag)
                        }

                        is UiState.ShowToast -> {
                            statusViewUtil.showMessage(loadState.messageText)
                        }

                        is UiState.Hidden -> {
                            statusViewUtil.hideLoading()
                        }
                    }
                    // Runs after every state, so the refresh header or footer is released
                    // whichever state arrived.
                    binding.smartRefresh.resetRefreshOffsets()
                }
        }

        viewModel.observeInFragment(this) { intent ->
            when (intent) {
                is GradeAction.UserGradeAction -> {
                    binding.smartRefresh.resetRefreshOffsets()
                    // Puts entries with is_better == 1 first and keeps the original order within
                    // each group, so [A(0), B(1), C(0), D(1)] becomes [B, D, A, C]. A null
                    // response passes null to replaceItems.
                    adapter.replaceItems(
                        intent.response?.let { data ->
                            val (betterList, otherList) = data.partition {
                                it.is_better == 1
                            }
                            betterList + otherList
                        }
                    )
                }

                is GradeAction.UpdateUserGradeAction -> {
                    ToastUtils.showToast("设置成功")
                    // loadList also clears photoFile, so an image chosen for the updated record is
                    // not reused.
                    loadList()
                }

                is GradeAction.DelGradeAction -> {
                    ToastUtils.showToast("删除成功")
                    loadList()
                }

                is GradeAction.UploadFileAndGradeAction -> {
                    // A completed upload leaves the list for the success screen instead of
                    // reloading.
                    findNavControllerForFragment().navigateThrottled(R.id.action_submitSuccessFragment)
                }

                is GradeAction.GradeCountAction -> {

                }

                is GradeAction.UpdateBetterUserGrade -> {
                    // Flips the stored record's flag: 1 becomes 0, and any other value becomes 1.
                    // The new UserGradeData carries only id and is_better.
                    val is_better = userGradeData.is_better
                    val newGrade = UserGradeData(
                        id = userGradeData.id,
                        is_better = if (is_better == 1) {
                            0
                        } else {
                            1
                        }
                    )

                    viewModel.updateAchievement(newGrade)
                }

                is GradeAction.UpdateBetterUserGradeAction -> {
                    // Sends whatever photoFile is pending, which may be null, together with the
                    // record saved by the last dialog or click.
                    viewModel.uploadImageAndUpdate(photoFile, userGradeData)
                }

            }



        }
    }

    /**
     * Uses only the first photo and prefers its compressed path, falling back to the original path
     * when that is null or empty. A null or empty list keeps the previous photoFile.
     */
    override fun onCompressSuccess(photos: ArrayList<Photo>?) {
        if (photos == null || photos.isEmpty()) return
        photoFile = if (photos[0].compressPath.isNullOrEmpty()) {
            File(photos[0].path)
        } else {
            File(photos[0].compressPath)
        }

    }

    /**
     * Failure is handled like success, so the uncompressed original still becomes photoFile and
     * can be uploaded.
     */
    override fun onCompressFailed(photos: ArrayList<Photo>?, message: String?) {
        if (photos == null || photos.isEmpty()) return
        photoFile = if (photos[0].compressPath.isNullOrEmpty()) {
            File(photos[0].path)
        } else {
            File(photos[0].compressPath)
        }

    }

    /**
     * refresh=true requests the first page and false requests the next one. The second argument is
     * "normal" when viewing another user, or when userId is null, and null for the owner's own
     * list.
     */
    private fun loadList(refresh: Boolean = true) {
        photoFile = null
        if (refresh) {
            viewModel.loadAchievements(
                if (tabId == 0) "half" else
                    "marathon"
                , if (userId == null || userId != UserPrefs.userIdProvider()
                ) {
                    "normal"
                } else null,
                userId
            )
        } else {
            viewModel.loadMoreAchievements(
                if (tabId == 0) "half" else
                    "marathon"
                , if (userId == null || userId != UserPrefs.userIdProvider()
                ) {
                    "normal"
                } else null,
                userId
            )
        }

    }

    /**
     * Pull-to-refresh reloads from the first page and load-more appends the next, both using the
     * current tabId.
     */
    override fun initOther() {
        binding.smartRefresh.apply {
            setOnRefreshListener {
                loadList()
            }
            setOnLoadMoreListener {
                loadList(false)
            }
            configureRefreshLayout()
        }
        adapter.actionListener = (object :
            MineAchievementsItemAdapter.OnActionClickListener {
            override fun onAction(position: Int) {


                // Opens the dialog on an existing record. Picking an image shows a preview and
                // starts compression, which delivers the file later through the compress
                // callbacks.
                uploadHelper.showRecordEditDialog(
                    adapter.items[position] as UserGradeData,
                    chooseImageAction = {
                        pickImagesFromFragment(loadingHelper) { files ->
                              uploadHelper.loadCoilImage(files?.get(0)?.path ?: "")
                             // An empty path is passed when no file came back, and the compressor
                             // is still started.
                             cropPhoto(files?.get(0)?.path ?: "")
                        }
                    }
                ) {
                        gradeData ->
                    uploadHelper.dismissDialog()
                    userGradeData=gradeData
                        // A record marked better first has the view model's current list order
                        // saved when that list is non-empty; otherwise it uploads at once. Unlike
                        // onUploadClick, there is no check that photoFile is set here.
                        if(gradeData.is_better==1){
                            if(!viewModel.getAchievementList().isEmpty()){
                                viewModel.saveAchievementOrder(viewModel.getAchievementList())
                            }else{
                                viewModel.uploadImageAndUpdate(photoFile, gradeData)
                            }
                    }else{
                            viewModel.uploadImageAndUpdate(photoFile, gradeData)
                    }


                }
            }
        })

        adapter.itemClickListener = (object : MineAchievementsItemAdapter.OnAchievementClickListener{
            override fun onItemClick(position: Int) {
                // Stored before the branch so the resulting UpdateBetterUserGrade intent can
                // toggle this record.
                userGradeData=(adapter.items[position] as UserGradeData)
               // With a non-empty list in the view model, the list is re-sorted first; otherwise
               // the flag is toggled directly, 1 to 0 or anything else to 1, sending only id and
               // is_better.
               if(!viewModel.getAchievementList().isEmpty()){
                   viewModel.sortAchievements(
                       viewModel.getAchievementList()
                   )

               }else{
               val is_better=(adapter.items[position] as UserGradeData).is_better
               val newGrade= UserGradeData(
                               id=(adapter.items[position] as UserGradeData).id,
                               is_better=if(is_better==1){0}else{1}
                           )

                viewModel.updateAchievement(
                  newGrade
               )
               }

            }

        })

        binding.lineUpload.setOnClickListener {
            onUploadClick(it)
        }
        observeIntents()
    }

    override fun handleArguments(args: Bundle?) {
        super.handleArguments(args)
        // Falls back to 0 (half) when the bundle is null.
        tabId = args?.getInt(ARG_INFO_ENTITY_KEY) ?: 0
        // getInt with a default never returns null, so UserPrefs.userIdProvider() is used only when the
        // arguments bundle itself is null; a bundle without the key gives 0.
        userId = args?.getInt(ARG_INFO_USER_ID_KEY,0) ?: UserPrefs.userIdProvider()

    }

    override fun initView() {

    }

    override fun initListener() {
        // Creates the status view that the loadState collector in observeIntents writes to.
        statusViewUtil = LoadingDialog(requireActivity(), binding.smartRefresh)
        pickerConfig = createImageConfig()
        binding.recyclerView.apply {

            // 设置 RecyclerView Item 侧滑菜单创建器。
            setSwipeMenuCreator { leftMenu, rightMenu, viewType ->
                buildSwipeMenu(leftMenu, rightMenu, viewType)
            }

            // 设置 RecyclerView Item 侧滑菜单点击监听器。
            setSwipeMenuItemClickListener { swipeMenuBridge -> onDeleteMenuClick(swipeMenuBridge) }

            // First access of the lazy adapter, which fixes its owner flag from the current
            // userId.
            setupRecyclerView(LinearLayoutManager(mContext), this@MineAchievementsItemFragment.adapter)
        }


    }

    override fun initData() {

    }

    /**
     * Starts the first load of the list.
     */
    override fun onLazyLoad() {
        loadList()
    }

    override fun initObserver() {

    }

    /**
     * Runs compression with the config from initListener. The result arrives in onCompressSuccess
     * or onCompressFailed, which set photoFile.
     */
    private fun cropPhoto(path: String) {
        val onCompressListener = (
                PhotoCompressor.create(mContext, pickerConfig
                    , arrayListOf(Photo(path))
                    , this@MineAchievementsItemFragment))
        onCompressListener.compress()

    }

    /**
     * index picks the category for this request only. tabId is left unchanged, so later refresh
     * and load-more still use tabId.
     */
    fun switchTab(index: Int) {
        photoFile = null

        viewModel.loadAchievements(
            if (index == 0) "half" else
                "marathon"
            , if (
                userId == null || userId != UserPrefs.userIdProvider()
            ) {
                "normal"
            } else null,
            userId
        )
    }

    /**
     * Opens the dialog for a new record. A certificate photo (photoFile) is required, except when
     * the record is marked better and the view model already holds a list, in which case only the
     * list order is saved.
     */
    private fun onUploadClick(view: View) {
        uploadHelper.showRecordEditDialog(
            null,
            chooseImageAction = {
                pickImagesFromFragment(loadingHelper) { files ->
                    uploadHelper.loadCoilImage(files?.get(0)?.path ?: "")
                    cropPhoto(files?.get(0)?.path ?: "")
                }
            }
        ){ gradeData ->
                userGradeData=gradeData
                if(gradeData.is_better==1){
                    if(!viewModel.getAchievementList().isEmpty()){
                        uploadHelper.dismissDialog()
                        viewModel.saveAchievementOrder(viewModel.getAchievementList())
                    }else{
                        if(photoFile==null){
                            // The dialog stays open, so the user can pick an image and submit
                            // again.
                            ToastUtils.showToast("请上传完赛证书")
                        }else{
                            uploadHelper.dismissDialog()
                            viewModel.uploadImageAndUpdate(photoFile, gradeData)
                        }

                    }
                }else{
                    if(photoFile==null){
                        ToastUtils.showToast("请上传完赛证书")
                    }else{
                        uploadHelper.dismissDialog()
                        viewModel.uploadImageAndUpdate(photoFile, gradeData)
                    }
                }


        }
    }

}
