/*
 * Scans medication barcodes with CameraX and ML Kit, or reads package text by OCR, and turns the
 * result into actions through BarcodeScanViewModel. Camera frames go through processImageProxy on
 * a background executor. A barcode goes to viewModel.scanBarcode, and the LiveData observers in
 * setupObservers choose the next step by the response's source: an action dialog, an
 * add-from-database dialog, a search by barcode, or a new medication form. The flags
 * isProcessingBarcode, lastScannedBarcode and isOcrMode decide which frames are used; retry and
 * startOcrScan reset them. Camera permission must be granted before startCamera binds preview and
 * analysis to the view lifecycle.
 */
package com.example.leki.ui.barcode

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.leki.R
import com.example.leki.data.api.models.BarcodeResponse
import com.example.leki.data.api.models.Medication
import com.example.leki.databinding.FragmentBarcodeScanBinding
import com.example.leki.ui.cart.AddToCartDialog
import com.example.leki.util.DateUtils
import com.example.leki.util.showToast
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.TextRecognizer
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_BarcodeScanFragment as the Fragment subclass that performs injection, which
 * is why the class extends it while the annotation names Fragment as the real base.
 */
@AndroidEntryPoint(Fragment::class)
class BarcodeScanFragment : Hilt_BarcodeScanFragment() {

    /**
     * Backing reference for the view binding; set in onCreateView and cleared in onDestroyView so
     * the fragment holds no views after they are destroyed.
     */
    private var _binding: FragmentBarcodeScanBinding? = null
    /**
     * Non-null accessor that throws when used before onCreateView or after onDestroyView, which is
     * why the frame callbacks read _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and its LiveData values are redelivered to a new view.
     */
    private val viewModel: BarcodeScanViewModel by viewModels()

    /**
     * Created in onCreate and shut down in onDestroy; being single-threaded, it hands frames to
     * the analyzer one at a time in arrival order.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Both ML Kit clients are created with the fragment instance and closed in onDestroy, so a
     * recreated view reuses them.
     */
    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()
    private val textRecognizer: TextRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * Kept so onDestroyView can unbind every use case; camera and imageAnalysis hold what the last
     * bind produced.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var imageAnalysis: ImageAnalysis? = null

