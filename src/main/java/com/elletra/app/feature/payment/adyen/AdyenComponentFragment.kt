/*
 * Base fragment for screens that add one Adyen payment method, where subclasses supply the view
 * model, the component and its placement. When the activity is created, the view model gets the
 * payment method from the arguments and creates the redirect handler. Each payment method it then
 * emits builds a component whose states flow back to the view model as results. The view model's
 * loading state then either triggers registerWithHost or shows the failure message.
 */
package com.elletra.app.feature.payment.adyen

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.adyen.checkout.base.Component
import com.adyen.checkout.base.model.paymentmethods.PaymentMethod
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.common.EmptySuccess
import com.elletra.app.common.Failure
import com.elletra.app.config.CheckoutConfig
import com.elletra.app.feature.payment.adyen.action.ActionHandler
import org.koin.android.ext.android.inject

abstract class AdyenComponentFragment<BINDING : ViewDataBinding, RESULT, VIEW_MODEL : AdyenAdditionViewModel<RESULT>, COMPONENT : Component<out RESULT, *>>
    : BaseBindingFragment<BINDING, AdyenComponentFragment.AdyenComponentArguments>() {

    abstract fun createViewModel(): VIEW_MODEL
    abstract fun createComponent(
        config: CheckoutConfig,
        paymentMethod: PaymentMethod
    ): COMPONENT

    /**
     * Called after resultObserver is already subscribed to the component, so subclasses need not
     * observe it themselves.
     */
    abstract fun attachComponent(component: COMPONENT)

    /**
     * Sets up the confirm button of the screen's [binding].
     */
    abstract fun bindView(binding: BINDING)

    /**
     * Null until onActivityCreated runs; the private setter means only that method assigns it,
     * together with redirectHandler.
     */
    protected var viewModel: VIEW_MODEL? = null
        private set
    protected var redirectHandler: ActionHandler? = null
        private set

    private val host: CheckoutConfig by inject()

    /**
     * Passes each component state to the view model; the safe call turns it into a no-op while
     * viewModel is still null.
     */
    protected val resultObserver = Observer<RESULT> { result ->
        viewModel?.setResult(result)
    }

    protected val returnUrl: String
        get() = arg.returnUrl

    override fun onBindingCreated(binding: BINDING) = bindView(binding)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = createViewModel().also {
            it.setPaymentMethod(arg.paymentMethodInfo)
            redirectHandler = it.createActionHandler(requireActivity())
            // Every emission builds and attaches a new component; both observers are bound to
            // viewLifecycleOwner, so they stop when the view is destroyed.
            it.paymentMethod.observe(viewLifecycleOwner, Observer { paymentMethod ->
                val adyenConfig = host
                val component = createComponent(adyenConfig, paymentMethod)
                // The component's states are RESULTs (its own subtype of them), as resultObserver takes them.
                @Suppress("UNCHECKED_CAST")
                (component as Component<RESULT, *>).observe(viewLifecycleOwner, resultObserver)
                attachComponent(component)
            })

            it.loadingState.observe(viewLifecycleOwner, Observer { loadingState ->
                if (loadingState is EmptySuccess) {
                    // Only EmptySuccess and Failure are acted on; any other loading state is
                    // ignored here.
                    registerWithHost()
                } else if (loadingState is Failure) {
                    showMessage(loadingState.message)
                }
            })
        }
    }

    override fun dispatchIntent(intent: Intent?) {
        super.dispatchIntent(intent)
        // Before onActivityCreated the handler is null, so an early intent reaches only the base
        // class.
        redirectHandler?.handleIntent(intent)
    }

    class AdyenComponentArguments(
        val returnUrl: String,
        val paymentMethodInfo: PaymentMethod
    ) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * Fields are written in the same order createFromParcel reads them back; changing the
         * order on one side alone breaks restoring the arguments.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(returnUrl)
            parcel.writeParcelable(paymentMethodInfo, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AdyenComponentArguments> {
                override fun createFromParcel(parcel: Parcel): AdyenComponentArguments {
                    // The !! makes restoring throw a NullPointerException if either value comes
                    // back from the parcel as null.
                    return AdyenComponentArguments(
                        parcel.readString()!!,
                        parcel.readParcelable<PaymentMethod>(AdyenComponentArguments::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<AdyenComponentArguments?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
