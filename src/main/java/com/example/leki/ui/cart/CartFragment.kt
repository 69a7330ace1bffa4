/*
 * Cart screen that lists items from CartViewModel, shows their count and total cost, and lets each
 * item be removed or its purchase confirmed. Tapping an item opens an options dialog; the purchase
 * button opens PurchaseConfirmDialog, whose date and package count go to the view model. Result
 * callbacks hop to the UI thread and announce only success.
 */
package com.example.leki.ui.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.leki.data.api.models.CartItem
import com.example.leki.databinding.FragmentCartBinding
import com.example.leki.util.showToast
import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment ekranu koszyka zakupów
 */
@AndroidEntryPoint(Fragment::class)
class CartFragment : Hilt_CartFragment() {

    private var _binding: FragmentCartBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the view model's result callbacks do not
     * touch it.
     */
    private val binding get() = _binding!!

    private val viewModel: CartViewModel by viewModels()

    private lateinit var cartAdapter: CartAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setupRecyclerView must run first, because the observers use cartAdapter, a lateinit
        // field that stays unset until then.
        setupRecyclerView()
        setupObservers()
        setupRefresh()
    }

    private fun setupRecyclerView() {
        cartAdapter = CartAdapter(
            onItemClick = { item -> showItemOptions(item) },
            onConfirmPurchaseClick = { item -> showPurchaseDialog(item) }
        )
        binding.rvCart.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cartAdapter
        }
    }

    private fun setupObservers() {
        viewModel.cartItems.observe(viewLifecycleOwner) { items ->
            cartAdapter.submitList(items)
            binding.tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            // Null costs count as 0. Example: 12.5 and null give "Pozycje: 2, łączny koszt: 12.50
            // zł"; String.format uses the default locale, so a Polish one prints 12,50.
            binding.tvCartSummary.text = "Pozycje: ${items.size}, łączny koszt: ${
                String.format("%.2f", items.sumOf { it.totalCost ?: 0.0 })
            } zł"
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }

        viewModel.error.observe(viewLifecycleOwner) { error ->
            error?.let { showToast(it) }
        }
    }

    private fun setupRefresh() {
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.refresh()
            // The swipe spinner is hidden at once; progressBar, driven by isLoading, shows the
            // reload instead.
            binding.swipeRefresh.isRefreshing = false
        }
    }

    private fun showItemOptions(item: CartItem) {
        AlertDialog.Builder(requireContext())
            .setTitle(item.nazwa ?: "Nieznany lek")
            .setPositiveButton("Usuń z koszyka") { _, _ ->
                // The result arrives on the IO dispatcher, so the toast is posted to the main thread.
                viewModel.deleteCartItem(item.id) { result ->
                    activity?.runOnUiThread {
                        // activity is null once the fragment is detached, and the toast is then
                        // skipped.
                        if (result.isSuccess) showToast("Usunięto z koszyka")
                    }
                }
            }
            .setNegativeButton("Anuluj", null)
            .show()
    }

    private fun showPurchaseDialog(item: CartItem) {
        val dialog = PurchaseConfirmDialog.newInstance()
        // The lambda receives the chosen purchase date and package count and forwards them, with
        // the item, to the view model.
        dialog.onConfirm = { purchaseDate, packagesCount ->
            viewModel.confirmPurchaseWithDetails(item, purchaseDate, packagesCount) { result ->
                activity?.runOnUiThread {
                    if (result.isSuccess) showToast("Zakup potwierdzony")
                }
            }
        }
        // childFragmentManager ties the dialog to this fragment's lifecycle.
        dialog.show(childFragmentManager, "PurchaseConfirm")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
