/*
 * Shows a centered, rounded bet-entry dialog where the user types or adjusts a whole-number stake
 * and confirms it. The edit field and the etBet string both hold the current amount. The text
 * watcher keeps etBet in step with typing and caps values above maxValue, while the max, double
 * and half buttons rewrite both. Confirm parses etBet, accepts only 2 to 50,000, saves it as the
 * next opening value, converts it through AppConfig and passes the truncated integer to the
 * ClickCallback before dismissing. showDialog attaches the callback before showing.
 */
package com.albetix.phone.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hjq.toast.ToastUtils
import com.ryan.baselib.util.DensityUtils
import com.albetix.phone.AppConfig
import com.albetix.phone.R
import com.albetix.phone.databinding.DialogNewBetBinding
import com.albetix.phone.utils.SpUtil
import com.albetix.phone.utils.WordUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 下注窗口
 */
class NewBetDialog : DialogFragment() {
    /**
     * Upper bound used by the max button, doubling, typing and confirm.
     */
    private val maxValue by lazy { 50_000 }
    /**
     * Lower bound, checked only on confirm; the Int coin is widened for the comparison, so 2
     * passes and 1 fails.
     */
    private val minValue = 2.0

    /**
     * Current amount as raw text; handlers parse it with toInt, so a decimal such as "12.5" makes
     * them do nothing.
     */
    var etBet = "0"

    private var mCallback: ClickCallback? = null

    interface ClickCallback {

        /**
         * Receives the converted, truncated amount only after the range check passes.
         */
        fun onConfirm(value: Int)

        /**
         * Optional to implement; called before the dialog dismisses on cancel.
         */
        fun onCancel() {}
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.dialog_new_bet, container, false)