    /**
     * Set once a frame gives a usable barcode or text; while true, processImageProxy drops every
     * frame, so each scan starts one lookup until retry or startOcrScan clears it.
     */
    private var isProcessingBarcode = false
    /**
     * Raw value of the last barcode acted on; a frame carrying the same value is skipped, so a
     * code held in view does not start repeated lookups.
     */
    private var lastScannedBarcode: String? = null
    /**
     * Barcode of the current scan, reused for the search when nothing is found and prefilled into
     * the new medication form.
     */
    private var currentBarcodeValue: String? = null
    /**
     * Last response from scanResult, read when the add-from-database button is tapped.
     */
    private var currentScanResult: BarcodeResponse? = null
    /**
     * Switches processImageProxy from barcode detection to text recognition; only startOcrScan
     * sets it and retry clears it.
     */
    private var isOcrMode = false
    /**
     * First non-empty OCR text of the current OCR scan; once set, later OCR results are ignored.
     */
    private var recognizedText: String? = null

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out the camera request.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1001
        /**
         * Length in milliseconds of the one-shot feedback vibration.
         */
        private const val VIBRATION_DURATION_MS = 200L
    }

    /**
     * Gives haptic feedback on a successful scan. On API 31 and later the vibrator comes from
     * VibratorManager, where the older service lookup is deprecated; on API 26 and later a
     * one-shot VibrationEffect at default amplitude is used, falling back to the duration-only
     * call below that.
     */
    private fun vibrate() {
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = requireContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            @Suppress("DEPRECATION")
            requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATION_DURATION_MS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(VIBRATION_DURATION_MS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The executor must exist before bindCameraUseCases hands it to the analyzer; creating it
        // here keeps one executor across view recreations.
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentBarcodeScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        // Listeners and observers are registered before checkCameraPermission, which starts the
        // camera at once when permission is already held.
        setupClickListeners()
        setupObservers()
        checkCameraPermission()
    }

    private fun setupClickListeners() {
        binding.fabClose.setOnClickListener {
            findNavController().navigateUp()
        }

        // Clears every piece of scan state so the next frame counts as a new scan; nulling
        // lastScannedBarcode also lets the same barcode be scanned again.
        binding.btnRetry.setOnClickListener {
            // Reset and try scanning again
            lastScannedBarcode = null
            isProcessingBarcode = false
            isOcrMode = false
            recognizedText = null
            currentScanResult = null
            currentBarcodeValue = null
            binding.llScanResult.visibility = View.GONE
            binding.btnAddFromBaza.visibility = View.GONE
            binding.tvInstructions.text = getString(R.string.scan_barcode)
            binding.tvInstructions.visibility = View.VISIBLE
        }

        binding.btnAddFromBaza.setOnClickListener {
            // Acts only when the last response came from the medications database with info
            // attached; in any other state the tap does nothing.
            currentScanResult?.let { result ->
                if (result.source == "medications_database" && result.medicationInfo != null) {
                    showAddFromDatabaseDialog(result)
                }
            }
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops with the view and is registered
     * again for the next view; the coroutine only registers them, since observe does not suspend.
     */
    private fun setupObservers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Main handler for scan responses: found results branch on source, and a not-found
            // result falls back to a search by the held barcode.
            viewModel.scanResult.observe(viewLifecycleOwner) { result ->
                result?.let {
                    binding.progressBar.visibility = View.GONE
                    currentScanResult = it

                    // Example: found true with source "stock_updated" shows the message and leaves
                    // after 1.5 seconds, while found false with a barcode held calls
                    // searchMedication instead of opening a form.
                    if (it.found) {
                        // Vibrate on successful scan
                        vibrate()

                        val medication = it.medication
                        when {
                            it.source == "user_medications" && medication != null -> {
                                // Found in user's medications - show action dialog
                                showMedicationActionDialog(medication)
                            }
                            it.source == "medications_database" && it.medicationInfo != null -> {
                                // Found in database - show option to add
                                binding.btnAddFromBaza.visibility = View.VISIBLE
                                binding.btnRetry.visibility = View.VISIBLE
                                showToast("Lek znaleziony w bazie. Możesz go dodać.")
                            }
                            it.source == "stock_updated" -> {
                                showToast(it.message ?: "Zapas zaktualizowany")
                                // Navigate back after successful update
                                binding.root.postDelayed({
                                    findNavController().navigateUp()
                                }, 1500)
                            }
                            else -> {
                                binding.btnRetry.visibility = View.VISIBLE
                                showToast(it.message ?: "Kod kreskowy zeskanowany")
                            }
                        }
                    } else {
                        // Not found - try search by barcode
                        currentBarcodeValue?.let { barcode ->
                            binding.progressBar.visibility = View.VISIBLE
                            viewModel.searchMedication(barcode)
                        } ?: run {
                            binding.btnRetry.visibility = View.VISIBLE
                            showAddNewMedicationDialog(null, currentBarcodeValue)
                        }
                    }
                }
            }

            // A non-empty result counts as a match, and its first entry opens the action dialog;
            // an empty list opens the new medication form prefilled with the barcode.
            viewModel.searchResults.observe(viewLifecycleOwner) { medications ->
                binding.progressBar.visibility = View.GONE
                if (medications.isNotEmpty()) {
                    showMedicationActionDialog(medications.first())
                } else {
                    binding.btnRetry.visibility = View.VISIBLE
                    showAddNewMedicationDialog(null, currentBarcodeValue)
                }
            }

            // Any non-null value is taken as a successful add: the message, or a default, is shown
            // and the screen closes 1.5 seconds later.
            viewModel.addToDatabaseResult.observe(viewLifecycleOwner) { result ->
                result?.let {
                    binding.progressBar.visibility = View.GONE
                    showToast(it.message ?: "Lek dodany pomyślnie")
                    // Navigate back after successful add
                    binding.root.postDelayed({
                        findNavController().navigateUp()
                    }, 1500)
                }
            }

            // Registered in addition to the observer above, so each scanResult value reaches both;
            // this one reacts only to source "new_medication" and closes the screen 1.5 seconds
            // after showing the message.
            viewModel.scanResult.observe(viewLifecycleOwner) { result ->
                result?.let {
                    if (it.source == "new_medication") {
                        binding.progressBar.visibility = View.GONE
                        showToast(it.message ?: "Lek dodany pomyślnie")
                        // Navigate back after successful creation
                        binding.root.postDelayed({
                            findNavController().navigateUp()
                        }, 1500)
                    }
                }
            }

            // A non-null error hides progress and shows retry; the scan flags are not reset, so
            // frames are used again only after retry is tapped.
            viewModel.error.observe(viewLifecycleOwner) { error ->
                error?.let {
                    binding.progressBar.visibility = View.GONE
                    binding.btnRetry.visibility = View.VISIBLE
                    showToast(it)
                }
            }
        }
    }

    /**
     * Collects package details for a medication found in the shared database and sends them with
     * the scanned barcode to viewModel.addFromBaza. Returns without a dialog when the response has
     * no medication info or no barcode is held.
     */
    private fun showAddFromDatabaseDialog(scanResult: BarcodeResponse) {
        val medicationInfo = scanResult.medicationInfo ?: return
        val barcode = currentBarcodeValue ?: return

        val dialogView = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_add_from_baza,
            null
        )

        val etPackageSize = dialogView.findViewById<EditText>(R.id.etPackageSize)
        val etPurchaseDate = dialogView.findViewById<EditText>(R.id.etPurchaseDate)
        val etDosesPerDay = dialogView.findViewById<EditText>(R.id.etDosesPerDay)
        val spinnerDosing = dialogView.findViewById<Spinner>(R.id.spinnerDosingSchedule)

        // Set default date
        etPurchaseDate.setText(DateUtils.getToday())

        // Setup date picker
        etPurchaseDate.setOnClickListener {
            showDatePickerDialog { date ->
                etPurchaseDate.setText(date)
            }
        }

        // Setup dosing spinner
        val dosingOptions = resources.getStringArray(R.array.dosing_schedule_options)
        val dosingAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            dosingOptions
        )
        dosingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerDosing.adapter = dosingAdapter

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Dodaj lek z bazy")
            .setMessage("Znaleziono: ${medicationInfo.name}\nDawka: ${medicationInfo.dosage}")
            .setView(dialogView)
            .setPositiveButton("Dodaj", null)
            .setNegativeButton("Anuluj", null)
            .show()

        // Set on the shown button, so that a missing field keeps the dialog open with what was typed
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Blank or non-numeric size becomes 0 and fails the check below, while blank doses
            // default to 1, so that field is never required; example: size "abc" shows the toast
            // and keeps the dialog open.
            val packageSize = etPackageSize.text.toString().toIntOrNull() ?: 0
            val purchaseDate = etPurchaseDate.text.toString()
            val dosesPerDay = etDosesPerDay.text.toString().toIntOrNull() ?: 1
            val dosingSchedule = dosingOptions[spinnerDosing.selectedItemPosition]

            if (packageSize > 0 && purchaseDate.isNotEmpty()) {
                dialog.dismiss()
                binding.progressBar.visibility = View.VISIBLE
                viewModel.addFromBaza(barcode, packageSize, purchaseDate, dosesPerDay, dosingSchedule)
            } else {
                showToast("Wypełnij wszystkie pola")
            }
        }
    }

    /**
     * Opens a picker set to today and reports the chosen day through onDateSelected, formatted by
     * DateUtils.formatDate. DatePickerDialog months are zero-based like Calendar's, so
     * selectedMonth goes into Calendar.set unchanged.
     */
    private fun showDatePickerDialog(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireContext(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val selectedCalendar = Calendar.getInstance()
                // Only year, month and day are replaced; the new Calendar keeps the current time
                // of day.
                selectedCalendar.set(selectedYear, selectedMonth, selectedDay)
                onDateSelected(DateUtils.formatDate(selectedCalendar.time))
            },
            year,
            month,
            day
        )

        datePickerDialog.show()
    }

    /**
     * Starts the camera at once when permission is held; otherwise it requests it, first
     * explaining in a long toast when a rationale should be shown, and both request paths end in
     * onRequestPermissionsResult.
     */
    private fun checkCameraPermission() {
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                startCamera()
            }
            shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) -> {
                Toast.makeText(
                    requireContext(),
                    "Wymagane uprawnienie do kamery do skanowania kodów kreskowych",
                    Toast.LENGTH_LONG
                ).show()
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_PERMISSION_REQUEST_CODE
                )
            }
            else -> {
                requestPermissions(
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_PERMISSION_REQUEST_CODE
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for other request codes are left to the superclass call.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty result array, as from an interrupted request, counts as denial, so the
            // screen closes instead of showing an empty preview.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                showToast("Brak uprawnienia do kamery. Nie można skanować kodów kreskowych.")
                findNavController().navigateUp()
            }
        }
    }

    /**
     * The provider arrives asynchronously. The listener runs on the main executor, where binding
     * use cases and attaching the preview surface take place. A failure to get the provider is
     * logged and shown, and the screen stays without a camera.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())

        cameraProviderFuture.addListener({
            try {
                cameraProvider = cameraProviderFuture.get()
                bindCameraUseCases()
            } catch (e: Exception) {
                Log.e("BarcodeScanFragment", "Error starting camera", e)
                showToast("Błąd uruchamiania kamery: ${e.message}")
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun bindCameraUseCases() {
        // Nothing can be bound without a provider.
        val provider = cameraProvider ?: return

        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        // KEEP_ONLY_LATEST drops frames that arrive while one is still being analyzed, so the
        // analyzer sees a current frame instead of a backlog.
        val analysis = ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()

        // Runs on cameraExecutor; processImageProxy must close each proxy it gets, or no further
        // frames are delivered.
        analysis.setAnalyzer(cameraExecutor) { imageProxy ->
            processImageProxy(imageProxy)
        }
        imageAnalysis = analysis

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // Clears use cases left from an earlier bind, so repeated calls do not stack them on
            // the camera.
            provider.unbindAll()
            // Bound to the view lifecycle, so the camera stops with the view; onDestroyView also
            // unbinds explicitly.
            camera = provider.bindToLifecycle(
                viewLifecycleOwner,
                cameraSelector,
                preview,
                analysis
            )
        } catch (e: Exception) {
            Log.e("BarcodeScanFragment", "Error binding camera", e)
            showToast("Błąd uruchamiania kamery")
        }
    }

    /**
     * Turns one camera frame into an ML Kit input and runs OCR or barcode detection depending on
     * isOcrMode. Each path closes the proxy once, either at once or in the task's success or
     * failure listener, which lets CameraX deliver the next frame. The annotation opts into the
     * experimental ImageProxy.image accessor.
     */
    @androidx.camera.core.ExperimentalGetImage
    private fun processImageProxy(imageProxy: ImageProxy) {
        // While a result is pending, frames are closed unused.
        if (isProcessingBarcode) {
            imageProxy.close()
            return
        }

        val mediaImage = imageProxy.image
        if (mediaImage != null) {
            // Passing the frame rotation lets ML Kit read codes and text upright whatever the
            // sensor orientation.
            val image = InputImage.fromMediaImage(mediaImage, imageProxy.imageInfo.rotationDegrees)

            // In OCR mode the package text is read, otherwise barcodes are scanned
            if (isOcrMode) {
                // OCR mode - try text recognition
                textRecognizer.process(image)
                    .addOnSuccessListener { visionText ->
                        val detectedText = visionText.text
                        // Only the first non-empty text is used; recognition that finishes after
                        // recognizedText is set is discarded even when it succeeds.
                        if (detectedText.isNotEmpty() && recognizedText == null) {
                            recognizedText = detectedText
                            // Blocks further frames until retry or startOcrScan.
                            isProcessingBarcode = true

                            // A screen closed meanwhile has no activity or view to update.
                            activity?.runOnUiThread {
                                val binding = _binding ?: return@runOnUiThread
                                // Vibrate on text recognition
                                vibrate()

                                binding.tvInstructions.visibility = View.GONE
                                binding.llScanResult.visibility = View.VISIBLE
                                binding.tvBarcodeValue.text = "Rozpoznano tekst z opakowania"
                                binding.tvBarcodeFormat.text = "Naciśnij aby dodać lek"
                                binding.progressBar.visibility = View.GONE
                                binding.btnRetry.visibility = View.VISIBLE

                                // Try to extract medication info and show dialog
                                val medName = extractMedicationName(detectedText)
                                // The raw text becomes a name guess, and the form opens with it
                                // and any barcode kept from an earlier scan.
                                showAddNewMedicationDialog(medName, currentBarcodeValue)
                            }
                        }
                        // Closed only after recognition completes, because the task reads the
                        // media image while it runs.
                        imageProxy.close()
                    }
                    .addOnFailureListener { e ->
                        Log.e("BarcodeScanFragment", "Error recognizing text", e)
                        imageProxy.close()
                    }
            } else {
                // Barcode mode
                barcodeScanner.process(image)
                    .addOnSuccessListener { barcodes ->
                        if (barcodes.isNotEmpty() && !isProcessingBarcode) {
                            // When a frame holds several codes, only the first reported one is
                            // used.
                            val barcode = barcodes.first()
                            val barcodeValue = barcode.rawValue

                            // A null raw value or the code just handled leaves the frame unused;
                            // scanning the same code twice in a row starts one lookup until retry
                            // clears lastScannedBarcode.
                            if (barcodeValue != null && barcodeValue != lastScannedBarcode) {
                                lastScannedBarcode = barcodeValue
                                isProcessingBarcode = true

                            // Maps ML Kit format constants to the names sent to scanBarcode; any
                            // format other than the four EAN and UPC types is sent as "UNKNOWN".
                            val format = when (barcode.format) {
                                Barcode.FORMAT_EAN_13 -> "EAN_13"
                                Barcode.FORMAT_EAN_8 -> "EAN_8"
                                Barcode.FORMAT_UPC_A -> "UPC_A"
                                Barcode.FORMAT_UPC_E -> "UPC_E"
                                else -> "UNKNOWN"
                            }

                                // Stored before the lookup so the scanResult observer can fall
                                // back to a search with it.
                                currentBarcodeValue = barcodeValue

                                // UI work is posted to the main thread, and _binding is checked
                                // because the view may be gone by then.
                                activity?.runOnUiThread {
                                    val binding = _binding ?: return@runOnUiThread
                                    // Vibrate on successful barcode scan
                                    vibrate()

                                    binding.tvInstructions.visibility = View.GONE
                                    binding.llScanResult.visibility = View.VISIBLE
                                    binding.tvBarcodeValue.text = barcodeValue
                                    binding.tvBarcodeFormat.text = "Format: $format"
                                    // Progress stays visible until an observer handles the
                                    // response, and retry is hidden meanwhile.
                                    binding.progressBar.visibility = View.VISIBLE
                                    binding.btnRetry.visibility = View.GONE
                                }

                                // Look up the scanned barcode
                                viewModel.scanBarcode(barcodeValue, format)
                            }
                        }
                        // Closed on every outcome, including empty, duplicate and ignored frames.
                        imageProxy.close()
                    }
                    .addOnFailureListener { e ->
                        Log.e("BarcodeScanFragment", "Error scanning barcode", e)
                        imageProxy.close()
                    }
            }
        } else {
            // A proxy without a media image is closed at once so the stream keeps running.
            imageProxy.close()
        }
    }

    /**
     * Guesses a medication name from OCR text by taking the first non-blank line, stripping one
     * leading form word and one trailing unit or number. Example: "Tabletki Xyz 500" becomes
     * "Xyz", while "Tabletki Xyz 500 mg" loses only " mg" and becomes "Xyz 500". When under three
     * characters or only digits and spaces remain, the second line is used instead.
     */
    private fun extractMedicationName(text: String): String {
        // Simple extraction logic - look for medication name patterns
        val lines = text.lines().filter { it.trim().isNotEmpty() }
        // Blank or whitespace-only input yields the placeholder name.
        if (lines.isEmpty()) return "Nieznany lek"

        // The first non-empty line is taken as the name
        val firstLine = lines.first().trim()

        // Remove common prefixes/suffixes
        var cleanedName = firstLine
            .replace(Regex("(?i)^(lek|tabletki|kapsułki|syrop|maść|krem|żel|aerozol|krople|zawiesina)\\s*"), "")
            .replace(Regex("(?i)\\s*(mg|g|ml|%|\\d+)\\s*$"), "")

        // If name is too short or contains mostly numbers, try to find a better candidate
        if (cleanedName.length < 3 || cleanedName.all { it.isDigit() || it.isWhitespace() }) {
            // Try second line
            if (lines.size > 1) {
                // The second line is used as it stands, without the prefix and unit stripping
                // applied to the first.
                cleanedName = lines[1].trim()
            }
        }

        // Collapses whitespace runs; a name over 100 characters is cut to 100 plus an ellipsis, so
        // the result can reach 103 characters.
        cleanedName = cleanedName.replace(Regex("\\s+"), " ").trim()
        // Limit length
        if (cleanedName.length > 100) {
            cleanedName = cleanedName.take(100) + "..."
        }

        // Example: a first line of just "lek" strips to empty, and with no second line the
        // placeholder name is returned.
        return cleanedName.ifEmpty { "Nieznany lek" }
    }

    /**
     * Form for a medication found nowhere, prefilled with an OCR name and/or a barcode. A name, a
     * positive package size and a date are required; an empty barcode is sent as null and an empty
     * dosage as "N/A". The neutral button switches the scanner to OCR mode instead of submitting.
     */
    private fun showAddNewMedicationDialog(recognizedName: String? = null, barcode: String? = null) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(
            R.layout.dialog_add_new_medication,
            null
        )

        val etName = dialogView.findViewById<EditText>(R.id.etMedicationName)
        val etBarcode = dialogView.findViewById<EditText>(R.id.etBarcode)
        val etDosage = dialogView.findViewById<EditText>(R.id.etDosage)
        val etPackageSize = dialogView.findViewById<EditText>(R.id.etPackageSize)
        val etPurchaseDate = dialogView.findViewById<EditText>(R.id.etPurchaseDate)
        val etDosesPerDay = dialogView.findViewById<EditText>(R.id.etDosesPerDay)
        val spinnerDosing = dialogView.findViewById<Spinner>(R.id.spinnerDosingSchedule)

        // Pre-fill data
        recognizedName?.let { etName.setText(it) }
        barcode?.let { etBarcode.setText(it) }
        etPurchaseDate.setText(DateUtils.getToday())

        // Setup dosing spinner
        val dosingOptions = resources.getStringArray(R.array.dosing_schedule_options)
        val dosingAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_item,
            dosingOptions
        )
        dosingAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerDosing.adapter = dosingAdapter

        // Setup date picker
        etPurchaseDate.setOnClickListener {
            showDatePickerDialog { date ->
                etPurchaseDate.setText(date)
            }
        }

        val dialog = AlertDialog.Builder(requireContext())
            .setTitle("Dodaj nowy lek")
            .setMessage(
                if (recognizedName != null)
                    "Rozpoznano nazwę z opakowania. Sprawdź i uzupełnij dane."
                else
                    "Lek nie został znaleziony w bazie. Dodaj nowy lek."
            )
            .setView(dialogView)
            .setPositiveButton("Dodaj", null)
            .setNeutralButton("Skanuj OCR") { dialog, _ ->
                dialog.dismiss()
                startOcrScan()
            }
            .setNegativeButton("Anuluj", null)
            .create()

        // create() and show() come before getButton, since the dialog's buttons exist only once it
        // is shown.
        dialog.show()
        // Set on the shown button, so that a missing field keeps the dialog open with what was typed
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            val name = etName.text.toString().trim()
            val barcodeValue = etBarcode.text.toString().trim()
            val dosage = etDosage.text.toString().trim()
            // Same parsing as the database dialog: an invalid size becomes 0 and blocks
            // submission, and blank doses default to 1.
            val packageSize = etPackageSize.text.toString().toIntOrNull() ?: 0
            val purchaseDate = etPurchaseDate.text.toString()
            val dosesPerDay = etDosesPerDay.text.toString().toIntOrNull() ?: 1
            val dosingSchedule = dosingOptions[spinnerDosing.selectedItemPosition]

            if (name.isNotEmpty() && packageSize > 0 && purchaseDate.isNotEmpty()) {
                dialog.dismiss()
                binding.progressBar.visibility = View.VISIBLE
                viewModel.createNewMedication(
                    name = name,
                    barcode = barcodeValue.ifEmpty { null },
                    dosage = dosage.ifEmpty { "N/A" },
                    packageSize = packageSize,
                    purchaseDate = purchaseDate,
                    dosesPerDay = dosesPerDay,
                    dosingSchedule = dosingSchedule
                )
            } else {
                showToast("Wypełnij wszystkie wymagane pola")
            }
        }
    }

    /**
     * Prepares the analyzer for text by clearing the busy flag and any earlier text, so the next
     * frame with text opens the form again. lastScannedBarcode and currentBarcodeValue are kept,
     * so a scanned barcode carries into the OCR form.
     */
    private fun startOcrScan() {
        isOcrMode = true
        isProcessingBarcode = false
        recognizedText = null
        binding.tvInstructions.text = "Wskaż opakowanie leku na kamerę"
        binding.tvInstructions.visibility = View.VISIBLE
        binding.llScanResult.visibility = View.GONE
    }

    /**
     * Shows the action sheet for a known medication and routes the chosen action; a reminder has
     * no handler of its own here and goes to the details screen with a toast.
     */
    private fun showMedicationActionDialog(medication: Medication) {
        val dialog = MedicationActionDialogFragment.newInstance(medication) { actionType ->
            when (actionType) {
                MedicationActionDialogFragment.ActionType.UPDATE_STOCK -> {
                    showUpdateStockDialog(medication)
                }
                MedicationActionDialogFragment.ActionType.ADD_TO_CART -> {
                    addMedicationToCart(medication)
                }
                MedicationActionDialogFragment.ActionType.VIEW_DETAILS -> {
                    navigateToMedicationDetails(medication.id)
                }
                MedicationActionDialogFragment.ActionType.SET_REMINDER -> {
                    showToast("Funkcja przypomnienia dostępna w szczegółach leku")
                    navigateToMedicationDetails(medication.id)
                }
            }
        }
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        dialog.show(childFragmentManager, "medication_action")
    }

    /**
     * Asks how many packages were bought; blank or non-numeric input counts as 1, and the update's
     * outcome reaches the screen through the view model's observers.
     */
    private fun showUpdateStockDialog(medication: Medication) {
        val editText = EditText(requireContext())
        editText.hint = "Ilość kupionych opakowań"
        editText.inputType = android.text.InputType.TYPE_CLASS_NUMBER
        editText.setText("1")

        AlertDialog.Builder(requireContext())
            .setTitle("Zaktualizuj zapas")
            .setMessage("${medication.name}\nAktualny zapas: ${medication.currentStock}")
            .setView(editText)
            .setPositiveButton("Aktualizuj") { _, _ ->
                val additionalPackages = editText.text.toString().toIntOrNull() ?: 1
                binding.progressBar.visibility = View.VISIBLE
                viewModel.updateMedicationStock(medication.id, additionalPackages)
            }
            .setNegativeButton("Anuluj", null)
            .show()
    }

    private fun addMedicationToCart(medication: Medication) {
        // A missing price is passed as 0.0.
        val dialog = AddToCartDialog.newInstance(medication.id, medication.name, medication.price ?: 0.0)
        dialog.show(childFragmentManager, "add_to_cart")
    }

    private fun navigateToMedicationDetails(medicationId: Int) {
        // The id is passed as a plain Bundle argument under the key "medicationId".
        val bundle = Bundle().apply {
            putInt("medicationId", medicationId)
        }
        findNavController().navigate(R.id.navigation_medication_detail, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unbinding stops frame delivery before the binding is cleared; isProcessingBarcode is
        // reset so a recreated view scans again, while lastScannedBarcode is kept.
        cameraProvider?.unbindAll()
        isProcessingBarcode = false
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Executor and ML Kit clients are released only when the fragment itself is destroyed,
        // matching their creation in onCreate and at construction; shutdown lets an analysis
        // already running finish.
        cameraExecutor.shutdown()
        barcodeScanner.close()
        textRecognizer.close()
    }
}
