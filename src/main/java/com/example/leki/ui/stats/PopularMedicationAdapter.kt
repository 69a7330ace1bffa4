/*
 * Shows a ranked list of PopularMedication rows with a plain RecyclerView.Adapter. The adapter
 * keeps the current list in a field and has every row redrawn whenever submitList replaces it.
 */
package com.example.leki.ui.stats

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.databinding.ItemPopularMedicationBinding

class PopularMedicationAdapter : RecyclerView.Adapter<PopularMedicationAdapter.ViewHolder>() {

    /**
     * Starts empty, so no rows show until the first submitList.
     */
    private var items: List<PopularMedication> = emptyList()

    /**
     * Replaces the whole list and rebinds every row without diffing.
     */
    fun submitList(newItems: List<PopularMedication>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPopularMedicationBinding.inflate(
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

    inner class ViewHolder(private val binding: ItemPopularMedicationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PopularMedication) {
            // The rank is shown as stored, not taken from the row position; a usageCount of 7
            // shows as "7 razy".
            binding.tvRank.text = item.rank.toString()
            binding.tvMedicationName.text = item.name
            binding.tvUsageCount.text = "${item.usageCount} razy"
        }
    }
}
