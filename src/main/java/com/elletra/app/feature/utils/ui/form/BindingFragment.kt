package com.elletra.app.feature.utils.ui.form

import android.os.Parcelable
import androidx.databinding.ViewDataBinding
import com.elletra.app.base.fragment.BaseBindingFragment

/**
 * A form on its binding, shown inside a host (a dialog with a button, or a screen): when the host's button is
 * pressed, isValid checks and sends the input; the form tells its host through formHost once it is done.
 */
abstract class BindingFragment<B : ViewDataBinding> : BaseBindingFragment<B, Parcelable>() {

    /**
     * The parent is looked up on each access. Using this when there is no parent, or the parent is
     * not a FormHost, throws.
     */
    val formHost: FormHost get() = parentFragment as FormHost

    open fun setupBinding(binding: B) = Unit

    /**
     * Subclasses set up their binding in setupBinding, which does nothing by default.
     */
    override fun onBindingCreated(binding: B) = setupBinding(binding)

    /** Checks the input and sends it; true when the form is done at once. */
    abstract fun isValid(): Boolean
}

/** What holds a form and closes it. */
interface FormHost {
    /**
     * Called once the form is done. Each host decides what closing means.
     */
    fun onFormDone()
}
