/*
 * A bottom sheet lets the user choose one of three printers. When it opens, it highlights the
 * choice stored under the "Printer" key in the "myPrefs" preferences. A tap saves the new choice,
 * passes the name to the registered listener and closes the sheet. onViewCreated must run before
 * any click, because it assigns the binding and preferences that onClick, resetAll and
 * highlightPrinter read.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogSelectPrinterBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogSelectPrinter : BottomSheetDialogFragment(R.layout.dialog_select_printer), View.OnClickListener {
    private lateinit var binding: DialogSelectPrinterBinding
    private lateinit var share: SharedPreferences
    /**
     * The listener is optional; with none set, a tap still saves the choice and closes the sheet.
     */
    private var listener: SelectedPrinterDismiss? = null

    companion object {
        fun newInstance(): DialogSelectPrinter {
            return DialogSelectPrinter()
        }
    }

    /**
     * Only the most recent callback is kept, so it should be set before the user taps a row.
     */
    fun setListener(callback: SelectedPrinterDismiss) {
        listener = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogSelectPrinterBinding.bind(view)

        share = requireActivity().getSharedPreferences("myPrefs", MODE_PRIVATE)
        // This is null before any choice is saved; null or any unmatched string falls through the
        // when below and leaves every row unhighlighted.
        val savedPrinter = share.getString("Printer", null)
        when (savedPrinter) {
            "Bixolon" -> {
                binding.bixolon.setBackgroundResource(R.drawable.edit_text_blue)
                binding.bixolonTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                binding.bixolonImage.visibility = View.VISIBLE
            }
            "Rahyab" -> {
                binding.rahyab.setBackgroundResource(R.drawable.edit_text_blue)
                binding.rahyabTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                binding.rahyabImage.visibility = View.VISIBLE
            }
            "Hoonam" -> {
                binding.hoonam.setBackgroundResource(R.drawable.edit_text_blue)
                binding.hoonamTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                binding.hoonamImage.visibility = View.VISIBLE
            }
        }

        binding.rahyab.setOnClickListener(this)
        binding.hoonam.setOnClickListener(this)
        binding.bixolon.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clearing all three rows first keeps at most one highlighted; for example, switching from
        // Bixolon to Hoonam removes Bixolon's blue background.
        resetAll()
        val editor = share.edit()
        // A null view or an unmatched id saves nothing and notifies no one, but the sheet is still
        // dismissed below.
        when (v?.id) {
            R.id.rahyab -> {
                highlightPrinter("Rahyab")
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the next opening of this sheet reads the new value.
                editor.putString("Printer", "Rahyab").apply()
                listener?.onSelectedPrinter("Rahyab")
            }

            R.id.hoonam -> {
                highlightPrinter("Hoonam")
                editor.putString("Printer", "Hoonam").apply()
                listener?.onSelectedPrinter("Hoonam")
            }

            R.id.bixolon -> {
                highlightPrinter("Bixolon")
                editor.putString("Printer", "Bixolon").apply()
                Log.e("bixolon", "Bixolon")
                listener?.onSelectedPrinter("Bixolon")
            }
        }
        // Every click ends here, so the new highlight is visible only until the sheet closes.
        dismiss()
    }
    private fun resetAll() {
        // A resource id of 0 removes the row's background rather than setting a drawable.
        binding.rahyab.setBackgroundResource(0)
        binding.rahyabTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor))
        binding.rahyabImage.visibility = View.GONE
        binding.hoonam.setBackgroundResource(0)
        binding.hoonamTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor))
        binding.hoonamImage.visibility = View.GONE
        binding.bixolon.setBackgroundResource(0)
        binding.bixolonTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor))
        binding.bixolonImage.visibility = View.GONE
    }

    private fun highlightPrinter(printer: String) {
        // The names must exactly match the strings stored in onClick, or no row is marked.
        when (printer) {
            "Bixolon" -> {
                binding.bixolon.setBackgroundResource(R.drawable.edit_text_blue)
                binding.bixolonTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                binding.bixolonImage.visibility = View.VISIBLE
            }
            "Rahyab" -> {
                binding.rahyab.setBackgroundResource(R.drawable.edit_text_blue)
                binding.rahyabTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                binding.rahyabImage.visibility = View.VISIBLE
            }
            "Hoonam" -> {
                binding.hoonam.setBackgroundResource(R.drawable.edit_text_blue)
                binding.hoonamTitle.setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue))
                binding.hoonamImage.visibility = View.VISIBLE
            }
        }
    }


    /**
     * As a fun interface, it lets callers pass a lambda to setListener.
     */
    fun interface SelectedPrinterDismiss {
        fun onSelectedPrinter(printerName: String)
    }
}
