/*
 * Loads the purse transaction history once, on creation, and turns it into a flat list of child
 * view models: a header for each month of each year, followed by that month's transactions.
 * Loading is cleared on both success and error; on error, the children are left unchanged.
 */
package at.fensadex.app.viewmodel

import androidx.databinding.ObservableField

import at.fensadex.app.FensadexApp
import at.fensadex.app.model2.PurseAboService

import com.peldelio.lotterysupportlibrary.platformservice.entities.PurseTransaction

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale

import javax.inject.Inject

import io.reactivex.Scheduler

import timber.log.Timber

import org.joda.time.DateTime

class PurseHistoryViewModel : CompositeViewModel() {
    @Inject lateinit var mainScheduler : Scheduler
    @Inject lateinit var ioScheduler : Scheduler

    @Inject lateinit var purseModel: PurseAboService

    val loading = ObservableField(true)

    private val historyLoaded = ObservableField(true)

    init {
        val symbols = DecimalFormatSymbols(Locale.getDefault())
        symbols.decimalSeparator = '.'
        DecimalFormat("###,##0.00", symbols)

        FensadexApp.component.inject(this)

        disposables.add(
            purseModel.loadPurseTransactions()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(
                    { onHistoryLoaded(it) },
                    { onHistoryError(it) }
                )
        )
    }

    private fun onHistoryLoaded(data: List<PurseTransaction>) {
        loading.set(false)

        Timber.d("parsing history items finished")
        // Replaces the children with the grouped list; because observeOn comes before subscribe,
        // the grouping runs on the main scheduler.
        this.children.set(groupTransactions(data))

        this.historyLoaded.set(true)
    }

    private fun onHistoryError(e: Throwable) {
        e.printStackTrace()
        loading.set(false)
    }


    /**
     * Groups in two passes, first by the year and then by the month of transactionCreated;
     * LinkedHashMap keeps groups in the order they are first met, so nothing is sorted and headers
     * follow the input order.
     */
    private fun groupTransactions(data: List<PurseTransaction>): List<BaseViewModel> {
        val items = ArrayList<BaseViewModel>()

        // group by year
        val yearLists = LinkedHashMap<DateTime.Property, MutableList<PurseTransaction>>()
        data.forEach {
            val year = it.transactionCreated.year()
            val list = yearLists.getOrPut(year, { ArrayList() })
            list.add(it)
        }

        yearLists.forEach { yearGroup ->
            // group by month
            val monthLists = LinkedHashMap<DateTime.Property, MutableList<PurseTransaction>>()
            yearGroup.value.forEach {
                val month = it.transactionCreated.monthOfYear()
                val list = monthLists.getOrPut(month, { ArrayList() })
                list.add(it)
            }

            monthLists.forEach {
                // The month's text followed by the year's text, each taken from the property's
                // asText in the default locale.
                val heading = "${it.key.asText} ${yearGroup.key.asText}"
                items.add(HeaderItem(heading))

                // No sorting is applied here: transactions keep their input order within a month.
                val sorted = it.value

                // add items
                sorted.forEach {
                    items.add(TransactionItemViewModel(it))
                }
            }
        }

        return items
    }
}
