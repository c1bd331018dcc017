/*
 * Walks one signed-up user's account through a chain of edits in a single test: names and phone
 * through AccountDetailsViewModel, and the password against the backend's rules. It then covers
 * the billing address typed into its form and read back on the account details screen, a profile
 * picture upload, and signing out. Later steps read their results through the same details model,
 * whose state is awaited until the backend's changes show in it.
 */
package com.elletra.app.feature.extra

import address.Country
import android.widget.AutoCompleteTextView
import com.elletra.app.base.arch.BaseJobWrapper
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.extra.account.details.AccountDetailsViewModel
import com.elletra.app.feature.extra.account.details.AccountMenuViewModel
import com.elletra.app.feature.extra.account.details.address.billing.startBillingAddressEditionActivity
import com.elletra.app.feature.extra.account.details.startAccountDetailsActivity
import com.elletra.app.open
import com.elletra.app.shownButtons
import com.elletra.app.shownViews
import com.elletra.app.visibleTexts
import com.google.android.material.textfield.TextInputLayout
import com.xitaso.elletra.R
import com.elletra.authentication.AuthenticationService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account details and the account menu, through the view models as their screens create them and the billing address through its form. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : StandInAppTest() {

    @Test
    fun namesPhonePasswordAndBillingAddressEdited() {
        signUp("ada@example.com")
        val details = AccountDetailsViewModel().apply { loadInitialData() }
        details.updateName("Ada", "King")
        assertEquals(EmptySuccess, details.nameUpdate.settled())
        details.updatePhone("+4915112345678")
        assertEquals(EmptySuccess, details.phoneUpdate.settled())
        // Waiting for the new phone in the state also ensures that the names reloaded from the
        // backend before they are compared.
        val user = details.state.await { it?.phone == "+4915112345678" }!!
        assertEquals("Ada" to "King", user.firstName to user.lastName)

        // The backend's password rules refuse a short one; the right current password changes it.
        details.updatePassword("Secret123", "short", "short")
        assertTrue(details.passwordUpdate.settled() is Failure<*>)
        // Cleared so that settled() waits for the second attempt's answer instead of returning the
        // Failure.
        details.passwordUpdate.value = null
        // Secret123 is the password that signUp registers, so this change is accepted.
        details.updatePassword("Secret123", "Longer456", "Longer456")
        assertEquals(EmptySuccess, details.passwordUpdate.settled())

        // The billing address, typed into its form's fields under their labels, reads back on the account details as typed.
        val account = open { startAccountDetailsActivity() }
        val form = open { startBillingAddressEditionActivity() }
        val countries = form.findViewById<AutoCompleteTextView>(R.id.spinnerCountry)!!
        // The country list fills asynchronously; picking before it has entries would find no DE.
        waitFor { countries.adapter.count > 0 }
        // Finds each field by its shown hint. single() fails if a label is missing or appears
        // twice.
        fun type(label: Int, text: String) = shownViews(form.window.decorView, TextInputLayout::class.java)
            .single { it.hint == form.getString(label) }.editText!!.setText(text)
        type(R.string.hint_first_name, "Ada")
        type(R.string.hint_last_name, "King")
        type(R.string.hint_company, "Acme")
        type(R.string.hint_street, "Hauptstraße")
        type(R.string.hint_house_number, "5")
        type(R.string.hint_postal_code, "10115")
        type(R.string.hint_city, "Berlin")
        type(R.string.hint_vat_number, "DE123456789")
        // Calls the dropdown's item listener with the position of the entry whose code is DE, as
        // choosing it would; the view arguments are passed as null.
        countries.onItemClickListener.onItemClick(null, null,
            (0 until countries.adapter.count).first { (countries.adapter.getItem(it) as Country).code == "DE" }, 0)
        shownButtons(form.window.decorView).single { it.text == form.getString(R.string.action_save) }.performClick()
        // Saving finishes the form once the backend has answered.
        waitFor { form.isFinishing }
        val lines = listOf("Ada King", "Hauptstraße 5", "10115 Berlin", "Germany")
        fun shown() = visibleTexts(account.window.decorView).map { it.trim() }
        waitFor { shown().containsAll(lines) }
        // Filtering keeps the expected order, so a missing line shows up as a shorter list in the
        // failure.
        assertEquals(lines, lines.filter { it in shown() })
        // The company is not among the shown lines, so it is checked from the details state.
        assertEquals("Acme", details.state.await { it?.billingAddress != null }!!.billingAddress?.companyName)

        // The profile picture goes up as the account's image.
        val picture = ProfilePictureEditingComponent(BaseJobWrapper(get()), get(), get(), get())
        picture.updateProfilePicture(File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        assertEquals(EmptySuccess, picture.pictureResult.settled())
        // The image URL keeps the temporary file's .jpg extension.
        assertTrue(details.state.await { it?.profilePictureUrl != null }!!.profilePictureUrl!!.endsWith(".jpg"))

        AccountMenuViewModel().signOut()
        val auth = get<AuthenticationService>()
        // Signing out runs asynchronously, so the looper is pumped until the service reports being
        // logged out.
        waitFor { !auth.isLoggedIn() }
        assertFalse(auth.isLoggedIn())
    }
}
