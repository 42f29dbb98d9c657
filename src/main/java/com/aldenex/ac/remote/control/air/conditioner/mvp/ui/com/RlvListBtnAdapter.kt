package com.aldenex.ac.remote.control.air.conditioner.mvp.ui.com

import com.aldenex.ac.remote.control.air.conditioner.ItemClickListener
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil
import com.aldenex.ac.remote.control.air.conditioner.R
import com.aldenex.ac.remote.control.air.conditioner.adapter.RemoteKeyAdapter
import com.aldenex.ac.remote.control.air.conditioner.base.MyApp

/**
 * The remote pages' extra keys: RemoteKeyAdapter's grid and key press, with the page told of each
 * press. The keys are enabled while the AC is on (the open_status pref).
 */
class RlvListBtnAdapter : RemoteKeyAdapter(R.layout.item_list_btn, ArrayList()) {
    var clickListener: ItemClickListener? = null
    var itemClickListener: ItemClickListener? = null

    fun setItemsEnabled(enabled: Boolean) {
        PrefsUtil.put(MyApp.appContext, "open_status", enabled)
        notifyDataSetChanged()
    }

    fun setButtonsEnabled(enabled: Boolean) = setItemsEnabled(enabled)

    fun keyPressed(key: String) {
        clickListener?.onKeyPressed(key)
        itemClickListener?.onKeyPressed(key)
    }
}
