/*
 * Bottom sheet fragment that lists time keys in a three-column grid. Keys are placed in keyList,
 * which onViewCreated copies into a fresh RlvTimeAdapter. That adapter's listener is a
 * TimeSelectCallback wrapping this dialog. onCreateView inflates the layout and sets the window
 * background, onStart makes the sheet non-hideable, and onDestroyView clears both the binding and
 * the companion instance reference.
 */
package com.aldenex.ac.remote.control.air.conditioner.mvp.pop

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.ac.remote.control.air.conditioner.DensityUtil
import com.aldenex.ac.remote.control.air.conditioner.R
import com.aldenex.ac.remote.control.air.conditioner.TimeSelectCallback
import com.aldenex.ac.remote.control.air.conditioner.databinding.PopBottomTimeBinding

class TimeChooseDialog : BottomSheetDialogFragment() {
    private var binding: PopBottomTimeBinding? = null
    var callback: TimeSelectCallback? = null
    val keyList: ArrayList<String> = ArrayList<String>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, for the
        // bottomSheetDialog theme to take effect.
        this.setStyle(
            STYLE_NORMAL,
            R.style.bottomSheetDialog
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.pop_bottom_time, container, false)
        // binding is valid only from here until onDestroyView nulls it, and the !! reads in
        // onViewCreated depend on that window.
        binding = PopBottomTimeBinding.bind(view)
        val dialog = this.dialog
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                val dm = DisplayMetrics()
                window.windowManager.defaultDisplay.getMetrics(dm)
                val colorDrawable = GradientDrawable()
                val itemDrawable = GradientDrawable()
                itemDrawable.shape = GradientDrawable.RECTANGLE
                itemDrawable.setColor(Color.parseColor("#FFEEEEEE"))
                val layerDrawable =
                    LayerDrawable(arrayOf<Drawable?>(colorDrawable, itemDrawable))
                // Layer 1, the light grey rectangle, is pushed down by the full display height.
                // Within a window no taller than the display, this leaves layer 0, which has no
                // color set, covering the background.
                layerDrawable.setLayerInsetTop(1, dm.heightPixels)
                window.setBackgroundDrawable(layerDrawable)
            }
        }

        return binding!!.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Clearing instance here stops the shared companion reference from outliving this dialog's
        // view.
        instance = null
    }

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val bottomSheet =
                dialog.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)
            // Making the behavior non-hideable stops the sheet from being dragged fully away. This
            // runs after super.onStart has shown the dialog, so the design_bottom_sheet view can
            // be found.
            BottomSheetBehavior.from<View?>(bottomSheet).isHideable = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val spanCount = 3 // 3 columns
        val layoutManager: RecyclerView.LayoutManager =
            GridLayoutManager(this.context, spanCount)
        binding!!.rvTimeList.setLayoutManager(layoutManager)
        binding!!.rvTimeList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemCount = parent.adapter?.getItemCount()
                val position = parent.getChildAdapterPosition(view)
                if (itemCount != null) {
                    val remainder = itemCount % spanCount
                    // Every item outside the last row gets 18dp of bottom spacing. With 7 items
                    // the remainder is 1, so positions 0 to 5 pass (5 + 1 < 7) and position 6 does
                    // not. With 6 items the last row holds 3, so only positions 0 to 2 get
                    // spacing.
                    if ((if (remainder == 0) spanCount else remainder) + position < itemCount) {
                        outRect.bottom = DensityUtil.dp2px(18f)
                    }
                }

                // Each column gives up 12dp in total, which keeps item widths equal. Each gap
                // between columns comes to 18dp, and the grid's outer edges stay flush.
                val column = position % spanCount
                if (column == 0) {
                    outRect.left = 0
                    outRect.right = DensityUtil.dp2px(12f)
                } else if (column == 1) { //Item is in 2nd column
                    outRect.left = DensityUtil.dp2px(6f)
                    outRect.right = DensityUtil.dp2px(6f)
                } else { //Item is in last column
                    outRect.left = DensityUtil.dp2px(12f)
                    outRect.right = 0
                }
            }
        })
        val adapter = RlvTimeAdapter()
        binding!!.rvTimeList.setAdapter(adapter)
        // The adapter gets a new TimeSelectCallback wrapping this dialog; the dialog's own
        // callback property is not handed to the adapter here.
        adapter.listener = TimeSelectCallback(this)
        // Keys are copied into the adapter's own list. Changes to keyList after this point do not
        // reach the adapter unless this code runs again.
        adapter.keys.clear()
        adapter.keys.addAll(keyList)
        adapter.notifyDataSetChanged()
    }

    companion object {
        var instance: TimeChooseDialog? = null
    }
}
