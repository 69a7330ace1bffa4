/*
 * Shows medications in a RecyclerView list, one row per medication with its name, dosage, stock
 * and days-remaining count, coloured by how urgent it is. ListAdapter diffs each submitted list
 * through MedicationDiffCallback, matching rows by id and rebinding those whose contents changed.
 * Each bind attaches click, long-click, edit and add-to-cart listeners. These pass the row's
 * medication to the matching constructor callback.
 */
package com.example.leki.ui.medications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.example.leki.R
import com.example.leki.data.api.models.Medication
import com.example.leki.databinding.ItemMedicationBinding

class MedicationAdapter(
    private val onItemClick: (Medication) -> Unit,
    private val onEditClick: (Medication) -> Unit,
    private val onAddToCartClick: (Medication) -> Unit,
    private val onDeleteClick: (Medication) -> Unit
) : ListAdapter<Medication, MedicationAdapter.MedicationViewHolder>(MedicationDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MedicationViewHolder {
        val binding = ItemMedicationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MedicationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MedicationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so the holder can reach the adapter's four callbacks.
     */
    inner class MedicationViewHolder(
        private val binding: ItemMedicationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled, so every branch sets the warning icon's visibility explicitly to
         * clear state left by a previous row.
         */
        fun bind(medication: Medication) {
            binding.apply {
                tvName.text = medication.name
                tvDosage.text = medication.dosage
                tvStock.text = "Zapas: ${medication.currentStock}"

                val days = medication.daysRemaining
                if (days != null) {
                    tvDaysRemaining.text = "Dni: $days"
                    
                    // Warning icons and colors based on days remaining
                    when {
                        days <= 0 -> {
                            tvDaysRemaining.setTextColor(root.context.getColor(R.color.error))
                            ivWarning.setColorFilter(root.context.getColor(R.color.error))
                            ivWarning.visibility = android.view.View.VISIBLE
                        }
                        days <= 7 -> {
                            tvDaysRemaining.setTextColor(root.context.getColor(R.color.critical))
                            ivWarning.setColorFilter(root.context.getColor(R.color.critical))
                            ivWarning.visibility = android.view.View.VISIBLE
                        }
                        else -> {
                            tvDaysRemaining.setTextColor(root.context.getColor(R.color.success))
                            ivWarning.visibility = android.view.View.GONE
                        }
                    }
                } else {
                    tvDaysRemaining.text = "Dni: -"
                    ivWarning.visibility = android.view.View.GONE
                }

                // Listeners are replaced on every bind, so each one captures the medication now
                // shown rather than one from an earlier row.
                root.setOnClickListener { onItemClick(medication) }
                // Returning true consumes the long press, so the normal click does not also fire.
                root.setOnLongClickListener { onDeleteClick(medication); true }
                btnEdit.setOnClickListener { onEditClick(medication) }
                btnAddToCart.setOnClickListener { onAddToCartClick(medication) }
            }
        }
    }

    /**
     * Rows are matched by id alone, so an edited medication keeps its row and is rebound in place.
     * Contents are compared with Medication's equals.
     */
    class MedicationDiffCallback : DiffUtil.ItemCallback<Medication>() {
        override fun areItemsTheSame(oldItem: Medication, newItem: Medication): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Medication, newItem: Medication): Boolean {
            return oldItem == newItem
        }
    }
}
