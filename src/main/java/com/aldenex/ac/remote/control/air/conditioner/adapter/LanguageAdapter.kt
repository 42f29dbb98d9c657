/*
 * Binds each language name string into an item_language row. The first row is always marked
 * selected, and each row's icon is chosen purely from its adapter position, never from the string
 * itself.
 */
package com.aldenex.ac.remote.control.air.conditioner.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.aldenex.ac.remote.control.air.conditioner.R

class LanguageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_language) {
    override fun convert(helper: BaseViewHolder, item: String?) {
        val name = item

        helper.setText(R.id.txLanguageItem, name)

        // Selection depends on position 0 alone. Both branches assign isSelected, so a recycled
        // view never keeps a stale selected state from an earlier row.
        if (helper.adapterPosition == 0) {
            helper.itemView.isSelected = true
        } else {
            helper.itemView.isSelected = false

        }
        // The icon comes only from position. For example, positions 17 and 18 share ic_cn, while
        // position 0 and anything past 18 fall to ic_system.
        val resId =  when (helper.adapterPosition) {
            1 -> R.drawable.ic_us
            2 -> R.drawable.ic_yl
            3 -> R.drawable.ic_yuenan
            4 -> R.drawable.ic_ynxy
            5 -> R.drawable.ic_hg
            6 -> R.drawable.ic_alb
            7 -> R.drawable.ic_teq
            8 -> R.drawable.ic_yd
            9 -> R.drawable.ic_fg
            10 -> R.drawable.ic_deguo
            11 -> R.drawable.ic_baxi
            12 -> R.drawable.ic_xby
            13 -> R.drawable.ic_els
            14 -> R.drawable.ic_mlxy
            15 -> R.drawable.ic_xl
            16 -> R.drawable.ic_ysl
            17, 18 -> R.drawable.ic_cn
            else -> R.drawable.ic_system
        }


        helper.setImageResource(R.id.imgLanguageItem, resId)

    }
}
