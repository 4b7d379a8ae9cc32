/*
 * Draws strings evenly around a circle with a dot between neighbours, and rotates the whole view
 * to bring a chosen entry into place. onDraw lays each string along a circular path, turning the
 * canvas for each entry. Assigning selectIndex queues an animated rotation of the view. The step
 * angle comes from the size of the list given to setData, and onAnimEndCallback runs after each
 * rotation ends.
 */
package com.albetix.phone.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.abs
import kotlin.math.asin

class CircularTextView : View {

    // 初始化文本画笔
    private val paint: Paint = Paint().apply {
        color = Color.BLACK
        textSize = sp2px(10f)
        isAntiAlias = true
    }

    // 初始化小点画笔
    private val dotPaint: Paint = Paint().apply {
        color = Color.BLACK
        textSize = sp2px(8f)
        isAntiAlias = true
    }

    private val mTextList: ArrayList<String> = arrayListOf()

    /**
     * A step is 360 / size degrees using integer division. With 4 entries, going from index 1 to 3
     * gives -1 * 90 * 2 = -180, so a higher index turns the view counterclockwise. The field
     * changes at once while the animation is posted, so the next assignment measures from the new
     * index.
     */
    var selectIndex: Int = 0
        set(value) {
            if (field == value) return
            val rotateAngle = 360 / mTextList.size
            val direction = if (value > field) -1f else 1f
            val angle = direction * rotateAngle * abs(value - field)
            post { animateRotation(angle) }
            field = value
        }

    private val path = Path()
    private var mEndRotation: Float? = null
    var onAnimEndCallback: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private fun sp2px(spValue: Float): Float {
        // The 0.5 is added after scaling, so with scaledDensity 3, 10sp becomes 30.5px.
        return spValue * context.resources.displayMetrics.scaledDensity + 0.5f
    }

    // 在当前角度上再旋转 targetRotation 度，结束后回调
    private fun animateRotation(targetRotation: Float) {
        // Builds on the last requested end angle rather than the live rotation, so a call that
        // arrives mid-animation aims at the sum of both turns.
        val endRotation = (mEndRotation ?: rotation) + targetRotation
        mEndRotation = endRotation
        animate()
            .rotation(endRotation)
            .setDuration(300L)
            .withEndAction { invokeAnimEndCallback() }
            .start()
    }

    private fun invokeAnimEndCallback() {
        onAnimEndCallback?.invoke()
    }

    fun setTextSize(textSize: Float) {
        paint.textSize = sp2px(textSize)
        invalidate()
    }

    fun getTextSize(): Float {
        return paint.textSize
    }

    // 设置文字数据集合
    fun setData(textList: List<String>) {
        mTextList.clear()
        mTextList.addAll(textList)
        invalidate()
    }

    protected override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val radius = width / 2

        val centerX = width / 2f
        val centerY = height / 2f

        path.reset()
        path.addCircle(centerX, centerY, radius - paint.textSize, Path.Direction.CW)

        if (mTextList.isEmpty()) return

        // 计算每个文字占据的角度
        val everyAngle = 360 / mTextList.size
        var currentAngle = 80f // 起始角度（底部中央）

        mTextList.forEach { text ->
            // 绘制文字
            canvas.save()

            // 计算文字在路径上的起始点
            val textWidth = paint.measureText(text)
            // This is half the angle the string spans at the full radius; rotating back by it
            // centres the string on currentAngle.
            val needAngle = Math.toDegrees(
                asin((textWidth / 2) / radius).toDouble()
            ).toFloat()
            
            canvas.rotate(currentAngle - needAngle, centerX, centerY)
            canvas.drawTextOnPath(text, path, 0f, 0f, paint)
            canvas.restore()

            // 绘制两个文字之间的小点
            canvas.save()
            // The dot lands halfway between this entry and the next.
            canvas.rotate(currentAngle + everyAngle / 2, centerX, centerY)
            canvas.drawTextOnPath("●", path, 0f, 0f, dotPaint)
            canvas.restore()
            
            currentAngle += everyAngle
        }
    }
}
