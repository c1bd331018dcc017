package com.elletra.app.feature.extra

import com.elletra.app.base.arch.BaseJobWrapper
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.extra.account.details.AccountDetailsViewModel
import com.elletra.app.feature.extra.account.details.AccountMenuViewModel
import com.elletra.app.feature.extra.account.details.address.billing.BillingAddressViewModel
import h.d.authentication.AuthenticationService
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account details and the account menu, through the view models as their screens create them. */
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
        val user = details.state.await { it?.phone == "+4915112345678" }!!
        assertEquals("Ada" to "King", user.firstName to user.lastName)

        // The backend's password rules refuse a short one; the right current password changes it.
        details.updatePassword("Secret123", "short", "short")
        assertTrue(details.passwordUpdate.settled() is Failure<*>)
        details.passwordUpdate.value = null
        details.updatePassword("Secret123", "Longer456", "Longer456")
        assertEquals(EmptySuccess, details.passwordUpdate.settled())

        val billing = BillingAddressViewModel().apply { loadInitialData() }
        val germany = billing.countries.await { !it.isNullOrEmpty() }!!.first { it.code == "DE" }
        billing.firstName.value = "Ada"
        billing.lastName.value = "King"
        billing.street.value = "Hauptstraße"
        billing.postalCode.value = "5"
        billing.houseNumber.value = "10115"
        billing.city.value = "Berlin"
        billing.countryPick.value = germany
        billing.submitChanges()
        assertEquals(EmptySuccess, billing.uiState.settled())
        assertEquals("Berlin", details.state.await { it?.billingAddress != null }!!.billingAddress?.city)

        // The profile picture goes up as the account's image.
        val picture = ProfilePictureEditingComponent(BaseJobWrapper(get()), get(), get(), get())
        picture.updateProfilePicture(File.createTempFile("picture", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) })
        assertEquals(EmptySuccess, picture.pictureResult.settled())
        assertTrue(details.state.await { it?.profilePictureUrl != null }!!.profilePictureUrl!!.endsWith(".jpg"))

        AccountMenuViewModel().signOut()
        val auth = get<AuthenticationService>()
        waitFor { !auth.isLoggedIn() }
        assertFalse(auth.isLoggedIn())
    }
}
