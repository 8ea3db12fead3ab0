package com.teldevo.web.app.carpettechnician.ui

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.teldevo.web.app.carpettechnician.MainActivity
import com.dralero.smartpos.aidl.printer.AidlPrinter
import com.dralero.smartpos.aidl.printer.AidlPrinterStateChangeListener
import com.dralero.smartpos.aidl.sys.AidlDeviceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrintHonam : AppCompatActivity() {
    private var deviceManager: AidlDeviceManager? = null
    private var printer: AidlPrinter? = null
    private val DEVICE_TYPE_PRINTER = 0x2003 // Integer ID for AidlPrinter device type (8195)
    private val TAG = "PrintHonamDebug" // Tag for debugging

    // Callback برای مدیریت وضعیت پرینت
    private val printCallback = object : AidlPrinterStateChangeListener.Stub() {
        override fun onPrintFinish() {
            // Binder callbacks arrive on a binder thread, not the main thread, so the Toast,
            // startActivity and finish calls are posted to the UI thread.
            runOnUiThread {
                Toast.makeText(this@PrintHonam, "چاپ با موفقیت انجام شد", Toast.LENGTH_SHORT).show() // Print successful
                Log.i(TAG, "چاپ با موفقیت انجام شد")
                // پس از چاپ موفق، به MainActivity بازگردیم.
                val intent = Intent(this@PrintHonam, MainActivity::class.java)
                // CLEAR_TOP removes activities stacked above an existing MainActivity, so the user
                // returns to that instance instead of stacking a new copy on top of this screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }

        override fun onPrintError(errorCode: Int) {
            runOnUiThread {
                // Codes 1 to 8 get fixed messages; any other value is shown with its raw number so
                // it can still be traced in the log.
                val errorMessage = when (errorCode) {
                    1 -> "پرینتر مشغول است." // Printer busy
                    2 -> "کمبود کاغذ." // Out of paper
                    3 -> "دمای پرینتر بالا است." // Printer temperature too high
                    4 -> "پرینتر باز است." // Printer open
                    5 -> "ولتاژ پرینتر پایین است." // Printer voltage low
                    6 -> "پرینتر بدون فونت است." // Printer without font
                    7 -> "خطای فرمت تصویر." // Image format error
                    8 -> "خطای Unknown." // Unknown error
                    else -> "خطای ناشناخته در چاپ: $errorCode" // Unknown error in print
                }
                Toast.makeText(this@PrintHonam, "خطا در چاپ: $errorMessage", Toast.LENGTH_LONG).show() // Print error
                Log.e(TAG, "خطا در چاپ: $errorCode - $errorMessage")
                finish()
            }
        }

        override fun onPrintOutOfPaper() {
            runOnUiThread {
                Toast.makeText(this@PrintHonam, "کاغذ تمام شده است", Toast.LENGTH_LONG).show() // Paper ran out
                Log.w(TAG, "کاغذ تمام شده است")
                finish()
            }
        }
    }

    // ServiceConnection برای اتصال به سرویس پرینتر
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.d(TAG, "Service Connected: ${name.className}")
            deviceManager = AidlDeviceManager.Stub.asInterface(service)
            if (deviceManager != null) {
                // استفاده از Coroutine برای عملیات IO (مثل getDevice)
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        Log.d(TAG, "Attempting to get printer device...")
                        // دریافت ارجاع به سرویس پرینتر
                        printer = AidlPrinter.Stub.asInterface(deviceManager!!.getDevice(DEVICE_TYPE_PRINTER))
                        if (printer != null) {
                            Log.d(TAG, "Printer interface obtained successfully.")

                            // دریافت تصویر اسکرین شات از Intent (اکنون که printer initialized شده)
                            val screenshotBytesFromIntent = intent.getByteArrayExtra("screenshot")
                            if (screenshotBytesFromIntent != null) {
                                Log.d(TAG, "Screenshot byte array received. Size: ${screenshotBytesFromIntent.size} bytes.")
                                // decodeByteArray returns null rather than throwing when the bytes
                                // are not a valid image, so null is checked explicitly.
                                val bitmap = BitmapFactory.decodeByteArray(screenshotBytesFromIntent, 0, screenshotBytesFromIntent.size)
                                if (bitmap != null) {
                                    Log.d(TAG, "Bitmap decoded successfully. Width: ${bitmap.width}, Height: ${bitmap.height}")
                                    // printImage is called from the IO coroutine; its own failure
                                    // branches rely on showToast posting to the UI thread.
                                    printImage(bitmap) // فراخوانی تابع چاپ تصویر
                                } else {
                                    // finish and the Toast are switched to the main thread because
                                    // this block runs on Dispatchers.IO.
                                    withContext(Dispatchers.Main) {
                                        showToast("تصویر اسکرین‌شات قابل decode نیست. فایل خراب است؟") // Screenshot image not decodable
                                        Log.e(TAG, "Failed to decode bitmap from byte array.")
                                        finish()
                                    }
                                }
                            } else {
                                withContext(Dispatchers.Main) {
                                    showToast("اطلاعات برای چاپ وجود ندارد (screenshot null است).") // No print data
                                    Log.e(TAG, "Screenshot byte array is null.")
                                    finish()
                                }
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                showToast("اینترفیس پرینتر دریافت نشد. پرینتر ممکن است آماده نباشد یا به درستی متصل نباشد.") // Failed to obtain printer interface
                                Log.e(TAG, "Failed to get printer interface (printer is null).")
                                finish()
                            }
                        }
                    } catch (e: RemoteException) {
                        withContext(Dispatchers.Main) {
                            showToast("خطا در دریافت اینترفیس پرینتر یا ارسال دستور: ${e.message}") // Error obtaining printer interface or sending command
                            Log.e(TAG, "RemoteException in onServiceConnected: ${e.message}", e)
                            finish()
                        }
                    } catch (e: Exception) {
                        withContext(Dispatchers.Main) {
                            showToast("خطای ناشناخته در اتصال پرینتر: ${e.message}") // Unknown error connecting to printer
                            Log.e(TAG, "Generic Exception in onServiceConnected: ${e.message}", e)
                            finish()
                        }
                    }
                }
            } else {
                // This branch runs directly in onServiceConnected, which is called on the main
                // thread, so no dispatcher switch is needed.
                showToast("دریافت AidlDeviceManager ناموفق بود.") // AidlDeviceManager failed to obtain
                Log.e(TAG, "AidlDeviceManager is null after service connection.")
                finish()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Both references are cleared so nothing later uses a binder whose remote process is
            // gone.
            deviceManager = null
            printer = null
            showToast("اتصال به سرویس AidlDeviceManager قطع شد.") // Disconnected from AidlDeviceManager service
            Log.w(TAG, "Service Disconnected: ${name.className}")
            finish() // بستن Activity در صورت قطع شدن سرویس.
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ما Activity را نگه می‌داریم تا سرویس پرینتر به درستی متصل شود.
        // عملیات چاپ در ServiceConnection.onServiceConnected مدیریت می‌شود.
        Log.d(TAG, "onCreate called. Binding device service...")
        // Binding happens in onCreate and is undone in onDestroy, so the service connection lasts
        // exactly as long as this Activity.
        bindDeviceService()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy called. Unbinding device service...")
        unbindDeviceService()
    }

    // اتصال به سرویس پرینتر
    private fun bindDeviceService() {
        // تنظیم Intent برای اتصال به سرویس پرینتر
        val intent = Intent().apply {
            setPackage("com.dralero.smartposservice") // Package name سرویس
            action = "com.dralero.smartpos.service.MANAGER_SERVICE" // Action سرویس
        }
        // اتصال به سرویس
        if (!bindService(intent, serviceConnection, BIND_AUTO_CREATE)) {
            showToast("اتصال به سرویس AidlDeviceManager ناموفق بود.") // Failed to connect to AidlDeviceManager service
            Log.e(TAG, "Failed to bind to AidlDeviceManager service.")
            finish()
        } else {
            Log.d(TAG, "Successfully initiated bind to AidlDeviceManager service.")
        }
    }

    // قطع اتصال از سرویس پرینتر
    private fun unbindDeviceService() {
        // deviceManager is set only inside onServiceConnected, so if the Activity is destroyed
        // before the connection arrives, or after a disconnect, unbindService is skipped even
        // though bindService may have succeeded.
        if (deviceManager != null) {
            try {
                unbindService(serviceConnection)
                Log.d(TAG, "Service unbound successfully.")
            } catch (e: IllegalArgumentException) {
                // Log the exception if unbindService is called when not bound
                Log.w(TAG, "Service was already unbound or not bound: ${e.message}")
            }
        } else {
            Log.d(TAG, "deviceManager is null, no need to unbind service.")
        }
    }

    // تابع چاپ تصویر
    private fun printImage(bitmap: Bitmap) {
        Log.d(TAG, "Attempting to print image...")
        try {
            // printer can be cleared by onServiceDisconnected between obtaining it and this call,
            // hence the re-check.
            if (printer != null) {
                // The print result comes back asynchronously through printCallback, so the
                // Activity must stay open after this call; finishing here would leave no screen to
                // show the outcome or navigate back.
                printer?.printBmpFast(bitmap, 0, printCallback)
                Log.d(TAG, "printBmpFast called. Waiting for printCallback...")
            } else {
                showToast("پرینتر آماده نیست. لطفا دوباره تلاش کنید.") // Printer not ready
                Log.e(TAG, "Printer is null when trying to call printBmpFast.")
                finish()
            }
        } catch (e: RemoteException) {
            showToast("خطا در ارسال دستور چاپ عکس به پرینتر: ${e.message}") // Error sending image print command to printer
            Log.e(TAG, "RemoteException when calling printBmpFast: ${e.message}", e)
            finish()
        } catch (e: Exception) {
            showToast("خطای ناشناخته در فراخوانی چاپ: ${e.message}") // Unknown error when calling print
            Log.e(TAG, "Generic Exception when calling printBmpFast: ${e.message}", e)
            finish()
        }
    }

    // تابع کمکی برای نمایش Toast در UI Thread
    private fun showToast(message: String) {
        // Lets callers on any thread, including the IO coroutine, show a Toast safely.
        runOnUiThread {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }
}
