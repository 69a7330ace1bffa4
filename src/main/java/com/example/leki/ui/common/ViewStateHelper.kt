package com.example.leki.ui.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.databinding.StateEmptyBinding
import com.example.leki.databinding.StateErrorBinding

/**
 * Helper do zarządzania stanami UI (loading, error, empty).
 */
object ViewStateHelper {
    
    /**
     * Konfiguruje stan błędu dla widoku.
     * 
     * @param fragment Fragment który zawiera widok
     * @param errorBinding ViewBinding dla stanu błędu
     * @param errorMessage Szczegółowy komunikat błędu
     * @param onRetry Callback wywoływany po kliknięciu "Ponów"
     */
    fun setupErrorState(
        fragment: Fragment,
        errorBinding: StateErrorBinding,
        errorMessage: String,
        onRetry: () -> Unit
    ) {
        errorBinding.tvErrorMessage.text = errorMessage
        // Each call replaces the retry listener set by the previous one.
        errorBinding.btnRetry.setOnClickListener {
            onRetry()
        }
    } 
    
    /**
     * Konfiguruje stan pusty dla widoku.
     * 
     * @param emptyBinding ViewBinding dla stanu pustego
     * @param title Tytuł komunikatu (duży tekst)
     * @param message Szczegółowy opis (pusty = ukryty)
     * @param iconRes Opcjonalne drawable ID ikony (null = ikona bez zmian)
     */
    fun setupEmptyState(
        emptyBinding: StateEmptyBinding,
        title: String,
        message: String = "",
        iconRes: Int? = null
    ) {
        emptyBinding.tvEmptyTitle.text = title
        // An empty message hides the line with GONE, so it takes no space in the layout.
        if (message.isNotEmpty()) {
            emptyBinding.tvEmptyMessage.text = message
            emptyBinding.tvEmptyMessage.visibility = View.VISIBLE
        } else {
            emptyBinding.tvEmptyMessage.visibility = View.GONE
        }
        // Null keeps whatever icon the layout already shows.
        if (iconRes != null) {
            emptyBinding.ivEmptyIcon.setImageResource(iconRes)
        }
    }
    
    /**
     * Pokazuje stan ładowania.
     */
    fun showLoading(
        progressBar: View,
        recyclerView: RecyclerView? = null,
        contentView: View? = null
    ) {
        // Empty and error views are left untouched here; hide them first, e.g. with hideAll, when
        // leaving those states.
        progressBar.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE
        contentView?.visibility = View.GONE
    }
    
    /**
     * Pokazuje zawartość.
     */
    fun showContent(
        progressBar: View,
        recyclerView: RecyclerView? = null,
        contentView: View? = null
    ) {
        // As with showLoading, empty and error views keep their current visibility.
        progressBar.visibility = View.GONE
        recyclerView?.visibility = View.VISIBLE
        contentView?.visibility = View.VISIBLE
    }
    
    /**
     * Pokazuje stan pusty.
     */
    fun showEmpty(
        emptyView: View,
        progressBar: View,
        recyclerView: RecyclerView? = null,
        contentView: View? = null
    ) {
        // The error view is not hidden here; clear it separately when moving from error to empty.
        emptyView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        contentView?.visibility = View.GONE
    }
    
    /**
     * Pokazuje stan błędu.
     */
    fun showError(
        errorView: View,
        progressBar: View,
        recyclerView: RecyclerView? = null,
        contentView: View? = null
    ) {
        // Likewise the empty view stays as it was.
        errorView.visibility = View.VISIBLE
        progressBar.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        contentView?.visibility = View.GONE
    }
    
    /**
     * Ukrywa wszystkie stany.
     */
    fun hideAll(
        progressBar: View,
        emptyView: View? = null,
        errorView: View? = null,
        recyclerView: RecyclerView? = null,
        contentView: View? = null
    ) {
        // Everything, content included, ends up GONE; follow with a show call to display anything.
        progressBar.visibility = View.GONE
        emptyView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        recyclerView?.visibility = View.GONE
        contentView?.visibility = View.GONE
    }
}
