/*
 * Shows upcoming medication expirations in a RecyclerView. submitList replaces the whole list and
 * redraws every row. Each ViewHolder fills in the name, the expiry date and a days-left label
 * whose text and color depend on daysLeft.
 */
package com.example.leki.ui.stats

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.data.api.models.UpcomingExpiration
import com.example.leki.databinding.ItemExpirationBinding

class ExpirationAdapter : RecyclerView.Adapter<ExpirationAdapter.ViewHolder>() {

    private var items: List<UpcomingExpiration> = emptyList()

    /**
     * The given list is stored as it is, with no diffing, and notifyDataSetChanged rebinds every
     * visible row.
     */
    fun submitList(newItems: List<UpcomingExpiration>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemExpirationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(private val binding: ItemExpirationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UpcomingExpiration) {
            binding.tvMedicationName.text = item.medication
            binding.tvExpiryDate.text = "Wygasa: ${item.expiryDate}"

            // Text and color use separate thresholds. For example, daysLeft 0 reads as expired, 1
            // gets the singular form and 5 the plural, yet all three get the first color.
            val daysLeft = item.daysLeft
            binding.tvDaysLeft.text = when {
                daysLeft <= 0 -> "Wygasł"
                daysLeft == 1 -> "Zostało 1 dzień"
                else -> "Zostało $daysLeft dni"
            }

            binding.tvDaysLeft.setTextColor(
                when {
                    daysLeft <= 7 -> Color.parseColor("#FF5252")
                    daysLeft <= 30 -> Color.parseColor("#FFA726")
                    else -> Color.parseColor("#66BB6A")
                }
            )
        }
    }
}
