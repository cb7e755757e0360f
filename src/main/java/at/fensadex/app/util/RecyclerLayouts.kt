/*
 * Chooses a RecyclerView decoration and layout manager from the type of the screen's view model,
 * so callers pass a view model instead of checking types.
 */
package at.fensadex.app.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import at.fensadex.app.R
import at.fensadex.app.decoration.HorizontalDividerDecoration
import at.fensadex.app.viewmodel.BaseViewModel
import at.fensadex.app.ticketdetails.TicketDetailsViewModel2
import at.fensadex.app.ticketdetails.WinningViewModel

/**
 * Utility functions to layout different RecyclerView rows.
 */
object RecyclerLayouts {

    /**
     * Create RV.ItemDecoration for item separation.
     */
    fun createItemDecoration(context: Context, viewModel: BaseViewModel): RecyclerView.ItemDecoration? {
        // Only the two ticket-detail view models get a divider, and the !! throws if the drawable
        // cannot be loaded; every other view model gets null, meaning no decoration.
        return when (viewModel) {
            is TicketDetailsViewModel2, is WinningViewModel -> HorizontalDividerDecoration(
                ContextCompat.getDrawable(context, R.drawable.item_divider_decorator)!!
            )
            else -> null
        }
    }

    /**
     * Create layout manager for RecyclerView.
     */
    fun createLayoutManager(context: Context, viewModel: BaseViewModel): RecyclerView.LayoutManager {
        // The view model is ignored here; every list gets a vertical LinearLayoutManager.
        return LinearLayoutManager(context)
    }
}
