/*
 * Shows a full-width modal with a GIF icon, a title, a message, and accept, cancel and close
 * buttons, configured through the nested Builder. The Builder collects the values, and show()
 * creates and displays a new DialogAttention. The views are filled in onCreate. Close and cancel
 * dismiss the dialog. Accept passes the dialog to the listener, which decides whether to dismiss
 * it.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogAttentionBinding
import java.io.IOException
import pl.droidsonroids.gif.GifDrawable

class DialogAttention(
    context: Context,
    private val title: String?,
    private val message: String?,
    private val icon: Int?,
    private val acceptClick: OnAcceptClickListener?,
    private val cancelVisible: Int?
) : Dialog(context, R.style.FullWidth_Dialog) {

    private lateinit var binding: DialogAttentionBinding

    /**
     * Title, message, icon, listener and cancel visibility must all be set on the Builder, since
     * each is read with !! and a missing one throws here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogAttentionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.cancel.setOnClickListener {
            dismiss()
        }

        binding.close.setOnClickListener {
            dismiss()
        }

        // If the GIF resource cannot be read, the error is printed and the icon view stays empty.
        // The rest of the dialog is still set up.
        try {
            val gifFromResource = GifDrawable(context.resources, icon!!)
            binding.icon.setImageDrawable(gifFromResource)
            // A loop count of 1 makes the animation play once and then stop.
            gifFromResource.loopCount = 1
        } catch (e: IOException) {
            e.printStackTrace()
        }

        binding.title.text = title!!
        binding.message.text = message!!

        binding.accept.setOnClickListener {
            acceptClick!!.onClickResult(this)
        }
        // cancelVisible is used directly as a View visibility value, such as View.GONE to hide the
        // cancel button.
        binding.cancel.visibility = cancelVisible!!
    }

    class Builder(private val context: Context) {
        private var title: String? = null
        private var message: String? = null
        private var icon: Int? = null
        private var acceptClick: OnAcceptClickListener? = null
        private var cancelVisible: Int? = null
        fun title(title: String): Builder {
            this.title = title
            return this
        }

        fun icon(icon: Int): Builder {
            this.icon = icon
            return this
        }

        fun message(message: String): Builder {
            this.message = message
            return this
        }

        fun setOnAcceptClick(acceptClick: OnAcceptClickListener): Builder {
            this.acceptClick = acceptClick
            return this
        }

        fun cancelVisible(cancelVisible: Int): Builder {
            this.cancelVisible = cancelVisible
            return this
        }

        /**
         * Each call creates and shows a separate dialog from the current builder values.
         */
        fun show() {
            val dialog =
                DialogAttention(context, title, message, icon, acceptClick, cancelVisible)
            dialog.show()
        }
    }

    interface OnAcceptClickListener {
        fun onClickResult(dialog: DialogAttention?)
    }
}
