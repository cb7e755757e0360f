/*
 * Builds a numeric keypad with an optional text display for entering a passcode. The keypad layout
 * is inflated through data binding in onFinishInflate, so binding is unset until then and every
 * method that reads it must run afterwards. Clicks go through onClick to inputDigit, which edits
 * the text of binding.input directly, with no separate passcode field. The callback fires whenever
 * that text reaches exactly four characters.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import at.fensadex.app.R
import at.fensadex.app.binding.KeypadBinding

/**
 * Custom view used to enter a 4-digit passcode.
 */
class PasscodeView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), View.OnClickListener {

    private lateinit var binding: KeypadBinding

    /**
     * While true, onClick ignores every key press.
     */
    private var locked: Boolean = false
    private var showDisplay: Boolean = false

    /** Callback for returning the entered passcode */
    var callback: ((passcode: String) -> Unit)? = null

    init {
        // The display is shown by default, and the XML attribute may turn it off.
        showDisplay = true
        // read from attrs
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.also {
            val a = context.obtainStyledAttributes(it, R.styleable.PasscodeView)
            // The default passed here is the current value, true, so a missing attribute keeps the
            // display visible.
            showDisplay = a.getBoolean(0, showDisplay)
            a.recycle()
        }
    }

    /**
     * Appends the given digit to the display, or removes the last digit if it is negative.
     * @param digit the given digit
     */
    fun inputDigit(digit: Int) {
        var passcode = binding.input.text.toString()

        if (digit >= 0) {
            // There is no length cap: "1234" plus 5 becomes "12345", and the callback does not
            // fire because the length is then 5.
            passcode += digit
        } else {
            val length = passcode.length
            // Deleting from an empty display leaves it empty.
            if (length > 0) {
                passcode = passcode.substring(0, length - 1)
            }
        }

        binding.input.setText(passcode)

        // The callback also fires when deleting brings the length back to four: "12345" with -1
        // gives "1234" and fires again.
        if (passcode.length == 4) {
            callback?.invoke(passcode)
        }
    }

    /**
     * Clears the entered passcode.
     */
    fun clearPasscode() {
        // Clearing does not invoke the callback.
        binding.input.setText("")
    }

    override fun onClick(v: View) {
        if (locked) return

        when (v.id) {
            R.id.button0 -> inputDigit(0)
            R.id.button1 -> inputDigit(1)
            R.id.button2 -> inputDigit(2)
            R.id.button3 -> inputDigit(3)
            R.id.button4 -> inputDigit(4)
            R.id.button5 -> inputDigit(5)
            R.id.button6 -> inputDigit(6)
            R.id.button7 -> inputDigit(7)
            R.id.button8 -> inputDigit(8)
            R.id.button9 -> inputDigit(9)
            // A negative digit is how inputDigit deletes the last character.
            R.id.buttonC -> inputDigit(-1) // clear digit
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToParent true, the inflated keypad becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate<KeypadBinding>(LayoutInflater.from(context), R.layout.view_lock, this, true)!!

        // add listeners
        binding.keypadButton1.setOnClickListener(this)
        binding.keypadButton2.setOnClickListener(this)
        binding.keypadButton3.setOnClickListener(this)
        binding.keypadButton4.setOnClickListener(this)
        binding.keypadButton5.setOnClickListener(this)
        binding.keypadButton6.setOnClickListener(this)
        binding.keypadButton7.setOnClickListener(this)
        binding.keypadButton8.setOnClickListener(this)
        binding.keypadButton9.setOnClickListener(this)
        binding.keypadButton10.setOnClickListener(this)
        binding.keypadButton11.setOnClickListener(this)

        // Visibility is applied once, here, using showDisplay as read in init. Later changes to
        // that field have no effect.
        binding.input.visibility = if (showDisplay) View.VISIBLE else View.GONE
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // All eleven keypad buttons take the enabled state, and the input display is left
        // unchanged.
        if (enabled) {
            binding.keypadButton1.isEnabled = true
            binding.keypadButton2.isEnabled = true
            binding.keypadButton3.isEnabled = true
            binding.keypadButton4.isEnabled = true
            binding.keypadButton5.isEnabled = true
            binding.keypadButton6.isEnabled = true
            binding.keypadButton7.isEnabled = true
            binding.keypadButton8.isEnabled = true
            binding.keypadButton9.isEnabled = true
            binding.keypadButton10.isEnabled = true
            binding.keypadButton11.isEnabled = true
        } else {
            binding.keypadButton1.isEnabled = false
            binding.keypadButton2.isEnabled = false
            binding.keypadButton3.isEnabled = false
            binding.keypadButton4.isEnabled = false
            binding.keypadButton5.isEnabled = false
            binding.keypadButton6.isEnabled = false
            binding.keypadButton7.isEnabled = false
            binding.keypadButton8.isEnabled = false
            binding.keypadButton9.isEnabled = false
            binding.keypadButton10.isEnabled = false
            binding.keypadButton11.isEnabled = false
        }
    }

    /**
     * Sets the given passcode to the display.
     * @param passcode the entered passcode
     */
    fun setPasscode(passcode: String) {
        // Unlike inputDigit, this never invokes the callback, even for a four-character value.
        binding.input.setText(passcode)
    }

}
