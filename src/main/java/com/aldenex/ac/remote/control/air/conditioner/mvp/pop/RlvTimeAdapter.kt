/*
 * Shows one button per time key and wires each click to a TimeClickListener built from this
 * adapter, the parsed value and the raw key. The owner fills the public keys list, sets listener
 * and notifies the adapter. Each label is derived from the key's own text.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.pop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aldenex.ac.remote.control.air.conditioner.R
import com.aldenex.ac.remote.control.air.conditioner.TimeClickListener
import com.aldenex.ac.remote.control.air.conditioner.TimeSelectCallback
import com.aldenex.ac.remote.control.air.conditioner.TimeValue

class RlvTimeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val keys: ArrayList<String> = ArrayList<String>()
    var listener: TimeSelectCallback? = null
    override fun getItemCount(): Int {
        return keys.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever produces BtnHolder.
        val holder = holder as BtnHolder
        val tvBtnName = holder.tvName
        try {
            val key: String = keys.get(position)

            try {
                val timeValue = TimeValue()

                // Third part of the key, e.g. "x_y_1_5" -> "1_5"
                val array: List<String> = key.split("_", limit = 3)
                // Splitting with limit 3 keeps everything after the second underscore as one part.
                // For example, "a_b_1_5" gives "1_5", then "1.5" and the label "1.5H", while
                // "a_b_2_0" gives "2.0", trimmed to "2" and labelled "2H". A key with fewer than
                // two underscores throws here, and the catch leaves that row without text or click
                // handler.
                var value = array[2]
                value = value.replace("_", ".")
                timeValue.value = value
                if (value.endsWith(".0")) {
                    timeValue.value = timeValue.value.replace(".0", "")
                }
                val resultName = timeValue.value + "H"
                tvBtnName.setText(resultName)
                // The click handler receives both the parsed TimeValue and the original key, so a
                // selection can report either.
                tvBtnName.setOnClickListener(TimeClickListener(this, timeValue, key))
            } catch (e: Exception) {
                e.message
            }
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_list_btn_pop, parent, false)
        return BtnHolder(view)
    }

    class BtnHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView

        init {
            tvName = itemView.findViewById<TextView>(R.id.tvBtnName)
        }

    }
}
