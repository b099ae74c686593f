/*
 * A password field built on ConstraintLayout: it inflates its child views, reads its styled
 * attributes once, then drives its whole look from a six-value TextInputState. Focus changes, text
 * edits and setError all pass through applyInputState. That method does nothing if the state is
 * unchanged. Otherwise it sets the label, hint, padding, helper text and focus, and then hands off
 * to setEditTextColor for the colors, the background and the warning icon. A separate show/hide
 * toggle, either an icon or a text button, swaps the EditText's transformation method and keeps
 * the cursor where it was.
 */
package com.belnomex.ui.components.input

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.belnomex.ui.R
import com.belnomex.ui.databinding.PasswordTextInputBinding
import com.belnomex.ui.utility.showKeyboard
import com.belnomex.ui.utility.dpToPx
import java.util.Locale

class AngiPasswordTextInput(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view. It
     * must stay the first property, because the initializers below read binding in declaration
     * order.
     */
    val binding = PasswordTextInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Called on every focus change of the inner EditText, before this view updates its own state.
     */
    var onFocusChangeCallback: OnFocusChangeListener? = null
    var onTextChangedListener: ((String) -> Unit)? = null

    /**
     * Starts at INACTIVE, so a first request for INACTIVE is skipped by the equality guard in
     * applyInputState. Until the state first changes, the look comes only from init.
     */
    private var inputState = TextInputState.INACTIVE

    private val inputBackground: View = binding.textInputContainer
    val passwordEditText: EditText = binding.passwordEditText
    val helperTextView: TextView = binding.inputHelperText
    val textFieldLabel: TextView = binding.textFieldLabel
    private val warningImage: ImageView = binding.warningImageView
    private val showHidePasswordImage: ImageView = binding.showHidePassword
    private val showHidePasswordText: TextView = binding.showHidePasswordText

    /**
     * Combined with passwordToggleType in updateToggleVisibility: either one can hide both
     * toggles.
     */
    private var showHidePasswordToggle = true
    private var passwordVisible = false
    /**
     * Set from the attrs block of init; stays empty for a view built in code without attributes.
     */
    private var defaultHelperText: String = ""
    /**
     * Without attributes, init never calls updateToggleVisibility, so the layout's own toggle
     * visibility holds until the first state change.
     */
    private var passwordToggleType = PasswordToggleType.TEXT
    /**
     * A color resource id used only for the input and toggle text in the error states. The helper
     * text in those states always uses red_400.
     */
    private var errorColor = R.color.red_400

    /**
     * The nullable result is stored as is and reapplied to the EditText after every state change.
     */
    private val typeface: Typeface? = ResourcesCompat.getFont(context, R.font.national_2_regular)

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.AngiPasswordTextInput)

            val hintText = typedArray.getString(R.styleable.AngiPasswordTextInput_passwordHint)
            // One string serves as both the hint and the floating label; later states copy the
            // label text back into the hint.
            val labelText = hintText ?: context.getString(R.string.password)
            passwordEditText.hint = labelText
            textFieldLabel.text = labelText

            val ime = typedArray.getString(R.styleable.AngiPasswordTextInput_passwordImeOptions)
            // Matched case-insensitively with Locale.ROOT, so "actionDone" and "ACTIONDONE" both
            // select IME_ACTION_DONE. Any other value leaves the IME action unchanged.
            when (ime?.lowercase(Locale.ROOT)) {
                "actiondone" -> passwordEditText.imeOptions = EditorInfo.IME_ACTION_DONE
                "actionnext" -> passwordEditText.imeOptions = EditorInfo.IME_ACTION_NEXT
            }

            // -1 is the "not set" sentinel. A value of 20 appends LengthFilter(20) to the existing
            // filters instead of replacing them.
            val maxCharacters = typedArray.getInt(R.styleable.AngiPasswordTextInput_passwordMaxLength, -1)
            if (maxCharacters != -1) {
                val currentFilters = passwordEditText.filters.toMutableList()
                currentFilters.add(InputFilter.LengthFilter(maxCharacters))
                passwordEditText.filters = currentFilters.toTypedArray()
            }

            // Gives the inner EditText the supplied resource id, so that id finds the text field
            // itself rather than this container.
            val passwordId = typedArray.getResourceId(R.styleable.AngiPasswordTextInput_passwordTextId, -1)
            if (passwordId != -1) {
                passwordEditText.id = passwordId
            }

            // Shown in every non-error state, and used as the message when an error state is
            // entered with no text.
            defaultHelperText =
                typedArray.getString(R.styleable.AngiPasswordTextInput_passwordHelperText) ?: ""
            helperTextView.text = defaultHelperText

            val warningImageDrawable = typedArray.getDrawable(R.styleable.AngiPasswordTextInput_passwordWarningSrc)
            if (warningImageDrawable != null) {
                warningImage.setImageDrawable(warningImageDrawable)
            }

            showHidePasswordToggle =
                typedArray.getBoolean(R.styleable.AngiPasswordTextInput_showHidePasswordToggle, true)

            val showPasswordTypeText = typedArray.getString(R.styleable.AngiPasswordTextInput_showPasswordType)
            // Applied before updateToggleVisibility, so the toggle flag has the last word. For
            // example, showPasswordType "image" with showHidePasswordToggle false leaves both
            // toggles GONE.
            if (showPasswordTypeText != null) {
                setPasswordToggleType(showPasswordTypeText)
            }

            updateToggleVisibility(showHidePasswordToggle)

            errorColor = typedArray.getResourceId(R.styleable.AngiPasswordTextInput_passwordErrorTextColor, R.color.red_400)

            // Releases the TypedArray; nothing may be read from it after this.
            typedArray.recycle()
        }

        // The same typeface and 140% line spacing are set again in applyInputState after each
        // state change.
        helperTextView.typeface = typeface
        helperTextView.setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent))
        passwordEditText.typeface = typeface
        passwordEditText.setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent))
        // Matches the gray_400 hint color that setEditTextColor uses for the inactive states, so
        // the field looks consistent before any state change.
        passwordEditText.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.gray_400)))
        setupListeners()
        // Starts in the unlabeled layout: no top padding and dpToPx(12) at the bottom.
        setPasswordEditTextPaddingWithLabel(false)
    }

    private fun setupListeners() {
        // On focus gain the state follows the text. On focus loss an error state is kept, so the
        // error message stays until the text changes or focus returns.
        passwordEditText.setOnFocusChangeListener { view, hasFocus ->
            onFocusChangeCallback?.onFocusChange(view, hasFocus)
            if (hasFocus) {
                if (text.isNotEmpty()) {
                    applyInputState(TextInputState.ACTIVE_WITH_CONTENT)
                } else {
                    applyInputState(TextInputState.ACTIVE)
                }
                passwordEditText.showKeyboard()
            } else {
                if (inputState != TextInputState.ERROR && inputState != TextInputState.ERROR_WITH_CONTENT) {
                    if (text.isNotEmpty()) {
                        applyInputState(TextInputState.INACTIVE_WITH_CONTENT)
                    } else {
                        applyInputState(TextInputState.INACTIVE)
                    }
                }
            }
        }
        passwordEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Passes the full current text, not just the changed range, to the listener on every
            // change.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s != null) {
                    onTextChangedListener?.invoke(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Picks one of four states from focus and length. For example, typing "a" while
                // focused gives ACTIVE_WITH_CONTENT. Any edit therefore also leaves an error state
                // and restores defaultHelperText.
                val currentText = s?.length ?: 0
                if (hasFocus()) {
                    if (currentText > 0) {
                        applyInputState(TextInputState.ACTIVE_WITH_CONTENT)
                    } else {
                        applyInputState(TextInputState.ACTIVE)
                    }
                } else {
                    if (currentText > 0) {
                        applyInputState(TextInputState.INACTIVE_WITH_CONTENT)
                    } else {
                        applyInputState(TextInputState.INACTIVE)
                    }
                }
            }
        })

        // Reads selectionEnd before the transformation method changes and restores it afterwards.
        // A null method shows plain text, and PasswordTransformationMethod masks it; the icon
        // shows show_password_on while the text is visible.
        showHidePasswordImage.setOnClickListener {
            val selectedPosition = passwordEditText.selectionEnd
            if (passwordVisible) {
                showHidePasswordImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.show_password_off)
                )
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordVisible = false
            } else {
                showHidePasswordImage.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.show_password_on)
                )
                passwordEditText.transformationMethod = null
                passwordVisible = true
            }
            passwordEditText.setSelection(selectedPosition)
        }

        // Shares passwordVisible with the icon toggle. The label reads password_hide while the
        // text is visible and password_show while it is masked.
        showHidePasswordText.setOnClickListener {

            val selectedPosition = passwordEditText.selectionEnd

            if (passwordVisible) {
                showHidePasswordText.setText(R.string.password_show)
                passwordEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                passwordVisible = false
            } else {
                showHidePasswordText.setText(R.string.password_hide)
                passwordEditText.transformationMethod = null
                passwordVisible = true
            }

            passwordEditText.setSelection(selectedPosition)
        }
    }

    /**
     * Moves focus off the EditText onto the helper text; the INACTIVE and ERROR states use this.
     */
    private fun requestHelperTextFocus() {
        passwordEditText.clearFocus()
        helperTextView.requestFocus()
    }

    private fun requestPasswordFocus() {
        passwordEditText.requestFocus()
    }

    /**
     * A toggle is visible only if toggles are enabled and its kind matches passwordToggleType, so
     * at most one toggle shows.
     */
    private fun updateToggleVisibility(isToggleEnabled : Boolean) {
        showHidePasswordImage.visibility = if (isToggleEnabled && passwordToggleType == PasswordToggleType.IMAGE) View.VISIBLE else View.GONE
        showHidePasswordText.visibility = if (isToggleEnabled && passwordToggleType == PasswordToggleType.TEXT) View.VISIBLE else View.GONE
    }

    /**
     * Read fresh from the EditText on each access; it is never cached.
     */
    val text: String
        get() = passwordEditText.text.toString()

    /**
     * Goes through the EditText, so the TextWatcher runs: the state is recomputed and
     * onTextChangedListener gets the new text.
     */
    fun setText(newText: String) {
        passwordEditText.setText(newText)
    }

    fun setText(@StringRes newText: Int) {
        passwordEditText.setText(newText)
    }

    fun setError(@StringRes errorText: Int) {
        val errorString = context.getString(errorText)
        setError(errorString)
    }

    fun setError(errorText: String) {
        // An empty field gives ERROR: the label is hidden and the hint shows the label text.
        // Otherwise ERROR_WITH_CONTENT keeps the label visible and takes focus.
        applyInputState(if(text.isEmpty()) TextInputState.ERROR else TextInputState.ERROR_WITH_CONTENT, errorText)
    }

    private fun applyInputState(updatedState: TextInputState, errorText: String? = null) {
        // Re-entering the current state returns here. So a second setError while already in the
        // same error state leaves the first message in place.
        if (updatedState == inputState) return
        when (updatedState) {
            TextInputState.INACTIVE -> {
                requestHelperTextFocus()
                // ACTIVE empties the hint while the floating label is shown; this puts the label
                // text back as the hint.
                passwordEditText.hint = textFieldLabel.text
                setPasswordEditTextPaddingWithLabel(false)
                textFieldLabel.visibility = View.GONE
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            TextInputState.INACTIVE_WITH_CONTENT -> {
                setPasswordEditTextPaddingWithLabel(true)
                textFieldLabel.visibility = View.VISIBLE

                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelActive)
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            TextInputState.ACTIVE -> {
                // The hint is cleared so the empty field does not show the label text twice.
                passwordEditText.hint = ""
                setPasswordEditTextPaddingWithLabel(true)
                textFieldLabel.visibility = View.VISIBLE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelActive)
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            TextInputState.ACTIVE_WITH_CONTENT -> {
                setPasswordEditTextPaddingWithLabel(true)
                textFieldLabel.visibility = View.VISIBLE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelActive)
                helperTextView.text = defaultHelperText
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.gray_100))
            }
            TextInputState.ERROR -> {
                requestHelperTextFocus()
                passwordEditText.hint = textFieldLabel.text
                setPasswordEditTextPaddingWithLabel(false)
                textFieldLabel.visibility = View.GONE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelError)
                // Falls back to defaultHelperText when the state is reached without a message.
                val errorMessage = errorText ?: defaultHelperText
                helperTextView.text = errorMessage
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.red_400))
            }
            TextInputState.ERROR_WITH_CONTENT -> {
                requestPasswordFocus()
                setPasswordEditTextPaddingWithLabel(true)
                textFieldLabel.visibility = View.VISIBLE
                textFieldLabel.setTextAppearance(R.style.AngiTextFieldLabelError)
                val errorMessage = errorText ?: defaultHelperText
                helperTextView.text = errorMessage
                helperTextView.setTextColor(ContextCompat.getColor(context, R.color.red_400))
            }
        }

        // Runs after the per-state changes. inputState is stored last, once all view updates are
        // done.
        setEditTextColor(updatedState)
        updateToggleVisibility(showHidePasswordToggle)

        passwordEditText.typeface = typeface
        passwordEditText.setLineSpacing(0f, ResourcesCompat.getFloat(resources, R.dimen.line_multiplier_national_140_percent))

        inputState = updatedState
    }

    private fun setEditTextColor(updatedState: TextInputState) {
        // First table: hint color and background drawable. For example, ERROR gives red_400 and
        // the red rounded background; ACTIVE gives gray_500.
        val (
            lineColor,
            inputBackgroundResource
        ) = when (updatedState) {
            TextInputState.INACTIVE, TextInputState.INACTIVE_WITH_CONTENT -> Pair(R.color.gray_400, R.drawable.gray_rounded_rectangle_white_bg)
            TextInputState.ACTIVE, TextInputState.ACTIVE_WITH_CONTENT -> Pair(R.color.gray_500, R.drawable.gray_500_rounded_rectangle_white_bg)
            TextInputState.ERROR, TextInputState.ERROR_WITH_CONTENT -> Pair(R.color.red_400, R.drawable.red_rounded_rectangle_white_bg)
        }

        // Second table: text color and warning icon. Only the two error states use errorColor and
        // make the icon VISIBLE; the other four use gray_500 and GONE.
        val (
            textColor,
            warningImageVisibility
        ) = when (updatedState) {
            TextInputState.INACTIVE, TextInputState.INACTIVE_WITH_CONTENT,
            TextInputState.ACTIVE, TextInputState.ACTIVE_WITH_CONTENT -> Pair(R.color.gray_500, View.GONE)
            TextInputState.ERROR, TextInputState.ERROR_WITH_CONTENT -> Pair(errorColor, View.VISIBLE)
        }
        warningImage.visibility = warningImageVisibility
        inputBackground.setBackgroundResource(inputBackgroundResource)
        passwordEditText.setHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, lineColor)))
        passwordEditText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, textColor)))
        // The text toggle follows the input text color; the icon toggle keeps its own drawable.
        showHidePasswordText.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, textColor)))
    }

    /**
     * With the label visible the text gets equal top and bottom padding of dpToPx(4); without it,
     * no top padding and dpToPx(12) at the bottom.
     */
    private fun setPasswordEditTextPaddingWithLabel(label: Boolean) {
        if (label) {
            passwordEditText.setPadding(0, dpToPx(4), 0, dpToPx(4))
        } else {
            passwordEditText.setPadding(0, 0, 0, dpToPx(12))
        }
    }

    /**
     * Unknown strings become TEXT. The visibility set here is overridden by
     * updateToggleVisibility, which init calls next and which runs again on every state change.
     */
    private fun setPasswordToggleType(type: String) {
        val toggleType = PasswordToggleType.fromTypeString(type)
        passwordToggleType = toggleType
        showHidePasswordImage.visibility = if (toggleType == PasswordToggleType.IMAGE) View.VISIBLE else View.GONE
        showHidePasswordText.visibility = if (toggleType == PasswordToggleType.TEXT) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Each entry's type string is the value expected from the showPasswordType attribute.
         */
        enum class PasswordToggleType(val type: String) {
            TEXT("text"),
            IMAGE("image");

            companion object {
                // Unknown values fall back to TEXT
                fun fromTypeString(typeString: String): PasswordToggleType {
                    // The match is exact and case-sensitive, so "Image" resolves to TEXT.
                    return values().firstOrNull { it.type == typeString } ?: TEXT
                }
            }
        }

        /**
         * Four states combine focus with whether there is text; the two error states are entered
         * only through setError and differ only by whether there is text.
         */
        enum class TextInputState {
            INACTIVE,
            INACTIVE_WITH_CONTENT,
            ACTIVE,
            ACTIVE_WITH_CONTENT,
            ERROR,
            ERROR_WITH_CONTENT
        }
    }
}
