/*
 * Runs the customer flows in MainActivity against the server from StandInServerRule: searching for
 * a customer to add to today's pickups, registering a new customer, handling a duplicate mobile,
 * editing, and required-field checks. Each step acts on the real views, then waits for the screen,
 * dialog, toast or field error it expects. Results are checked in the server's stored customers
 * and orders, and today's list means a customer's orders with status 0.
 */
package com.teldevo.web.app.carpettechnician

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.stubs.HostRunner
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCreateOrder
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogCustomerExist
import com.teldevo.web.app.carpettechnician.ui.dialog.DialogSearchCustomer
import com.teldevo.web.app.carpettechnician.viewModel.CustomerViewModel
import com.teldevo.web.app.carpettechnician.viewModel.HomeViewModel
import com.teldevo.web.app.carpettechnician.viewModel.OrderViewModel
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(HostRunner::class)
class CustomersTest {
    @get:Rule val serverRule = StandInServerRule()
    private val server = serverRule.server
    private lateinit var main: MainActivity
    private lateinit var host: NavHostFragment

    @Before
    fun openHome() {
        main = home()
        host = main.supportFragmentManager.findFragmentById(R.id.mainNavHost) as NavHostFragment
        // Home's two view models (the activity's and the fragment's) each store the base data that
        // the customer screens read; they must be done before those screens open.
        val home = waitFor { host.childFragmentManager.primaryNavigationFragment }
        // Done means that neither HomeViewModel's viewModelScope job has child coroutines left;
        // takeIf gives null while any is still running.
        waitFor { listOf(ViewModelProvider(main), ViewModelProvider(home)).all { it[HomeViewModel::class.java].viewModelScope.coroutineContext.job.children.none() }.takeIf { it } }
    }

