/*
 * A bottom bar that shows one tappable button when given exactly one, and otherwise a circular
 * text view with a centered icon. setData rebuilds the children and picks the layout by button
 * count, while mData and curSelectIndex hold the shared state. In multi-button mode, changing
 * curSelectIndex pushes the index to the circular view. When that view reports its animation
 * ended, the center icon is refreshed and the listener is told. Tapping the icon opens a popup
 * that sets a new index.
 */
package com.albetix.phone.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.albetix.phone.databinding.LayoutMainBottomOneBtnBinding
import com.albetix.phone.home.Button
import com.albetix.phone.home.Middle
import com.albetix.phone.utils.loadImage
import com.wuhenzhizao.titlebar.utils.ScreenUtils

class MainBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val circularTextView =
        CircularTextView(context).apply {
            // Reads curSelectIndex when the animation ends, so the icon and listener follow the
            // latest selection; nothing happens while mData is null.
            onAnimEndCallback = {
                mData?.get(curSelectIndex)?.let {
                    updateButton(it)
                    mListener?.onSelect(it)
                }
            }
        }
    private val middleImageView =
        ImageView(context)

    private var mData: List<Button>? = null

    // Keeps the circular text view's selection in step with the stored index
    private var curSelectIndex = 0
        set(value) {
            circularTextView.selectIndex = value
            field = value
        }
    private var mListener: OnSelectListener? = null

    fun setData(data: Middle) {
        // The circular view and center icon are reused instances, so clearing first keeps repeated
        // setData calls from adding them twice.
        removeAllViews()
        // A null button list becomes empty; size 0 then takes the multi-button branch with no icon
        // and no texts.
        mData = data.buttons ?: mutableListOf()
        curSelectIndex = 0
        if (mData?.size == 1) {
            initOneButtonUI(mData!!.first())
        } else {
            initMulButtonUI()
            // Loads the icon for index 0 directly instead of waiting for the animation callback.
            updateButton(data.buttons?.getOrNull(curSelectIndex))
            mData?.let {
                // Null titles become empty labels, so the text list stays aligned with mData.
                setTexts(it.map { button -> button.title ?: "" })
            }
        }
    }

    /**
     * Only stores the index; the icon refresh and listener call follow later through the circular
     * view's callback.
     */
    fun updateSelect(index: Int, data: Button) {
        this.curSelectIndex = index
    }

    fun selectIndex() = curSelectIndex

    fun setOnSelectListener(listener: OnSelectListener) {
        mListener = listener
    }

    private fun initOneButtonUI(button: Button) {
        val view = LayoutMainBottomOneBtnBinding.inflate(LayoutInflater.from(context), this, true)
        view.ivIcon.loadImage(button.iconSelected ?: "") {
            button.localResSelect?.let {
                placeholder(it)
            }
        }
        view.tvText.text = button.title
        // Single-button mode reports its only button straight to the listener, without using the
        // selection index.
        view.root.setOnClickListener {
            mListener?.onSelect(button)
        }
    }

    private fun initMulButtonUI() {
        addView(
            circularTextView,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        addView(
            middleImageView,
            LayoutParams(
                ScreenUtils.dp2Px(context, 35f).toInt(),
                ScreenUtils.dp2Px(context, 35f).toInt()
            ).apply {
                gravity = Gravity.CENTER
                val margin = circularTextView.getTextSize().toInt()
                setMargins(margin, margin, margin, margin)
            }
        )
        middleImageView.setOnClickListener {
            mData?.let { listData ->
                val popView = MainBottomPopView(context)
                popView.show(
                    this@MainBottomView,
                    listData.toMutableList(),
                    selectIndex(),
                    object : MainBottomPopViewInner.ClickCallback {
                        override fun onClick(index: Int, data: Button) {
                            updateSelect(index, data)
                            popView.dismiss()
                        }
                    })
            }
        }
    }

    private fun updateButton(button: Button?) {
        // A missing button leaves the previous icon in place.
        button ?: return
        // With no selected icon URL an empty string is loaded, and the local resource, if any,
        // serves as placeholder.
        middleImageView.loadImage(button.iconSelected ?: "") {
            button.localResSelect?.let {
                placeholder(it)
            }
        }
    }

    private fun setTexts(texts: List<String>) {
        circularTextView.setData(texts)
    }

    interface OnSelectListener {
        fun onSelect(button: Button)
    }
}
