package com.alvilio.horse.rungroup.ui.main.activity.running.finish

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.datastore.reader.UiState
import app.util.ToastUtils
import com.alvilio.horse.baselibrary.base.BaseViewModel
import kotlinx.coroutines.launch

/**
 * Base of the screens with a view model and a back arrow: binds the layout, then runs initView,
 * initData and initListener; the view model's toasts are shown.
 */
abstract class BaseVMBackActivity<VM : BaseViewModel<*>, VB : ViewBinding> : AppCompatActivity() {

    lateinit var binding: VB

    val context: Context get() = this

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun initListener() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initView(savedInstanceState)
        initData()
        initListener()
    }

    /** Shows the toasts of a view model this screen uses. */
    fun observeToasts(viewModel: BaseViewModel<*>) {
        lifecycleScope.launch {
            viewModel.loadState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).collect {
                if (it is UiState.ShowToast) ToastUtils.showToast(it.messageText)
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun View.onClick(action: (View) -> Unit) = setOnClickListener(action)
}
