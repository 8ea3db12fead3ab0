/*
 * Shows the current invoice items in a bottom sheet and lets the user edit or delete them,
 * reporting each outcome to the host through DismissInvoiceItemDialog. The list shown is the view
 * model's own invoiceItems, handed to AdapterFactorItem, and this fragment is the adapter's click
 * listener. Edits close the sheet, and deletions ask for confirmation first. The accept button
 * only notifies the host.
 */
package com.teldevo.web.app.carpettechnician.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.DialogInvoiceItemBinding
import com.teldevo.web.app.carpettechnician.adapter.AdapterFactorItem
import com.teldevo.web.app.carpettechnician.model.InvoiceItem
import com.teldevo.web.app.carpettechnician.viewModel.CompleteOrderViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DialogInvoiceItem(
    private val viewModel: CompleteOrderViewModel,
    private val onDismiss: DismissInvoiceItemDialog
) :
    BottomSheetDialogFragment(R.layout.dialog_invoice_item, ), AdapterFactorItem.InvoiceItemClick {
    /**
     * Set in onViewCreated, so it is null only before the view exists.
     */
    private var sheetBehavior:  BottomSheetBehavior<*>?=null
    private lateinit var binding:DialogInvoiceItemBinding
    private lateinit var adapter: AdapterFactorItem

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppBottomSheetDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding= DialogInvoiceItemBinding.bind(view)
        sheetBehavior=BottomSheetBehavior.from(binding.bottomSheetLayout)
        // The peek height from the dimen resource is how much of the sheet shows when collapsed.
        sheetBehavior!!.peekHeight=resources.getDimensionPixelSize(R.dimen.peek_height)
        // The adapter holds the view model's list itself, so every removal below must be followed
        // by a matching notify call to keep rows and data aligned.
        adapter= AdapterFactorItem(viewModel.invoiceItems, this)
        binding.listItem.adapter=adapter
        binding.listItem.layoutManager=LinearLayoutManager(activity)

        binding.listItem.adapter=adapter
        binding.listItem.layoutManager=LinearLayoutManager(activity)

        // The sheet is not dismissed here; closing it for the next round is left to the host.
        binding.accept.setOnClickListener {
            onDismiss.onDismissForNextRound()
        }



    }


    /**
     * The host is told which item to edit before the sheet closes.
     */
    override fun onEditClick(invoiceItem: InvoiceItem) {
        onDismiss.onDismissForEdit(invoiceItem)
        dismiss()
    }

    /**
     * Deletion runs only after the user accepts the attention dialog.
     */
    override fun onDeleteClick(invoiceItem: InvoiceItem) {
        val context:Context = requireActivity()
        DialogAttention.Builder(context)
            .title("توجه")
            .message("آیا مطمئن هستید که میخواهید این آیتم را حذف کنید؟")
            .cancelVisible(View.GONE)
            .icon(R.drawable.warning)
            .setOnAcceptClick(object : DialogAttention.OnAcceptClickListener{
                override fun onClickResult(dialog: DialogAttention?) {
                    // Items are matched by localId, and only the first match is removed. For
                    // example, with three items, deleting the one at index 1 calls removeAt(1) and
                    // notifyItemRemoved(1), leaving two. The break ends the loop right after the
                    // removal, so iteration never continues over the changed list.
                    for ((index, invoiceItemInList) in viewModel.invoiceItems.withIndex()) {
                        if (invoiceItemInList.localId==invoiceItem.localId){
                            viewModel.invoiceItems.removeAt(index)
                            adapter.notifyItemRemoved(index)
                            break
                        }
                    }
                    // Removing the last item closes the sheet, but onRefresh still runs in every
                    // case.
                    if (viewModel.invoiceItems.isEmpty())
                        this@DialogInvoiceItem.dismiss()
                    onDismiss.onRefresh()
                    dialog!!.dismiss()
                }

            }).show()

    }


    interface DismissInvoiceItemDialog{
        fun onDismissForNextRound()
        fun onDismissForEdit(invoiceItem: InvoiceItem)
        fun onRefresh()

    }
}
