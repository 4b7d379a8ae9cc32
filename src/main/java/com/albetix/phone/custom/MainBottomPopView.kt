/*
 * Shows a full-width popup holding a MainBottomPopViewInner above an anchor view, fading and
 * sliding it in, and fades and slides it out before closing the window. show hands the callback
 * and buttons to the inner view, positions the window and starts the entrance animation. dismiss,
 * which tapping the popup view also triggers, runs the exit animation and only then calls
 * PopupWindow.dismiss.
 */
package com.albetix.phone.custom

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.albetix.phone.home.Button
import com.wuhenzhizao.titlebar.utils.ScreenUtils

class MainBottomPopView(context: Context) {
    private val popupView: MainBottomPopViewInner = MainBottomPopViewInner(context)
    /**
     * The window is created focusable, so it takes input while shown.
     */
    private val popupWindow: PopupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

    init {
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupView.setOnClickListener { dismiss() }
    }

    /**
     * The window stays open until both 500 ms animators finish. The view is left at alpha 0 and
     * 300px down, and show resets it by starting its animators from those same values.
     */
    fun dismiss() {
        // 从上到下平移消失动画
        val fadeOutAnimator = ObjectAnimator.ofFloat(popupView, "alpha", 1f, 0f).apply {
            duration = 500
        }
        val translateAnimator = ObjectAnimator.ofFloat(popupView, "translationY", 0f, 300f).apply {
            duration = 500
        }
        val animatorSet = AnimatorSet().apply {
            playTogether(fadeOutAnimator, translateAnimator)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    popupWindow.dismiss()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        animatorSet.start()
    }

    fun show(anchor: View, buttons: MutableList<Button>,selectIndex: Int, callback: MainBottomPopViewInner.ClickCallback) {
        popupView.clickCallback = callback
        popupView.setButtons(buttons,selectIndex)


        val offsetX = 0
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        val anchorWidth = anchor.width
        val popupWidth = popupWindow.width
        // Places the window's top 75dp above the anchor's top in window coordinates. With the
        // anchor at y 1800 and a density of 3, that is 1800 - 225 = 1575.
        val offsetY = location[1] - ScreenUtils.dp2Px(anchor.context, 75f)

        // 从下到上平移显示动画
        val fadeInAnimator = ObjectAnimator.ofFloat(popupView, "alpha", 0f, 1f).apply {
            duration = 500
        }
        val translateAnimator = ObjectAnimator.ofFloat(popupView, "translationY", 300f, 0f).apply {
            duration = 500
        }
        val animatorSet = AnimatorSet().apply {
            playTogether(fadeInAnimator, translateAnimator)
        }
        animatorSet.start()

        popupWindow.showAtLocation(
            anchor, Gravity.NO_GRAVITY,
            offsetX, offsetY.toInt()
        )
    }

}
