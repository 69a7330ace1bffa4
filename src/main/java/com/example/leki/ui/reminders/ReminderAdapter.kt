/*
 * Binds Reminder rows through ListAdapter, which diffs each submitted list by id and equality.
 * Taps on the checkbox or on the whole row are forwarded to the two callbacks the owner supplies.
 */
package com.example.leki.ui.reminders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.data.api.models.Reminder
import com.example.leki.databinding.ItemReminderBinding

class ReminderAdapter(
    private val onCompleteClick: (Reminder) -> Unit,
    private val onItemClick: (Reminder) -> Unit
) : ListAdapter<Reminder, ReminderAdapter.ReminderViewHolder>(ReminderDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReminderViewHolder {
        val binding = ItemReminderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ReminderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ReminderViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ReminderViewHolder(
        private val binding: ItemReminderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(reminder: Reminder) {
            binding.apply {
                // A null medication name shows as "Lek"; tvDosage shows the raw daysOfWeek string,
                // not a dose.
                tvMedicationName.text = reminder.medicationName ?: "Lek"
                tvDosage.text = "Dni: ${reminder.daysOfWeek}"
                tvTime.text = reminder.time
                // A click, not a check change, reports completion, so binding a recycled row
                // never fires it.
                checkboxComplete.isChecked = false
                // Listeners are replaced on every bind, so a recycled row always reports the
                // reminder it now shows.
                checkboxComplete.setOnClickListener { onCompleteClick(reminder) }
                root.setOnClickListener { onItemClick(reminder) }
            }
        }
    }

    class ReminderDiffCallback : DiffUtil.ItemCallback<Reminder>() {
        /**
         * Rows match by id, and a matched row is rebound only when == reports a change, so this
         * relies on Reminder's equals.
         */
        override fun areItemsTheSame(oldItem: Reminder, newItem: Reminder): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Reminder, newItem: Reminder): Boolean = oldItem == newItem
    }
}
