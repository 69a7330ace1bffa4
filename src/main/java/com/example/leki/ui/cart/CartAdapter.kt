/*
 * Shows cart entries as RecyclerView rows with name, dosage, package count, priority chip, days
 * left, cost, note and purchase state. Each new holder receives the two click callbacks. Every
 * bind points those callbacks at the row's current item. DiffCallback compares submitted lists so
 * only rows that changed are redrawn.
 */
package com.example.leki.ui.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.R
import com.example.leki.data.api.models.CartItem
import com.example.leki.databinding.ItemCartBinding

/**
 * Row taps go to onItemClick and the confirm button goes to onConfirmPurchaseClick, both with the
 * bound item.
 */
class CartAdapter(
    private val onItemClick: (CartItem) -> Unit,
    private val onConfirmPurchaseClick: (CartItem) -> Unit
) :
    ListAdapter<CartItem, CartAdapter.CartViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartViewHolder {
        val binding = ItemCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CartViewHolder(binding, onItemClick, onConfirmPurchaseClick)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class CartViewHolder(
        private val binding: ItemCartBinding,
        private val onItemClick: (CartItem) -> Unit,
        private val onConfirmPurchaseClick: (CartItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets every view, including both visibility branches, because a recycled holder still
         * shows the previous row's values.
         */
        fun bind(item: CartItem) {
            binding.tvMedicationName.text = item.nazwa ?: "Nieznany lek"
            binding.tvDosage.text = item.dosage ?: ""
            binding.tvPackagesCount.text = "${item.packagesCount} opak."

            // Priorytet
            binding.chipPriority.text = item.priorytet.replaceFirstChar { it.uppercaseChar() }
            binding.tvNote.text = item.notatka ?: ""

            // Matching ignores case, so "HIGH" gives the error colour; any unlisted value, even an
            // empty string, gets the success colour.
            val priorityColorId = when (item.priorytet.lowercase()) {
                "critical" -> R.color.error
                "wysoki", "wysoka", "high" -> R.color.error
                "średni", "średnia", "srednia", "medium" -> R.color.warning
                "normalny", "normalna" -> R.color.warning
                else -> R.color.success
            }
            binding.chipPriority.setChipBackgroundColorResource(priorityColorId)

            // Dni do końca
            if (item.daysToEnd != null) {
                val days = item.daysToEnd
                binding.tvDaysToEnd.visibility = View.VISIBLE

                // Seven days or fewer, including zero or negative counts, uses the error colour; 8
                // days uses the secondary colour.
                if (days <= 7) {
                    binding.tvDaysToEnd.text = "Krytyczne: $days dni"
                    binding.tvDaysToEnd.setTextColor(ContextCompat.getColor(binding.root.context, R.color.error))
                } else {
                    binding.tvDaysToEnd.text = "$days dni do wygaśnięcia"
                    binding.tvDaysToEnd.setTextColor(ContextCompat.getColor(binding.root.context, R.color.text_secondary))
                }
            } else {
                binding.tvDaysToEnd.visibility = View.GONE
            }

            // Koszt
            if (item.totalCost != null) {
                val cost = item.totalCost
                // Formats with the default locale, so 12.5 becomes "12.50", or "12,50" where the
                // locale uses a comma.
                binding.tvCost.text = "Koszt: ${String.format("%.2f", cost)} zł"
            } else {
                binding.tvCost.text = ""
            }

            // Notatka
            if (item.notatka != null && item.notatka.isNotEmpty()) {
                binding.tvNote.visibility = View.VISIBLE
                binding.tvNote.text = item.notatka
            } else {
                binding.tvNote.visibility = View.GONE
            }

            // Stan zakupu
            val isPurchased = item.isPurchased == 1
            // Only the value 1 counts as purchased; any other number leaves the box unchecked and
            // the confirm button visible.
            binding.checkboxPurchased.isChecked = isPurchased
            binding.btnConfirmPurchase.visibility = if (isPurchased) View.GONE else View.VISIBLE

            // Listeners are replaced on each bind so a reused holder reports the item it now
            // shows.
            binding.root.setOnClickListener {
                onItemClick(item)
            }

            binding.btnConfirmPurchase.setOnClickListener {
                onConfirmPurchaseClick(item)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<CartItem>() {
        override fun areItemsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            // Rows with equal ids count as the same entry, so DiffUtil can animate a change rather
            // than a removal and insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: CartItem, newItem: CartItem): Boolean {
            // Uses equals, so any difference it detects makes DiffUtil rebind that row.
            return oldItem == newItem
        }
    }
}
