package com.elletra.app.feature.payment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.payment.PaymentMethodType
import com.adyen.checkout.adyen3ds2.Adyen3DS2Component
import com.adyen.checkout.base.ComponentError
import com.adyen.checkout.base.PaymentComponentState
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.adyen.checkout.base.model.payments.request.CardPaymentMethod
import com.adyen.checkout.base.model.payments.request.PaymentComponentData
import com.adyen.checkout.base.model.payments.request.PaymentMethodDetails
import com.adyen.checkout.card.CardComponent
import com.adyen.checkout.issuerlist.IssuerModel
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.common.FloatOutcome
import com.elletra.app.feature.StandInAppTest
import com.elletra.app.feature.payment.addition.AdyenSelectableMethod
import com.elletra.app.feature.payment.adyen.AdyenAdditionViewModel
import com.elletra.app.feature.payment.adyen.PaymentMethodAdditionActivity
import com.elletra.app.feature.payment.adyen.card.CardPaymentHandler
import com.elletra.app.feature.payment.adyen.ideal.IdealPaymentHandler
import com.elletra.app.feature.payment.adyen.startAdyenComponentAditionActivity
import com.elletra.app.feature.payment.voucher.VouchersViewModel
import com.elletra.checkout.standin.CheckoutStandIn
import com.elletra.payment.PaymentMethodsService
import com.xitaso.elletra.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The payment screens and their view models, made as the screens make them, on the start's Koin graph pointed at the
 * stand-in backend and the checkout stand-in's key. The stand-in refuses payments until a test approves them.
 * Analytics reach the SDKs' shadows.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelsTest : StandInAppTest() {

    /**
     * JUnit makes a new instance for each test, so each test gets its own host, and view models
     * kept by it last only that test.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val returnUrl = "adyencheckoutlist://com.xitaso.elletra"
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun newUser() {
        server.paymentsApproved = false
        server.threeDS2 = false
        loadKoinModules(CheckoutStandIn.module())
        // A distinct address per test, so no two sign-ups share an address.
        signUp("${System.nanoTime()}@example.com")
    }

    private fun storedMethods() = runBlocking {
        get<PaymentMethodsService>().run {
            requestPaymentMethodsUpdate()
            paymentMethodsFlow.first()
        }
    }

    private inline fun <reified VM : AdyenAdditionViewModel<PaymentComponentState<*>>> submit(details: PaymentMethodDetails): VM {
        // The screen's view model, kept by the activity across submissions: its last outcome is cleared first.
        val viewModel = ViewModelProvider(activity)[VM::class.java].apply { loadingState.value = null }
        val data = PaymentComponentData<PaymentMethodDetails>().apply { paymentMethod = details }
        // The state is marked valid, as the form hands it over once complete.
        viewModel.setResult(PaymentComponentState(data, true))
        viewModel.submitPaymentResult(returnUrl, viewModel.createActionHandler(activity))
        return viewModel
    }

    private fun card() = CardPaymentMethod().apply {
        type = CardPaymentMethod.PAYMENT_METHOD_TYPE
        encryptedCardNumber = "test_4111111111111111"
    }

    /** The addition screen of [method], opened as the list's choice of it opens it. */
    private fun additionScreen(method: PaymentMethod): ActivityController<PaymentMethodAdditionActivity> {
        activity.startAdyenComponentAditionActivity(returnUrl, method)
        // The started intent is built into the addition screen; idling runs its posted work before
        // the views are read.
        return Robolectric.buildActivity(PaymentMethodAdditionActivity::class.java, shadowOf(activity).nextStartedActivity).setup()
            .also { shadowOf(Looper.getMainLooper()).idle() }
    }

    private inline fun <reified VM : ViewModel> ActivityController<PaymentMethodAdditionActivity>.viewModel() =
        ViewModelProvider(get().fragment)[VM::class.java]

    private fun ActivityController<PaymentMethodAdditionActivity>.confirm() =
        get().findViewById<View>(R.id.btConfirm)!!.performClick()

    /** Types a card into the form, as the user does. */
    private fun ActivityController<PaymentMethodAdditionActivity>.typeCard() {
        get().findViewById<EditText>(R.id.editText_cardNumber)!!.setText("4111 1111 1111 1111")
        get().findViewById<EditText>(R.id.editText_expiryDate)!!.setText("03/30")
        get().findViewById<EditText>(R.id.editText_securityCode)!!.setText("737")
        // Adyen's form validates and encrypts the card off the main thread.
        val card = ViewModelProvider(get().fragment)[CardComponent::class.java]
        waitFor { card.state?.isValid == true }
    }

    @Test
    fun cardTypedIntoTheFormIsRefusedUnpaidThenAddedWhenApproved() {
        val screen = additionScreen(PaymentMethod().apply { type = "scheme" })
        val viewModel = screen.viewModel<CardPaymentHandler>()
        // Nothing is sent before the form is complete.
        screen.confirm()
        // The incomplete form fails at once, without a request.
        assertTrue(viewModel.loadingState.value is Failure<*>)

        // The card, encrypted by Adyen's form with the checkout stand-in's key, is refused unpaid.
        screen.typeCard()
        // Cleared so that settled() waits for this confirmation's outcome, not the last one's.
        viewModel.loadingState.value = null
        screen.confirm()
        assertTrue(viewModel.loadingState.settled() is Failure<*>)
        // A refused payment stores no method.
        assertTrue(storedMethods().isEmpty())

        server.paymentsApproved = true
        viewModel.loadingState.value = null
        screen.confirm()
        assertEquals(EmptySuccess, viewModel.loadingState.settled())
        assertEquals(listOf(PaymentMethodType.CARD), storedMethods().map { it.type })
        // The screen closes once the method is added.
        assertTrue(screen.get().isFinishing)
    }

    @Test
    fun idealWithAChosenIssuerReturnsToItsFormAndIsStoredAsSepa() {
        // The list offers iDEAL with the issuers that the backend names.
        val list = ViewModelProvider(activity)[PaymentMethodListViewModel::class.java].apply { loadInitialData() }
        // Waits for both offered methods, card and iDEAL.
        val ideal = list.paymentMethodsMerger.await { it?.size == 2 }!!
            .first { it.paymentMethod == com.elletra.payment.PaymentMethodType.IDEAL } as AdyenSelectableMethod
        val screen = additionScreen(ideal.adyenData)
        val issuers = screen.get().findViewById<Spinner>(R.id.spinner_issuers)!!
        assertEquals(listOf("Test Issuer", "Test Issuer 5"),
            (0 until issuers.count).map { (issuers.getItemAtPosition(it) as IssuerModel).name })
        // Index 1 is Test Issuer 5. Idling delivers the selection before confirming.
        issuers.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        screen.confirm()

        // The redirect action sends the shopper to the issuer's page, which sends them back to the return URL.
        waitFor { shadowOf(screen.get()).peekNextStartedActivity() != null }
        val redirect = shadowOf(screen.get()).nextStartedActivity.data!!
        assertTrue(redirect.toString().startsWith("${server.url}issuer/"))
        // The return is built from the returnUrl the redirect carries, with a redirect result
        // appended.
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("${redirect.getQueryParameter("returnUrl")}?redirectResult=X1"))

        // The return reaches the form, whose action handler holds the redirect's paymentData; the details complete it.
        assertEquals(PaymentMethodAdditionActivity::class.java.name, context.packageManager.resolveActivity(back, 0)!!.activityInfo.name)
        server.paymentsApproved = true
        // Delivered to the running screen rather than a new one, since its handler holds the
        // paymentData.
        screen.newIntent(back)
        assertEquals(EmptySuccess, screen.viewModel<IdealPaymentHandler>().loadingState.settled())
        // iDEAL sets up a SEPA direct debit mandate, which is what the app keeps for later payments.
        assertEquals(listOf(PaymentMethodType.SEPA), storedMethods().map { it.type })
    }

    @Test
    fun detailsNamingNoPaymentDataOfTheBackendAreRefused() {
        // A return to the list, whose action handler sent no shopper away, sends details without a paymentData.
        server.paymentsApproved = true
        val back = Intent(Intent.ACTION_VIEW, Uri.parse("$returnUrl?redirectResult=X1"))
        // The list is opened straight from the return, with no redirect of its own.
        val list = Robolectric.buildActivity(PaymentMethodListContainerActivity::class.java, back).setup().get()
        assertTrue(ViewModelProvider(list.fragment)[PaymentMethodListViewModel::class.java].paymentResult.settled() is Failure<*>)
        assertTrue(storedMethods().isEmpty())
    }

    @Test
    fun cardAnsweredWith3DS2ReachesTheSdkWhichStopsAtItsStart() {
        // As far as 3DS2 runs here (README): the fingerprint action reaches Adyen's 3DS2 component, whose SDK stops at
        // its start for want of its string runtime; the addition waits, and nothing is stored.
        server.paymentsApproved = true
        server.threeDS2 = true
        val screen = additionScreen(PaymentMethod().apply { type = "scheme" })
        val errors = mutableListOf<ComponentError>()
        // Errors are observed on the 3DS2 component that the screen provides.
        Adyen3DS2Component.PROVIDER.get(screen.get()).observeErrors(screen.get(), Observer<ComponentError> { errors.add(it) })
        screen.typeCard()
        screen.confirm()
        waitFor { errors.isNotEmpty() }
        // The SDK's failure to start shows as a missing class behind the component error.
        assertTrue(errors.single().exception.cause is NoClassDefFoundError)
        // The addition is still pending, neither success nor failure.
        assertTrue(screen.viewModel<CardPaymentHandler>().loadingState.value is FloatOutcome<*>)
        assertTrue(storedMethods().isEmpty())
    }

    @Test
    fun methodsAreListedAndRemoved() {
        server.paymentsApproved = true
        // settled() waits until the card is stored, before the list loads.
        submit<CardPaymentHandler>(card()).loadingState.settled()

        val viewModel = ViewModelProvider(activity)[PaymentMethodListViewModel::class.java].apply { loadInitialData() }
        val listed = viewModel.paymentMethods.await { !it.isNullOrEmpty() }!!
        // A card is listed by the last four digits of its number.
        assertEquals(listOf(PaymentMethodType.CARD to "1111"), listed.map { it.type to it.name })
        // Card and iDEAL are offered for adding, as the backend lists them.
        assertEquals(listOf(com.elletra.payment.PaymentMethodType.CARD, com.elletra.payment.PaymentMethodType.IDEAL),
            viewModel.paymentMethodsMerger.await { it?.size == 2 }!!.map { it.paymentMethod })

        viewModel.deletePaymentMethod(listed.single())
        // Once the method is removed, the list is empty.
        assertEquals(emptyList<Any>(), viewModel.paymentMethods.await { it!!.isEmpty() })
    }

    @Test
    fun voucherRaisesTheCreditAndAnUnknownCodeIsRefused() {
        server.addVoucher("SPRING10", 10.0)
        val viewModel = ViewModelProvider(activity)[VouchersViewModel::class.java].apply { loadInitialData() }
        // The label before any voucher, kept for comparison afterwards.
        val noCredit = viewModel.voucherLabel.await()!!

        // The code is read without its outer blanks and line breaks; a blank one is refused unsent.
        viewModel.voucherCode.value = " SPRING\n10 "
        // The code is sent as SPRING10.
        viewModel.redeemVoucher()
        assertEquals(EmptySuccess, viewModel.redeemResult.settled())
        // A redeemed code is cleared from the field.
        assertEquals("", viewModel.voucherCode.await { it == "" })
        val credit = viewModel.voucherLabel.await { it != noCredit }!!
        // The new credit includes the voucher's 10; on failure, the message shows both labels.
        assertTrue("$noCredit -> $credit", credit.contains("10"))

        // An unknown code is refused and stays in the field for editing.
        viewModel.voucherCode.value = "WINTER99"
        viewModel.redeemVoucher()
        assertTrue(viewModel.redeemResult.await { it is Failure<*> } is Failure<*>)
        assertEquals("WINTER99", viewModel.voucherCode.value)
        viewModel.voucherCode.value = " "
        viewModel.redeemVoucher()
        // A blank code fails with the obligatory-field message, and the credit stays as it was.
        assertEquals(context.getString(R.string.error_field_obligatory), (viewModel.redeemResult.value as Failure<*>).message)
        assertEquals(credit, viewModel.voucherLabel.value)
    }
}
