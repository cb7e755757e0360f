/*
 * The init block sets a numeric password input type and only then the masking transformation, so
 * the keyboard offers digits and the typed characters stay hidden.
 */
package at.fensadex.app.ui.widget

import android.content.Context
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Input of the numeric passcode: digits only, each shown masked.
 */
class PasswordEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) :
        AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        // The password variation marks the numeric field as a password to the keyboard.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        // Set after the input type, which would otherwise replace the masking.
        transformationMethod = PasswordTransformationMethod.getInstance()
    }
}