    override fun onStart() {
        super.onStart()
        // Wrap-content, centered window with a transparent background so the rounded root drawable
        // shows its corners.
        dialog?.window?.apply {
            val layoutParams = attributes.apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setAttributes(layoutParams)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DialogNewBetBinding.bind(view)

        // The stored default is 0, so a zero result means nothing saved yet and the field stays
        // empty.
        getLastInputValue().takeIf { it != 0 }?.let {
            etBet = it.toString()
            binding.etAmount.setText(it.toString())
        }

        binding.apply {
            root.apply {
                background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    cornerRadius = DensityUtils.dp2px(this@NewBetDialog.context, 10f).toFloat()
                }
            }

            tvConfirm.apply {
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#c82bfe"))
                    cornerRadius = DensityUtils.dp2px(this@NewBetDialog.context, 24f).toFloat()
                }
            }
            tvCancel.apply {
                background = GradientDrawable().apply {
                    setColor(Color.parseColor("#c5c5c5"))
                    cornerRadius = DensityUtils.dp2px(this@NewBetDialog.context, 24f).toFloat()
                }
            }

            tvMax.setOnClickListener { maxClick(binding, it) }

            tvMul.setOnClickListener { doubleClick(binding, it) }

            tvAmount.text = AppConfig.getInstance().moneySymbol

            etAmount.hint = exchangeMoneyData("0")
            etAmount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    // An Editable of null would turn into the string "null", so this falls back to
                    // "0".
                    if (etBet != editable.toString()) etBet = editable?.toString() ?: "0"

                    editable.toString()
                        .runCatching {
                            // This return leaves afterTextChanged, because runCatching is inline.
                            // Values within the cap keep the text unchanged. A larger value, e.g.
                            // 80000, is replaced by "50000", which fires this watcher again and
                            // then passes.
                            if (toDouble() <= maxValue) return

                            "$maxValue".toInt().let {
                                binding.etAmount.setText("$it")
                            }
                        }
                        .onFailure {
                            // Reached when the text does not parse as a double, e.g. an empty
                            // field, leaving etBet as "0.00".
                            etBet = exchangeMoneyData("0.00")
                        }
                }
            })

            tvHalf.setOnClickListener { halfClick(binding, it) }

            tvConfirm.setOnClickListener { confirmClick(it) }

            tvCancel.setOnClickListener { cancelClick(it) }

            etAmount.requestFocus()
            // The keyboard is requested after 500 ms. If the fragment is detached, context is
            // null, the cast throws and the error is swallowed.
            etAmount.postDelayed({
                try {
                    ((context
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE)) as InputMethodManager)
                        .showSoftInput(binding.etAmount,
                            InputMethodManager.SHOW_IMPLICIT)
                } catch (e: Exception) {
                }
            }, 500)
        }
    }

    /**
     * Highlights only this button; setText runs the watcher, which updates etBet.
     */
    private fun maxClick(binding: DialogNewBetBinding, view: View) {
        clearAllSelect(binding)

        view.isSelected = true

        binding.etAmount.setText("$maxValue")
    }

    private fun doubleClick(binding: DialogNewBetBinding, view: View) {
        clearAllSelect(binding)

        view.isSelected = true

        try {
            etBet.trim()
                .takeIf { it.isNotEmpty() }
                ?.let {
                    // Doubles and caps: 300 gives 600, while 30000 gives 60000, which becomes
                    // 50000.
                    val mul = it.toInt()
                        .times(2)
                        .takeIf { it > maxValue }
                        ?.let { maxValue }
                        ?: it.toInt().times(2)

                    // setText already updates etBet through the watcher; this assignment repeats
                    // it with the same value.
                    binding.etAmount.setText("${exchangeMoneyData(mul.toString())}")
                    etBet = mul.toString()
                }
        } catch (e: Throwable) {
        }
    }

    /**
     * Halves with integer division and a floor of 1: 7 gives 3, and 1 gives 0, which becomes 1.
     */
    private fun halfClick(binding: DialogNewBetBinding, view: View) {
        clearAllSelect(binding)

        view.isSelected = true

        try {
            etBet.trim().takeIf { it.isNotEmpty() }
                ?.let {
                    val mul = it.toInt()
                        .div(2)
                        .let { if (it < 1) 1 else it }

                    binding.etAmount.setText("${exchangeMoneyData(mul.toString())}")
                    etBet = mul.toString()
                }
        } catch (e: Throwable) {
        }
    }

    /**
     * runCatching swallows a parse failure silently, so non-integer input gets no toast.
     */
    private fun confirmClick(view: View) {
        etBet.trim().takeIf { it.isNotEmpty() }
            ?.runCatching {
                val coin = this.toInt()

                // An out-of-range coin falls through to the chip_tips toast and the dialog stays
                // open.
                coin.takeIf {
                    it >= minValue && it <= maxValue
                }?.let {
                    // Saved before conversion, so the next dialog opens with the unconverted
                    // amount.
                    setLastInputValue(it)

                    val value = AppConfig
                        .getInstance()
                        .exchangeCoin("$it")

                    // The converted string is truncated toward zero, e.g. "12.9" gives 12.
                    mCallback?.onConfirm(BigDecimal(value)
                        .setScale(0, RoundingMode.DOWN)
                        .toInt())

                    dismiss()
                } ?: ToastUtils.show(WordUtil.getString(R.string.chip_tips))
            }
    }

    /**
     * Cancel always closes the dialog, even when no callback is set.
     */
    private fun cancelClick(view: View) {
        mCallback?.onCancel()
        dismiss()
    }

    fun setClickCallback(callback: ClickCallback?) {
        mCallback = callback
    }

    /**
     * Returns its input unchanged; every amount shown passes through it.
     */
    private fun exchangeMoneyData(money: String): String {
        return money
    }

    /**
     * Keeps at most one of half, double and max highlighted.
     */
    private fun clearAllSelect(binding: DialogNewBetBinding) {
        binding.tvHalf.isSelected = false
        binding.tvMul.isSelected = false
        binding.tvMax.isSelected = false
    }

    companion object {
        private const val KEY_LAST_INPUT_VALUE = "NEW BET LAST INPUT"

        /**
         * Sets the callback before show, so confirm and cancel can reach it.
         */
        @JvmStatic
        fun showDialog(call: ClickCallback?, fm: FragmentManager): NewBetDialog {
            val dialog = NewBetDialog()
            dialog.setClickCallback(call)
            dialog.show(fm, "NewBetDialog")
            return dialog
        }

        /**
         * Static wrappers expose the private handlers, taking the dialog instance explicitly.
         */
        @JvmStatic
        fun onMaxClick(dialog: NewBetDialog, binding: DialogNewBetBinding, view: View) = dialog.maxClick(binding, view)

        @JvmStatic
        fun onDoubleClick(dialog: NewBetDialog, binding: DialogNewBetBinding, view: View) = dialog.doubleClick(binding, view)

        @JvmStatic
        fun onHalfClick(dialog: NewBetDialog, binding: DialogNewBetBinding, view: View) = dialog.halfClick(binding, view)

        @JvmStatic
        fun onConfirmClick(dialog: NewBetDialog, view: View) = dialog.confirmClick(view)

        @JvmStatic
        fun onCancelClick(dialog: NewBetDialog, view: View) = dialog.cancelClick(view)
    }

    /**
     * Reads the value stored by setLastInputValue; the default is 0.
     */
    private fun getLastInputValue(): Int =
        SpUtil.getInstance().getIntValue(KEY_LAST_INPUT_VALUE, 0)

    private fun setLastInputValue(value: Int) {
        SpUtil.getInstance().setIntValue(KEY_LAST_INPUT_VALUE, value)
    }
}
