/*
 * Base bottom sheet fragment whose content comes from a ViewBinding built by ViewBindingInflater.
 * onCreateDialog makes the sheet non-draggable, and onCreateView builds the binding and calls
 * initView before returning the root. onStart then blocks cancel on outside touch, sizes the sheet
 * to wrap its content, and makes the container behind the binding root transparent.
 */
package com.alvilio.horse.baselibrary.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import viewbinding.ViewBindingInflater

/**
 * 项目Base页面
 */
abstract class BaseBottomDialog<VB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView just before initView, so initView and later callbacks can use it.
     */
    lateinit var mViewBinding: VB

    /**
     * The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. Turning off
     * dragging stops the user from swiping the sheet closed.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // 获取 BottomSheetDialog 实例
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // 禁止拖动
        dialog.behavior.isDraggable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewBindingInflater.inflate(this, layoutInflater)
        // initView runs before the root is returned to the fragment, so the views exist but are
        // not yet attached.
        initView()
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            // 设置点击外部不取消
            dialog.setCanceledOnTouchOutside(false)
            // design_bottom_sheet is the material sheet container. If it or its layout params are
            // missing, the height change is skipped.
            val bottomSheet = (dialog as BottomSheetDialog).delegate.findViewById<View>(R.id.design_bottom_sheet)
            val layoutParams = bottomSheet?.layoutParams
            if (layoutParams != null) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // 获取根目录背景容器
            val rootLayout = mViewBinding.root.parent as ViewGroup
            // 设置背景为透明
            rootLayout.setBackgroundResource(com.alvilio.horse.baselibrary.R.color.transparent)
        }
    }

    abstract fun initView()

}
