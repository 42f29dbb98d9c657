package com.aldenex.ac.remote.control.air.conditioner

import java.lang.ref.WeakReference

/** A screen's presenter: holds its view weakly, and lets go of it when the screen is destroyed. */
open class BasePresenter {
    var viewRef: WeakReference<BaseView>? = null

    open fun detachView() {
        viewRef?.clear()
        viewRef = null
    }
}
