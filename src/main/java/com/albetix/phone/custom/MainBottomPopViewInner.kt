/*
 * Lays out up to three icon-and-title buttons in fixed left, middle and right slots inflated from
 * LayoutBottomPopviewBinding, and reports taps through ClickCallback with the slot's index.
 * setButtons fills the slots from the list in order. It loads each icon in its selected or normal
 * form depending on selectIndex.
 */
package com.albetix.phone.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.albetix.phone.databinding.LayoutBottomPopviewBinding
import com.albetix.phone.home.Button
import com.albetix.phone.utils.loadImage

class MainBottomPopViewInner : LinearLayout {

    /**
     * The index is the slot position: 0 for left, 1 for middle and 2 for right, matching the
     * button's place in the list given to setButtons.
     */
    interface ClickCallback {
        fun onClick(index: Int,data: Button)
    }

    private val binding: LayoutBottomPopviewBinding
    private var mData: MutableList<Button>? = null
    var clickCallback: ClickCallback? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The layout is inflated without attaching, so its root can be added explicitly as this
        // layout's only child.
        binding = LayoutBottomPopviewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)

    }

    private fun loadIcon(
        imageView: ImageView,
        selectIndex:Int,
        index: Int,
        button: Button
    ) {
        // Uses the selected URL when selectIndex equals this slot's index, otherwise the normal
        // one, and a null URL becomes an empty string. Any local resource for the same state
        // serves as both the placeholder and the error image.
        loadImage(
            imageView,
            (if(selectIndex == index) button.iconSelected else button.iconNormal) ?: ""
        ){
            (if(selectIndex == index) button.localResSelect else button.localResNormal)?.let {
                this.placeholder(it)
                this.error(it)
            }
        }
    }

    private fun handleLeftClick(button :Button,view: View) {
        clickCallback?.onClick(0,button)
    }

    // 中间按钮的点击处理
    private fun handleMiddleClick(button :Button,view: View) {
        clickCallback?.onClick(1,button)
    }

    // 右边按钮的点击处理
    private fun handleRightClick(button :Button,view: View) {
        clickCallback?.onClick(2,button)
    }

    // 设置按钮数据集合
    fun setButtons(buttons: MutableList<Button>,selectIndex:Int) {
        mData = buttons

        // 设置左边按钮
        if (buttons.size > 0) {
            val button = buttons[0]
            binding.llLeft.setOnClickListener {
                handleLeftClick(button,it)
            }
            binding.tvLeft.text = button.title
            loadIcon(binding.ivPopIconLeft,selectIndex,0,button)
        }

        // 设置中间按钮
        if (buttons.size > 1) {
            val button = buttons[1]
            binding.llMiddle.setOnClickListener {
                handleMiddleClick(button,it)
            }
            binding.tvMiddle.text = button.title
            loadIcon(binding.ivPopMiddle,selectIndex,1,button)
        }

        // 设置右边按钮
        if (buttons.size > 2) {
            val button = buttons[2]
            binding.llRight.setOnClickListener {
                handleRightClick(button,it)
            }
            binding.tvRight.text = button.title
            loadIcon(binding.ivPopIconRight,selectIndex,2,button)
        }
    }

    // 显示视图
    fun show() {
        visibility = VISIBLE
    }

    // 隐藏视图
    fun hide() {
        visibility = GONE
    }
}
