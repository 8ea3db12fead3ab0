package com.teldevo.web.app.carpettechnician.ui

import android.Manifest
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.teldevo.web.app.c.R
import com.teldevo.web.app.carpettechnician.util.BluetoothUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import java.util.UUID

/**
 * Prints the invoice image (PNG bytes under "invoice_bitmap", sent by PrintInvoiceFragment) on a
 * paired Bluetooth printer (Bixolon): over an RFCOMM socket with the serial port profile, as
 * ESC/POS raster images scaled to the paper width.
 */
class PrintBixolon : AppCompatActivity() {
    /**
     * Serial port profile service UUID, used to open the printer's serial channel.
     */
    private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    /**
     * Must be a multiple of 8: each raster row is PRINTER_WIDTH / 8 bytes, e.g. 384 gives 48.
     */
    private val PRINTER_WIDTH = 384 // dots across the paper of a 2-inch printer
    private val BAND_HEIGHT = 128 // rows sent in one GS v 0 command
    private val TAG = "PrintBixolonDebug"

    private lateinit var layoutLoading: View
    private lateinit var layoutNoExisteImpresora: View
    private lateinit var layoutImpresoraPreparada: View
    private var invoice: Bitmap? = null
    private var printer: BluetoothDevice? = null

    // On Android 12+ the paired devices can be read only with BLUETOOTH_CONNECT; without it the
    // list comes back empty and the screen says no printer is paired.
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { findPrinter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_printing)
        layoutLoading = findViewById(R.id.layoutLoading)
        layoutNoExisteImpresora = findViewById(R.id.layoutNoExisteImpresora)
        layoutImpresoraPreparada = findViewById(R.id.layoutImpresoraPreparada)
        findViewById<View>(R.id.loading).startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotation))

        val bytes = intent.getByteArrayExtra("invoice_bitmap")
        // A missing extra and undecodable bytes both leave invoice null.
        invoice = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        if (invoice == null) {
            Toast.makeText(this, "اطلاعات برای چاپ وجود ندارد", Toast.LENGTH_LONG).show() // No print data
            finish()
            return
        }
        findViewById<ImageView>(R.id.testImageToPrint).apply {
            setImageBitmap(invoice)
            contentDescription = getString(R.string.image_to_print)
        }
        // The Debug and Get source buttons of the layout have no job here.
        findViewById<View>(R.id.debug).visibility = View.GONE
        findViewById<View>(R.id.getSource).visibility = View.GONE

        // New printer: pairing (and switching Bluetooth on) is done in the system settings;
        // onResume looks for the printer again on return.
        findViewById<View>(R.id.pairPrinter).setOnClickListener {
            startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
        }
        findViewById<View>(R.id.print).setOnClickListener { printInvoice() }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission.launch(Manifest.permission.BLUETOOTH_CONNECT)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return, e.g. from the Bluetooth settings after pairing.
        if (invoice != null) findPrinter()
    }

    // The first paired device of the imaging (printer) class.
    private fun findPrinter() {
        // With several paired printers, the paired list's order decides which is used.
        printer = BluetoothUtil.getPairedDevices().firstOrNull {
            it.bluetoothClass?.majorDeviceClass == BluetoothClass.Device.Major.IMAGING
        }
        show(if (printer != null) layoutImpresoraPreparada else layoutNoExisteImpresora)
    }

    private fun show(layout: View) {
        for (each in listOf(layoutLoading, layoutNoExisteImpresora, layoutImpresoraPreparada)) {
            each.visibility = if (each == layout) View.VISIBLE else View.GONE
        }
    }

    private fun printInvoice() {
        // Does nothing when no printer was found or no invoice was decoded.
        val device = printer ?: return
        val bitmap = invoice ?: return
        show(layoutLoading)
        // Connecting and sending block, so they run off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            val error = try {
                // use closes the socket after sending or on failure.
                device.createRfcommSocketToServiceRecord(SPP_UUID).use { socket ->
                    socket.connect()
                    socket.outputStream.write(escPosImage(bitmap))
                    socket.outputStream.flush()
                }
                null
            } catch (e: Exception) {
                Log.e(TAG, "Printing on ${device.address} failed: ${e.message}", e)
                e
            }
            withContext(Dispatchers.Main) {
                if (error == null) {
                    Toast.makeText(this@PrintBixolon, "چاپ با موفقیت انجام شد", Toast.LENGTH_SHORT).show() // Print successful
                    finish()
                } else {
                    // Back to the ready screen, which asks to switch the printer on, to try again.
                    Toast.makeText(this@PrintBixolon, "خطا در اتصال به چاپگر: ${error.message}", Toast.LENGTH_LONG).show() // Error connecting to the printer
                    show(layoutImpresoraPreparada)
                }
            }
        }
    }

    /**
     * ESC @ (initialise), the image scaled to PRINTER_WIDTH in bands of GS v 0 raster rows (a set
     * bit is a black dot: an opaque pixel darker than mid-grey), then ESC d 4 (feed 4 lines).
     */
    private fun escPosImage(image: Bitmap): ByteArray {
        // Keeps the aspect ratio; maxOf stops a very wide image from scaling to zero rows, e.g.
        // 2000x3 gives 384x1 instead of 0.
        val height = maxOf(1, image.height * PRINTER_WIDTH / image.width)
        val scaled = Bitmap.createScaledBitmap(image, PRINTER_WIDTH, height, true)
        val rowBytes = PRINTER_WIDTH / 8
        val pixels = IntArray(PRINTER_WIDTH)
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x1B, 0x40))
        for (top in 0 until height step BAND_HEIGHT) {
            // The last band takes the remainder, e.g. 300 rows give bands of 128, 128 and 44.
            val rows = minOf(BAND_HEIGHT, height - top)
            // GS v 0, mode 0, then width in bytes and height in rows, each as low byte then high
            // byte: 48 bytes and 128 rows give 30 00 80 00.
            out.write(byteArrayOf(0x1D, 0x76, 0x30, 0, rowBytes.toByte(), (rowBytes shr 8).toByte(), rows.toByte(), (rows shr 8).toByte()))
            for (y in top until top + rows) {
                scaled.getPixels(pixels, 0, PRINTER_WIDTH, 0, y, PRINTER_WIDTH, 1)
                val row = ByteArray(rowBytes)
                for (x in 0 until PRINTER_WIDTH) {
                    val p = pixels[x]
                    // Integer luma with weights 0.299, 0.587 and 0.114 scaled by 1000; pure white
                    // gives 255, pure black 0.
                    val luma = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000
                    // Transparent pixels print white; bit 7 of each byte is the leftmost of its 8
                    // dots, e.g. x = 9 sets 0x40 in byte 1.
                    if (Color.alpha(p) >= 128 && luma < 128) row[x / 8] = (row[x / 8].toInt() or (0x80 shr (x % 8))).toByte()
                }
                out.write(row)
            }
        }
        out.write(byteArrayOf(0x1B, 0x64, 4))
        return out.toByteArray()
    }
}
