/*
 * Shows one invoice's details from a delivery address passed as a navigation argument, in one of
 * three modes given by the destination argument. The user info LiveData sets the labels,
 * visibility and sizing of the two bottom buttons for the mode. The address fields fill the
 * customer, count and money fields. The invoice detail LiveData fills the RecyclerView and stores
 * the item list that both buttons pass on. The action button gets its click listener only once
 * that list arrives, while the cancel button's listener is set at once.
 */
package com.teldevo.web.app.carpettechnician.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldevo.web.app.c.R
import com.teldevo.web.app.c.databinding.FragmentInvoiceDetailBinding
import com.teldevo.web.app.carpettechnician.adapter.InvoiceDetailAdapter
import com.teldevo.web.app.carpettechnician.model.InvoiceDetailResponse
import com.teldevo.web.app.carpettechnician.model.InvoiceDetails
import com.teldevo.web.app.carpettechnician.model.PrintAgainData
import com.teldevo.web.app.carpettechnician.model.UserInfo
import com.teldevo.web.app.carpettechnician.util.NUMBER_FORMAT
import com.teldevo.web.app.carpettechnician.viewModel.InvoiceViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class InvoiceDetailFragment : Hilt_InvoiceDetailFragment(R.layout.fragment_invoice_detail) {

    /**
     * Bound from the fragment's view in onViewCreated, so it is usable only after that point.
     */
    private lateinit var binding: FragmentInvoiceDetailBinding
    private val viewModel: InvoiceViewModel by viewModels()
    private val args: InvoiceDetailFragmentArgs by navArgs()
    /**
     * Assigned only by the detail observer, with a new list each time it emits; both buttons read
     * it.
     */
    private lateinit var invoiceItems: ArrayList<InvoiceDetailResponse>
    /**
     * Replaced by a new adapter on every detail emission.
     */
    private var adapter: InvoiceDetailAdapter? = null
    private var userInfo: UserInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentInvoiceDetailBinding.bind(view)

        // Null emissions are ignored and keep whatever button setup was applied before.
        viewModel.getUserIno().observe(viewLifecycleOwner) {info->
            if (info != null) {
                userInfo = info

                // Any destination other than these three leaves the buttons as the layout defines
                // them.
                when(args.destination){
                    "delivery"->{
                        binding.action.text="تحویل"
                        binding.cancel.text="برگشت"

                    }
                    "invoice"->{
                        binding.action.text="پرینت مجدد"
                        // the second settings flag enables editing the invoice
                        if(userInfo!=null&&(userInfo!!.settings?.length?:0)>1&&userInfo!!.settings!![1]=='1'){
                            binding.cancel.text="ویرایش فاکتور"
                            binding.cancel.visibility=View.VISIBLE
                            // Width 0 with weight 0.5 lets the LinearLayout give the action button
                            // half of the row next to the visible cancel button; the margins are
                            // in pixels.
                            val params=binding.action.layoutParams as LinearLayout.LayoutParams
                            params.width=0
                            params.weight=0.5f
                            params.leftMargin=8
                            params.rightMargin=8
                            binding.action.layoutParams=params
                        }else{binding.cancel.visibility=View.GONE
                            // With cancel gone, the action button takes the full row with no
                            // margins.
                            val params=binding.action.layoutParams as LinearLayout.LayoutParams
                            params.width=ViewGroup.LayoutParams.MATCH_PARENT
                            params.weight=1f
                            params.leftMargin=0
                            params.rightMargin=0
                            binding.action.layoutParams=params
                        }
                    }
                    "history"->{
                        // Both buttons keep the labels from the layout in this mode.
                        binding.action.visibility=View.VISIBLE
                        binding.cancel.visibility=View.VISIBLE
                    }
                }
            }
        }
        args.deliveryAddress.apply {
            // If only lName is set, the name starts with a space; if neither is set, the field is
            // empty.
            var customerName: String=""
            if(name!=null){
                customerName+=name
            }
            if(lName!=null){
                customerName+=" $lName"
            }
            binding.customerName.setText(customerName)
            binding.customerMobile.setText(mobile?:"ثبت نشده")
            // A missing unit leaves a trailing space after each amount. The adapter below gets
            // the same fallback.
            val currency=defaultUnit?:""
            // With counting 3 and trCode 12 both parts are joined by a dash; with only trCode the
            // text starts with " - ".
            var countAndMeter=""
            if(counting!=null){
                countAndMeter+="$counting تخته"
            }
            if(trCode!=null)    {
                countAndMeter+=" - $trCode متر"
            }
            if(countAndMeter.isEmpty()){
                binding.countAndMeter.setText("ثبت نشده")
            }else{
                binding.countAndMeter.setText(countAndMeter)
            }
            // Each amount is formatted with NUMBER_FORMAT and followed by the unit.
            binding.discount.setText("${NUMBER_FORMAT.format(takhfif)} $currency")
            binding.service.setText("${NUMBER_FORMAT.format(servise)} $currency")
            binding.total.setText("${NUMBER_FORMAT.format(fee)} $currency")
            binding.payable.setText("${NUMBER_FORMAT.format(mandeh)} $currency")
            binding.customerMobile.setText(mobMosh)
            // A missing prepayment is shown as zero instead of being formatted.
            if(pishFee != null){
                binding.prePayment.setText("${ NUMBER_FORMAT.format(pishFee)}" +" $currency")
            }else{
                binding.prePayment.setText("0 $currency")
            }


            // Registered once per view creation; each emission rebuilds the list, adapter, layout
            // manager and action listener.
            viewModel.getInvoiceDetail(id!!).observe(viewLifecycleOwner) {
                if(it!=null){
                    // A new list, separate from the one handed to the adapter, keeps the items
                    // that the buttons forward.
                    invoiceItems = arrayListOf<InvoiceDetailResponse>()
                    invoiceItems.addAll(it)
                    adapter= InvoiceDetailAdapter(
                        it as ArrayList<InvoiceDetailResponse>,requireActivity(),currency)
                    binding.invoiceDetails.adapter=adapter
                    binding.invoiceDetails.layoutManager=
                        LinearLayoutManager(activity)
                    // Set here so a tap always has loaded items to send on.
                    binding.action.setOnClickListener {

                        when(args.destination){
                            "delivery"->{
                                // Delivery mode moves on to the delivery screen with the same
                                // address.
                                findNavController().navigate(InvoiceDetailFragmentDirections.actionInvoiceDetailFragmentToDeliveryFragment(args.deliveryAddress))
                            }
                            "invoice"->{
                               // Invoice mode bundles the loaded items with the address for the
                               // print screen.
                               val  printAgainData = PrintAgainData(invoiceItems,args.deliveryAddress)
                                Log.e("printAgainData",printAgainData.toString())
                                findNavController().navigate(InvoiceDetailFragmentDirections.actionInvoiceDetailFragmentToPrintInvoiceFragment(printAgainData))
                            }
                            "history"->{

                            }
                        }
                    }

                }
            }
        }

        // Back only pops this screen without passing anything on.
        binding.back.setOnClickListener { findNavController().popBackStack() }
        binding.cancel.setOnClickListener {
            when(args.destination){
                "delivery"->{
                    // Delivery mode opens the add-description dialog with -1 and the address id.
                    findNavController().navigate(InvoiceDetailFragmentDirections.actionInvoiceDetailFragmentToDialogAddDescription(-1,args.deliveryAddress.id!!))
                }
                "invoice"->{
                    // Relies on invoiceItems being set by the detail observer; until that list
                    // loads, this lateinit property is unassigned and tapping the button does nothing.
                    if(::invoiceItems.isInitialized) findNavController().navigate(InvoiceDetailFragmentDirections.actionInvoiceDetailFragmentToEditInvoiceFragment(args.deliveryAddress,InvoiceDetails(invoiceItems)))
                }
                "history"->{

                }
            }
        }
    }

}
