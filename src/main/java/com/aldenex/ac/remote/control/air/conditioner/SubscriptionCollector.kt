package com.aldenex.ac.remote.control.air.conditioner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Hands what the presenter delivers to the paywall while it is open: prices and purchase results. */
class SubscriptionCollector(
    private val presenter: SubscriptionPresenter,
    private val view: SubscriptionView,
    private val sku: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch {
            presenter.prices.collect {
                view.showPrice(it.weekly)
                view.showYearlyPrice(it.yearlyMicros, it.yearly)
            }
        }
        presenter.purchases.collect { view.onSubscribeResult(it) }
    }
}
