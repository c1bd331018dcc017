package com.elletra.app.base.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Keeps the binding created in onCreateView and wires it to the view lifecycle once the view
 * exists.
 */
abstract class BaseBindingFragment<T : ViewDataBinding, ARG : Parcelable> : ArgFragment<ARG>() {

    protected var binding: T? = null
        private set

    /**
     * Inflates the binding for the view of this fragment.
     */
    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base view is discarded; the returned view is always the binding root.
        super.onCreateView(inflater, container, savedInstanceState)
        val factBinding = createBinding(inflater, container, false)
        binding = factBinding
        return factBinding.root
    }

    /**
     * Called with the newly created binding once it has been wired with the
     * view lifecycle owner of this fragment.
     */
    open fun onBindingCreated(binding: T) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes onCreateView ran first and set the binding; it is cleared again in onDestroyView.
        binding!!.apply {
            // Must precede onBindingCreated so LiveData-bound expressions observe the view
            // lifecycle.
            setLifecycleOwner(viewLifecycleOwner)
            onBindingCreated(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
