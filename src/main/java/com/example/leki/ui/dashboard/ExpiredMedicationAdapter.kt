/*
 * RecyclerView adapter that shows each medication's name, its dosage and the days of stock left or
 * since it ran out, colored by whether the stock is gone.
 */
package com.example.leki.ui.dashboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.R
import com.example.leki.data.api.models.Medication
import com.example.leki.databinding.ItemExpiredMedicationBinding

/**
 * Leki z kończącym się lub wyczerpanym zapasem (sekcje leków krytycznych i wygasłych)
 */
class ExpiredMedicationAdapter : RecyclerView.Adapter<ExpiredMedicationAdapter.ViewHolder>() {

    private var items: List<Medication> = emptyList()

    fun submitList(newItems: List<Medication>) {
        // The list is replaced as a whole and every row is rebound; no diff is computed.
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemExpiredMedicationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(private val binding: ItemExpiredMedicationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(medication: Medication) {
            binding.tvMedicationName.text = medication.name
            binding.tvDosage.text = medication.dosage
            // A missing daysRemaining counts as 0 and shows "Zostało 0 dni" in the critical color.
            // Example: -3 gives "Zapas skończył się 3 dni temu" in the error color.
            val days = medication.daysRemaining ?: 0
            binding.tvStatus.text = if (days < 0) "Zapas skończył się ${-days} dni temu" else "Zostało $days dni"
            binding.tvStatus.setTextColor(ContextCompat.getColor(binding.root.context,
                if (days < 0) R.color.error else R.color.critical))
        }
    }
}
