/*
 * Shows the user's bills in a list and opens a tapped bill's PDF in an external viewer. The view
 * model supplies the bills, the loading state and a PDF result. The fragment feeds the bills to
 * the adapter, derives the empty flag from them, and turns a successful result into a content URI
 * through the app's FileProvider. A tap first passes the storage permission check in the extension
 * functions, which call onOpenPDFClick once the permission is granted, and that asks the view
 * model to download the file.
 */
package com.elletra.app.feature.bills

import android.os.Parcelable
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.elletra.analytics.AnalyticsEvent
import com.elletra.app.base.fragment.BaseBindingFragment
import com.elletra.app.binding.FragmentUserBillsBinding
import com.elletra.app.common.Value
import com.elletra.app.feature.formatter.DateFormatter
import com.elletra.app.feature.formatter.PriceFormatter
import com.elletra.app.feature.utils.adapter.observeLiveData
import com.elletra.app.feature.utils.adapter.setItemClickHandler
import com.elletra.app.feature.utils.mapLiveData
import com.xitaso.elletra.R
import app.payment.Bill
import org.koin.android.ext.android.inject

class UserBillsFragment : BaseBindingFragment<FragmentUserBillsBinding, Parcelable>() {
    private val dateTimeDisplayer by inject<DateFormatter>()
    private val costDisplayer by inject<PriceFormatter>()

    /**
     * Passing the formatters here reads the lazy inject delegates, so they are resolved when the
     * fragment is constructed, not on first use.
     */
    private val adapter = BillAdapter(dateTimeDisplayer, costDisplayer).apply {
        setItemClickHandler { _, item -> handleBillClick(item) }
    }

    private var viewModel: UserBillsViewModel? = null

    private fun handleBillClick(billItem: Bill) {
        // Opening a bill goes through the storage permission check first, because the PDF is
        // written to external storage.
        onOpenPDFClickWithPermissionCheck(billItem)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentUserBillsBinding {
        // The bills-shown event is logged each time a binding is created, so it fires again when
        // the view is recreated.
        analytics.logEvent(AnalyticsEvent.BillsShown())
        return FragmentUserBillsBinding.inflate(inflater, container, attachToRoot)
    }

    override fun onBindingCreated(binding: FragmentUserBillsBinding) {
        super.onBindingCreated(binding)

        viewModel = createViewModel(UserBillsViewModel::class).apply {
            observeLoading(loading)

            // The list counts as empty both while no list has arrived (null) and when the list has
            // no bills.
            binding.empty = bills.mapLiveData { it.isNullOrEmpty() }
            adapter.observeLiveData(viewLifecycleOwner, bills)
            observeEvents(pdfResult)
            // Only a Value result opens a viewer, and if the fragment has no context at that
            // moment the result is dropped.
            pdfResult.observe(viewLifecycleOwner, Observer { result ->
                if (result is Value) {
                    // getUriForFile throws unless a FileProvider with this authority is declared
                    // and its paths cover the downloaded file.
                    context?.let { context ->
                        val photoURI: Uri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".provider",
                            result.value);

                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(photoURI, "application/pdf")
                            // NO_HISTORY keeps the viewer out of the task's back stack, and the
                            // read grant lets the viewer open the content URI.
                            flags = Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                        }

                        context.startActivity(intent)
                    }
                }
            })
        }

        viewModel.run {
            binding.rvBills.adapter = adapter
        }
    }

    fun onOpenPDFClick(bill: Bill) {
        // Does nothing before onBindingCreated has created the view model.
        viewModel?.onOpenBillPDFClick(bill)
    }

    override fun getTitle(context: Context) = context.getString(R.string.action_my_bills)

    /**
     * Forwards to the extension function, which opens the waiting bill once storage is granted.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
