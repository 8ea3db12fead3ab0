/*
 * Adapts a printer service reached over Binder to the Printer API, forwarding each call to
 * IPrinter. Null arguments are rejected with -102 before any remote call, and other exceptions
 * become -1. open and close keep mbForceClosed in step, and getStatus reports 242 from that flag
 * alone without asking the service. Text is sent as GBK bytes, and a Bitmap is written to a file
 * whose path is passed to the service.
 */
package com.calsadex.sdk.device.impl;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;

import com.calsadex.sdk.device.aidl.IPrinter;
import com.calsadex.sdk.device.aidl.IPrinterListener;
import com.calsadex.sdk.device.printer.Printer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class PrinterImpl extends Printer {

	private IPrinter mIPrinter = null;
	private String TAG = "CPosPrinterImpl";
	private DeviceManagerImpl mHolder;

	public PrinterImpl(DeviceManagerImpl holder) {
		this.mHolder = holder;
		// mType is inherited from Printer and picks which device binder the holder returns.
		mIPrinter = IPrinter.Stub.asInterface(this.mHolder.getDeviceBinderByType(mType));
	}

	@Override
	public int open() {
		try {
			// Cleared before the remote call, so getStatus queries the service again even if this
			// open fails.
			this.mbForceClosed = false;
			return mIPrinter.open();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int close() {
		try {
			// Once set, getStatus answers 242 without reaching the service until open is called
			// again.
			this.mbForceClosed = true;
			return mIPrinter.close();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int print(byte[] b) {
		if(b == null){
			return -102;
		}
		
		try {
			return mIPrinter.printData(b);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int getStatus() {
		if(mbForceClosed){
			return 242;
		}
		else {
			try {
				// A failed query returns 240, not -1, so callers see the same code they would for
				// that device state.
				return mIPrinter.queryStatus();
			} catch (Exception e) {
				e.printStackTrace();
				return 240;
			}
		}
	}

	@Override
	public int start(IPrinterListener callback) {

		try {
			// The listener is handed to the service as is; this class keeps no reference to it.
			return mIPrinter.start(callback);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int setConfig(Bundle bundle) {

		if(bundle == null){
			return -102;
		}
		
		try {
			return mIPrinter.setConfig2(bundle);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addStr(String text, int font, boolean doubleHeight) {
		if(text == null){
			return -102;
		}
		
		try {
			// The string is encoded as GBK before sending; an encoding error is caught like a
			// remote failure and gives -1.
			return mIPrinter.addStr(text.getBytes("GBK"), font, doubleHeight? 1 : 0);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addImg(byte[] imageBytes) {
		if(imageBytes == null){
			return -102;
		}
		
		try {
			return mIPrinter.addImg(imageBytes);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addFeedPaper(int row, int pixel) {
		try {
			return mIPrinter.addGoPaper(row, pixel);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addCutPaper() {
		try {
			return mIPrinter.addCutPaper();
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addBarCode(String barcode) {
		if(barcode == null){
			return -102;
		}
		
		try {
			return mIPrinter.addBarCode(barcode);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addQrCode(String qrcode) {
		if(qrcode == null){
			return -102;
		}
		
		try {
			return mIPrinter.addQrCode(qrcode);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addStr(String text, int font, boolean doubleHeight, int align) {
		if(text == null){
			return -102;
		}
		
		try {
				// Alignment is sent as a separate config call under the key "align"; its return
				// value is not checked, and only the addStr result is returned.
				Bundle	bundle=new Bundle();
				bundle.putInt("align", align);
				mIPrinter.setConfig2(bundle);
				
				return mIPrinter.addStr(text.getBytes("GBK"), font, doubleHeight? 1 : 0);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

	@Override
	public int addImg(Bitmap bitmap) {
		
		if(bitmap == null){
			return -102;
		}
		
		try {
			// The image goes through a fixed file path; FileOutputStream truncates it, so each
			// call replaces the previous image.
			File	file = new File("/sdcard/.print.bmp");
			if (!file.exists()) {
				file.createNewFile();
			}
			
			FileOutputStream    fos = new FileOutputStream(file);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			
			Log.e("resizeImage", "resizeImage-->"+bitmap.getWidth()+"--->"+bitmap.getHeight());
			
			// Compressed as JPEG at quality 100 regardless of the source format.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byte[] bytes = baos.toByteArray();
			fos.write(bytes);
			fos.close();
			// Unlike addImg(byte[]), the service receives the file path's bytes, not the image
			// data.
			return mIPrinter.addImg(file.getPath().getBytes());
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
	
	/**
	 * Scales a mutable ARGB_8888 copy to w by h; e.g. a 200x100 bitmap with w 384 and h 192 gets
	 * factors 1.92 and 1.92.
	 */
	private Bitmap resizeImage(Bitmap bitmap,int w, int h){ 
	       Bitmap BitmapOrg = bitmap.copy(Bitmap.Config.ARGB_8888, true);;  
	    int width = BitmapOrg.getWidth();  
	    int height = BitmapOrg.getHeight();  

	    float scaleWidth = ((float) w) / width;  
	    float scaleHeight = ((float) h) / height;  
	    // 取得想要缩放的matrix参数  
	    Matrix matrix = new Matrix();  
	    matrix.postScale(scaleWidth, scaleHeight);  
	    // 得到新的图片  
	    return Bitmap.createBitmap(BitmapOrg, 0, 0, width,height, matrix, true);  
	 }  

}