    private fun View.error(id: Int) = findViewById<TextInputLayout>(id).error?.toString()
    /**
     * Waits for the dropdown's adapter, then calls its item-click listener with the chosen
     * position, as a tap on that row would, but with no row view.
     */
    private fun View.pick(id: Int, position: Int) = findViewById<AutoCompleteTextView>(id).let {
        waitFor { it.adapter }
        it.onItemClickListener.onItemClick(null, it, position, position.toLong())
    }
    /**
     * Waits until the latest toast shows exactly this text.
     */
    private fun toast(text: String) = waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == text } }
    private inline fun <reified T : DialogFragment> Fragment.dialog() =
        waitFor { childFragmentManager.fragments.firstOrNull { it is T && it.view != null } }.requireView()
    private fun today(code: Int) = server.orders().values.filter { it.customerCode == code && it.status == 0 }

    /** The new-customer screen from the bottom bar, its branch chosen. */
    private fun createCustomer(): View {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.createCustomerFragment
        // The destination counts as open once its view contains the branch field; the first branch
        // is then picked for every new customer.
        val view = waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.takeIf { it.findViewById<View>(R.id.branchh) != null } }
        view.pick(R.id.branchh, 0)
        return view
    }

    private fun screen(id: Int) = waitFor { host.navController.currentDestination?.id?.takeIf { it == id } }

    @Test
    fun searchedCustomerIsAddedToTodaysListOnce() {
        var added = 0
        val listener = object : DialogCreateOrder.OnDialogCreateOrderDismiss { override fun onDismissDialog(orderId: Int) { added = orderId } }
        // Opens DialogSearchCustomer, picks the first branch, switches to search by code when
        // asked, types the value and searches; a match opens DialogCreateOrder as a child of it.
        fun search(byCode: Boolean, value: String): DialogSearchCustomer {
            // as the pickups list's "+" does
            val dialog = DialogSearchCustomer(ViewModelProvider(main)[CustomerViewModel::class.java], ViewModelProvider(main)[OrderViewModel::class.java], listener)
            dialog.show(main.supportFragmentManager, "")
            val view = waitFor { dialog.view }
            view.pick(R.id.branch, 0)
            if (byCode) view.findViewById<RadioButton>(R.id.searchWithCode).isChecked = true
            view.type(R.id.searchValue, value)
            view.click(R.id.search)
            return dialog
        }
        val order = search(false, "09124444444").dialog<DialogCreateOrder>()
        assertEquals("سارا محمدی", order.text(R.id.fullName))
        order.findViewById<RadioButton>(R.id.furniture).isChecked = true
        // The Persian digit typed here is stored in the order's detail as an ASCII digit, as the
        // assertion below shows.
        order.type(R.id.comment, "مبل ۵ نفره")
        order.click(R.id.createOrder)
        waitFor { added.takeIf { it > 0 } }
        val made = server.orders()[added]!!
        // Searching by mobile found customer 1004, and with the furniture option checked the order
        // is stored with fm 0.
        assertEquals(listOf(1004, 0, "مبل 5 نفره"), listOf(made.customerCode, made.fm, made.detail))

        val count = server.orders().size
        // Customer 1001 is already in today's list in the server's data, so creating another order
        // is refused with a toast and the order count stays the same.
        search(true, "1001").dialog<DialogCreateOrder>().click(R.id.createOrder)
        toast("این مشترک در لیست سفارشات امروز شما موجود می\u200cباشد")
        assertEquals(count, server.orders().size)
    }

    @Test
    fun newCustomerIsRegisteredWithAPickup() {
        val form = createCustomer()
        form.type(R.id.firstname, "نادر")
        form.type(R.id.lastname, "صالحی")
        form.type(R.id.mobile, "09127777777")
        form.type(R.id.phone, "55667788")
        form.pick(R.id.region, 1)
        form.click(R.id.moreItems)
        form.pick(R.id.group, 1)
        form.type(R.id.address, "تهران، ونک")
        form.type(R.id.otherTellAndMobileValue, "09358888888")
        // The extra number is saved in otherTells only after it is added with this button and its
        // toast appears.
        form.click(R.id.addOtherTellAndMobile)
        toast("شماره با موفقیت درج شد")
        form.click(R.id.confirmData)
        // Confirming the form opens DialogCreateOrder for the new customer, and creating the order
        // navigates to the collection list.
        host.childFragmentManager.primaryNavigationFragment!!.dialog<DialogCreateOrder>().click(R.id.createOrder)
        screen(R.id.collectionListFragment)
        val c = server.customers().values.single { it.mobile == "09127777777" }
        // The landline is stored with a 021 prefix, and in this data each list position maps to a
        // code one higher: branch 0 becomes 1, and region 1 and group 1 both become 2.
        assertEquals(listOf("نادر", "صالحی", "02155667788", "تهران، ونک", 1, 2, 2, listOf("09358888888")),
            listOf(c.name, c.lname, c.tell, c.address, c.branchId, c.regionCode, c.groupCode, c.otherTells))
        assertEquals(1, today(c.code).size)
    }

    @Test
    fun existingMobileOpensTheDuplicateDialogThatAddsToTodaysList() {
        val form = createCustomer()
        form.type(R.id.mobile, "09124444444")
        // Typing a mobile that is already on file opens DialogCustomerExist without the form being
        // submitted, and also sets an error on the mobile field.
        val exist = host.childFragmentManager.primaryNavigationFragment!!.dialog<DialogCustomerExist>()
        assertEquals("سارا محمدی", exist.text(R.id.fullname))
        assertEquals("این موبایل تکراری است", form.error(R.id.mobileLayout))
        // Adding from the duplicate dialog goes through the same order dialog and puts customer
        // 1004 in today's list.
        exist.click(R.id.addToCollection)
        host.childFragmentManager.primaryNavigationFragment!!.dialog<DialogCreateOrder>().click(R.id.createOrder)
        screen(R.id.collectionListFragment)
        assertEquals(1, today(1004).size)
    }

    @Test
    fun editedCustomerIsSavedAndAnotherCustomersMobileIsRefused() {
        createCustomer().type(R.id.mobile, "09124444444")
        // Editing from the duplicate dialog opens the edit screen filled in with that customer's
        // data.
        host.childFragmentManager.primaryNavigationFragment!!.dialog<DialogCustomerExist>().click(R.id.editCustomer)
        screen(R.id.editCustomerFragment)
        val form = waitFor { host.childFragmentManager.primaryNavigationFragment?.view?.takeIf { it.findViewById<View>(R.id.confirmData) != null } }
        assertEquals("سارا", form.text(R.id.firstname))
        form.type(R.id.lastname, "محمدپور")
        // Region position 2 is saved as region code 3.
        form.pick(R.id.region, 2)
        form.type(R.id.otherTellAndMobileValue, "09359999999")
        form.click(R.id.addOtherTellAndMobile)
        toast("شماره با موفقیت درج شد")
        form.click(R.id.confirmData)
        toast("مشترک با موفقیت ویرایش شد")
        val c = server.customers()[1004]!!
        assertEquals(listOf("محمدپور", 3, listOf("09359999999")), listOf(c.lname, c.regionCode, c.otherTells))

        // On the edit screen, a mobile that belongs to another customer is refused with a field
        // error, and the stored mobile stays 09124444444.
        form.type(R.id.mobile, "09121111111")
        form.click(R.id.confirmData)
        assertEquals("این موبایل متعلق به مشترک دیگری است", waitFor { form.error(R.id.mobileLayout) })
        assertEquals("09124444444", c.mobile)
    }

    @Test
    fun requiredFieldLeftEmptyShowsItsErrorAndSendsNothing() {
        val form = createCustomer()
        form.type(R.id.firstname, "نادر")
        form.type(R.id.address, "تهران")
        form.click(R.id.confirmData)
        // Leaving the last name empty puts its required-field error on lastnameLayout when the
        // form is confirmed.
        assertEquals("این فیلد اجباری می‌باشد", form.error(R.id.lastnameLayout))
        form.type(R.id.lastname, "صالحی")
        form.type(R.id.mobile, "0912")
        form.click(R.id.confirmData)
        // A four-digit mobile gets the invalid-number error rather than the required-field one.
        assertEquals("موبایل معتبر نمی‌باشد", form.error(R.id.mobileLayout))
        // Sleeping and then idling give any request time to reach the server; the customer count
        // stays at five, so nothing was registered.
        Thread.sleep(300)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(5, server.customers().size)
    }
}
