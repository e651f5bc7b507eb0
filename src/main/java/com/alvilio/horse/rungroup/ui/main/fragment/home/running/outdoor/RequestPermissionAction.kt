/*
 * Starts the step-permission flow: it hides lineLocal, then shows a consent dialog only when
 * ACTIVITY_RECOGNITION is not yet granted, and that dialog's confirm press is handled by
 * PermissionDialogCallback.
 */
package com.alvilio.horse.rungroup.ui.main.fragment.home.running.outdoor

import com.alvilio.horse.baselibrary.viewext.hideView
import permission.PermissionChecker
import dialog.MessageDialog

/**
 * 隐藏 lineLocal 布局，未授予运动识别权限时弹窗申请
 */
class RequestPermissionAction(private val fragment: OutdoorRunningFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.lineLocal.hideView()
        // When the permission is already granted, nothing more happens here, and this action does
        // not call locateUserOf.
        if (!PermissionChecker.isGranted(fragment.mContext, "android.permission.ACTIVITY_RECOGNITION")) {
            MessageDialog.Builder(fragment.requireActivity())
                .setConfirm("同意")
                .setCancel("不同意")
                .setTitle("申请健康运动权限")
                .setMessage(
                    fragment.resources.getString(com.wang.avi.R.string.app_name)+"需要申请健康运动权限，以便您能正常使用跑步时获取步数信息功能。拒绝或取消授权不影响使用其他服务",
                ).setListener(PermissionDialogCallback(fragment))
                .show()
        }
    }
}
