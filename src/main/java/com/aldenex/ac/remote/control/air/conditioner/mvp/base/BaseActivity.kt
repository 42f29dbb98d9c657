/*
 * Base for activities that pair a ViewBinding with an optional presenter. onCreate registers the
 * activity with ActivityHelper and styles the status bar through StatusBarHelper. It then builds
 * the binding, creates the presenter and gives it a weak reference to this activity, and calls
 * initView and then initData. onDestroy detaches the presenter, and a companion helper hides the
 * navigation bar for any window.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.base

import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewbinding.ViewBinding
import com.aldenex.ac.remote.control.air.conditioner.ActivityHelper
import com.aldenex.ac.remote.control.air.conditioner.BasePresenter
import com.aldenex.ac.remote.control.air.conditioner.BaseView
import com.aldenex.ac.remote.control.air.conditioner.StatusBarHelper
import com.aldenex.ac.remote.control.air.conditioner.UiCallback
import java.lang.ref.WeakReference

abstract class BaseActivity<VB : ViewBinding, V : BaseView, P : BasePresenter> : AppCompatActivity(), BaseView,
    UiCallback {
    var presenter: P? = null
    lateinit var binding: VB

    /**
     * Plain accessor for binding. Calling it before onCreate assigns binding throws, because the
     * property is lateinit.
     */
    fun binding(): VB = binding

    protected abstract fun createPresenter(): P?
    protected abstract fun createBinding(): VB
    protected open fun initData() {}
     open fun initView() {} // <--- Tạo rỗng, không cần ép buộc

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityHelper.attach(this)
        super.onCreate(savedInstanceState)
        StatusBarHelper.init(this)
        val currentModel = Build.MODEL
        // When the lowercased model name contains the matched string, all status bar styling is
        // skipped. Lowercasing first makes the match case-insensitive.
        if (currentModel != null && currentModel.lowercase().contains("zte c2016")) {
            // Status bar is left untouched on this model
        } else {
            // statusBarType caches which styling worked: 1 is light, 2 is dark and 3 is default. A
            // value of 0 means not yet determined, and any other value leaves the status bar
            // alone.
            when (StatusBarHelper.statusBarType) {
                1 ->
                    StatusBarHelper.setStatusBarLight(window)

                2 ->
                    StatusBarHelper.setStatusBarDark(window)

                3 ->
                    StatusBarHelper.setStatusBarDefault(window)

                0 -> {

                    if ("v9" == StatusBarHelper.romVersion) {
                    }
                    val romVersionName = StatusBarHelper.romVersion
                    // While undetermined, light styling is tried only for ROM versions v5 to v8,
                    // and short-circuiting means setStatusBarLight runs only on a version match.
                    // Otherwise dark is tried, with default as the fallback. The result is stored
                    // so later activities take the matching branch directly.
                    if ((romVersionName == "v5" ||
                        romVersionName == "v6" || romVersionName == "v7" || romVersionName == "v8") &&
                        StatusBarHelper.setStatusBarLight(window)
                    ) {
                        StatusBarHelper.statusBarType = 1
                    } else if (StatusBarHelper.setStatusBarDark(window)) {
                        StatusBarHelper.statusBarType = 2
                    } else {
                        StatusBarHelper.setStatusBarDefault(window)
                        StatusBarHelper.statusBarType = 3
                    }
                }

                else -> {}
            }
        }

        // The binding must be set before the presenter and initView/initData run, because those
        // may read binding and a lateinit read before assignment throws.
        binding = createBinding()
        setContentView(binding.root)

        presenter = createPresenter()
        if (presenter != null) {
            // The weak reference lets the presenter reach its view without holding the activity in
            // memory after it is gone.
            presenter?.viewRef = WeakReference<BaseView>(this)
        }

        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (presenter != null) {
            // The null check covers subclasses whose createPresenter returned null.
            presenter!!.detachView()
        }
    }

    companion object {
        /**
         * Works on any Window, not only a BaseActivity's. Only the navigation bar is hidden; the
         * status bar stays as styled in onCreate.
         */
        fun hideNavigationBar(window: Window) {
            // Lấy controller của system bars
            val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)

            // Chế độ xử lý khi người dùng vuốt từ mép màn hình
            // TRANSIENT_BARS_BY_SWIPE: Hiện thanh khi vuốt, tự ẩn sau vài giây
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

            // Ẩn thanh điều hướng (Navigation Bar)
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars())
        }
    }
}
