/*
 * Shows a list of medication intake entries in a RecyclerView. The adapter inflates one row layout
 * per holder and gives each holder the same two click callbacks. On each bind the holder fills the
 * texts, colours the status chip, shows or hides the notes and attaches listeners for the current
 * entry. When a new list is submitted, DiffUtil matches entries by id and then compares them by
 * equality to decide which rows to update.
 */
package com.example.leki.ui.intake

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.R
import com.example.leki.data.api.models.IntakeLog
import com.example.leki.databinding.ItemIntakeHistoryBinding

class IntakeHistoryAdapter(
    private val onItemClick: (IntakeLog) -> Unit,
    private val onDeleteClick: (IntakeLog) -> Unit
) : ListAdapter<IntakeLog, IntakeHistoryAdapter.IntakeViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntakeViewHolder {
        val binding = ItemIntakeHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The callbacks are captured once per holder here, and each later bind only attaches them
        // to the entry being shown.
        return IntakeViewHolder(binding, onItemClick, onDeleteClick)
    }

    override fun onBindViewHolder(holder: IntakeViewHolder, position: Int) {
        // getItem reads from the list last passed to submitList, after DiffUtil has applied it.
        val intake = getItem(position)
        holder.bind(intake)
    }

    class IntakeViewHolder(
        private val binding: ItemIntakeHistoryBinding,
        private val onItemClick: (IntakeLog) -> Unit,
        private val onDeleteClick: (IntakeLog) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so each view property is set in both branches; otherwise a reused
         * row would keep the chip colours or notes of its previous entry.
         */
        fun bind(intake: IntakeLog) {
            // Ustaw nazwę leku
            binding.tvMedicationName.text = intake.medicationName ?: "Lek"
            
            // Ustaw dawkowanie
            binding.tvDosage.text = intake.dosage ?: "---"
            
            // Ustaw datę i czas
            binding.tvDate.text = intake.date
            binding.tvTime.text = intake.time
            
            // Ustaw status jako Chip
            if (intake.taken == 1) {
                // Only taken equal to 1 counts as taken; 0 or any other value falls into the
                // skipped branch.
                binding.chipStatus.text = "✓ Przyjęty"
                binding.chipStatus.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.success)
                )
                binding.chipStatus.setTextColor(
                    ContextCompat.getColor(binding.root.context, android.R.color.white)
                )
            } else {
                binding.chipStatus.text = "✗ Pominięty"
                binding.chipStatus.setBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.error)
                )
                binding.chipStatus.setTextColor(
                    ContextCompat.getColor(binding.root.context, android.R.color.white)
                )
            }
            
            // Ustaw notatkę
            if (!intake.notes.isNullOrEmpty()) {
                binding.notesContainer.visibility = android.view.View.VISIBLE
                binding.tvNotes.text = intake.notes
            } else {
                // A null notes value and an empty string both hide the container, and GONE also
                // removes its space from the row.
                binding.notesContainer.visibility = android.view.View.GONE
            }
            
            // Kliknięcie całego kafelka
            binding.root.setOnClickListener {
                // The listener is replaced on every bind, so it passes the entry currently shown
                // rather than an earlier one.
                onItemClick(intake)
            }
            
            // Kliknięcie przycisku usuwania
            binding.btnDelete.setOnClickListener {
                onDeleteClick(intake)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<IntakeLog>() {
        override fun areItemsTheSame(oldItem: IntakeLog, newItem: IntakeLog): Boolean {
            // Entries with the same id count as one row, which lets DiffUtil animate a move or
            // change instead of a remove plus an insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: IntakeLog, newItem: IntakeLog): Boolean {
            // This runs only for entries with matching ids, and the row is rebound when equals
            // reports a difference.
            return oldItem == newItem
        }
    }
}
