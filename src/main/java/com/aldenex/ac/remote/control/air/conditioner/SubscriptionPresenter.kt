package com.aldenex.ac.remote.control.air.conditioner

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A paywall's presenter: the chosen plan (skuId), and what the store delivers, as flows that
 * SubscriptionCollector hands to the page: prices (none arrive from the billing stand-in, so the
 * page's placeholders stay) and purchase results.
 */
class SubscriptionPresenter : BasePresenter() {
    class StorePrices(val weekly: String, val yearlyMicros: Long, val yearly: String)

    var skuId: String = ""
    var isTrialPeriod = false
    val prices = MutableSharedFlow<StorePrices>(replay = 1)
    val purchases = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val scope = MainScope()

    fun scope(): CoroutineScope = scope

    fun subscribe(activity: Activity) {
        purchases.tryEmit(PremiumManager.purchase(activity, skuId))
    }

    override fun detachView() {
        scope.cancel()
        super.detachView()
    }
}
