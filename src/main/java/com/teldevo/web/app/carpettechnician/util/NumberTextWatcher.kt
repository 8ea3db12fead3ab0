package com.teldevo.web.app.carpettechnician.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Rewrites the amount typed into [editText] with thousands separators (1250000 -> 1,250,000),
 * keeping the cursor at the same distance from the end; callers strip the commas again.
 */
class NumberTextWatcher(private val editText: EditText) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val digits = PersianDigit.convertPersianDigitToEnglishDigit(s.toString()).replace(",", "")
        // Blank or non-numeric text, such as a lone minus sign, is left as typed.
        if (digits.isEmpty() || !digits.all { it.isDigit() }) return
        val formatted = NUMBER_FORMAT.format(digits.toLong())
        // Text that is already formatted is left alone, so the cursor does not jump.
        if (formatted == s.toString()) return
        // This is the cursor's distance from the end. With "1234|" it is 0, so the cursor lands at
        // 5 in "1,234".
        val fromEnd = s.toString().length - editText.selectionEnd
        // The watcher is detached while rewriting, or setText would call it again on its own
        // output.
        editText.removeTextChangedListener(this)
        editText.setText(formatted)
        editText.setSelection((formatted.length - fromEnd).coerceIn(0, formatted.length))
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
