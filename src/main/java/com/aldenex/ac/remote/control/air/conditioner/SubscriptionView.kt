package com.aldenex.ac.remote.control.air.conditioner

/** A paywall, as SubscriptionPresenter sees it: store prices and purchase results arrive here. */
interface SubscriptionView : BaseView {
    fun showPrice(price: String)
    fun onSubscribeResult(success: Boolean)
    fun showYearlyPrice(yearlyPrice: Long, price: String)
}
