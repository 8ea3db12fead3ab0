/*
 * Client-side helpers for QR and barcode scanning. startScan launches a scan activity in another
 * package with camera and UI settings, while quickScan scans inside the caller's own surface,
 * creating the scan library and inactivity timer when the surface appears and tearing them down
 * when it goes away. quickDecode decodes one frame synchronously through a native library, using
 * only the first width*height bytes of the frame. libInit must run first: it stores the Context
 * that quickDecode hands to BarcodeJni, and checks the persist.scanlib.auth property and the
 * shared library and authorization files, returning an int status.
 */
package com.dralero.smartpos.aidl.qrscan;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.SurfaceHolder;

import com.barcodejni.BarcodeJni;
import com.dralero.smartpos.qrscan.base.QuickScanLibraryCallbackZbar;
import com.dralero.smartpos.qrscan.base.QuickScanLibraryZbar;
import com.dralero.smartpos.qrscan.base.decode.InactivityTimerZbar;
import com.dralero.smartpos.util.FileCompareUtil;
import com.dralero.smartpos.util.PropertiesUtil;

import java.io.File;

public class QuickScannerZbar {

    public final static  String CameraBeanFlag="com.dralero.cameraBean";
    public final static  String ScanUiBeanFlag="com.centem.scanUiBean";
    /**
     * Created in surfaceCreated, shut down and cleared in surfaceDestroyed; null while no surface
     * is active.
     */
    public InactivityTimerZbar inactivityTimer;
    /**
     * Static, so every instance shares the last frame given to quickDecode; a null data argument
     * decodes that previous frame again.
     */
    static byte[] yData=new byte[4096];
    public QuickScanLibraryZbar mQuickScanLibrary;
    /**
     * Set by libInit and passed to BarcodeJni in quickDecode, so libInit has to be called before
     * decoding.
     */
    public Context context=null;

    public void startScan(Activity mcontext,CameraBeanZbar cameraBean,ScanUiBeanZbar scanUiBean){
        Intent intent = new Intent("com.dralero.quickscan.start");
        ComponentName cn = new ComponentName("com.dralero.smartposservice","com.dralero.zbar.CaptureActivity");
        intent.putExtra(CameraBeanFlag,cameraBean);
        intent.putExtra(ScanUiBeanFlag,scanUiBean);
        intent.setComponent(cn);
        // 8 is the request code the calling Activity receives back in onActivityResult when the
        // scan activity finishes.
        mcontext.startActivityForResult(intent,8);
    }

    /**
     * Returns the decoded text, or null when the auth property is not "1", the library at libPath
     * fails to load, or the decoder returns a length of 0 or less.
     */
    public String quickDecode(byte[] data, int width, int height,String libPath,byte []title){
        boolean loaded;
        if(data!=null) yData=getYdata(data,width,height);
        BarcodeJni mBarcodeJni = new BarcodeJni(context);
        String authCode= PropertiesUtil.getSystemProperties("persist.scanlib.auth");
        if(authCode.equals("1")){
            loaded=mBarcodeJni.load(libPath);
            if(loaded){
                byte []resOut= new byte[1024];
                int retLen = mBarcodeJni.ttDecode(width, height, 8, yData, resOut);
                if (retLen > 0){
                    // Only the first retLen bytes of the 1024-byte buffer become the result,
                    // decoded with the platform default charset.
                    return new String(resOut, 0, retLen);
                }
            }
        }else{
            Log.d("Scan lib Error","ErrorCode:4");
        }
        return null;
    }

    /**
     * Same flow as the other overload, except BarcodeJni.load is called without a path.
     */
    public String quickDecode(byte[] data, int width, int height,byte []title){
        boolean loaded;
        if(data!=null) yData=getYdata(data,width,height);
        BarcodeJni mBarcodeJni = new BarcodeJni(context);
        String authCode= PropertiesUtil.getSystemProperties("persist.scanlib.auth");
        if(authCode.equals("1")){
            loaded=mBarcodeJni.load();
            if(loaded){
                byte []resOut= new byte[1024];
                int retLen = mBarcodeJni.ttDecode(width, height, 8, yData, resOut);
                if (retLen > 0){
                    return new String(resOut, 0, retLen);
                }
            }
        }else{
            Log.d("Scan lib Error","ErrorCode:4");
        }
        return null;
    }

    public void quickScan(final Activity activity,final CameraBeanZbar cameraBeans, final QuickScanLibraryCallbackZbar quickScancallback, SurfaceHolder surfaceHolders, SurfaceHolder.Callback surfaceCallback) {
        // Nothing starts until the surface exists, because the camera preview needs a created
        // surfaceHolder to draw into.
        surfaceHolders.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                mQuickScanLibrary = QuickScanLibraryZbar.Init(activity, cameraBeans);
                // The callback is attached before startDecoding, so decoding begins with its
                // receiver already set.
                mQuickScanLibrary.setCallback(quickScancallback);


                inactivityTimer = new InactivityTimerZbar(activity, cameraBeans);
                mQuickScanLibrary.startCameraPreview(surfaceHolder, cameraBeans);
                mQuickScanLibrary.startDecoding(activity, cameraBeans);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Removing this listener means a later surface recreation does not restart
                // scanning; a new quickScan call is needed.
                surfaceHolder.removeCallback(this);
                if (mQuickScanLibrary != null) {
                    // Teardown reverses setup: decoding stops before the preview, and the camera
                    // is closed last.
                    mQuickScanLibrary.stopDecoding();
                    mQuickScanLibrary.stopCameraPreview();
                    mQuickScanLibrary.closeCamera();
                    mQuickScanLibrary = null;
                }
                if (inactivityTimer != null) {
                    inactivityTimer.shutdown();
                    inactivityTimer = null;
                }
            }
        });
        surfaceHolders.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Copies the first width*height bytes into a new array; data must hold at least that many or
     * an ArrayIndexOutOfBoundsException is thrown. For a 640x480 frame SIZE is 307200.
     */
    public byte[] getYdata(byte[] data,int width, int height){
        int SIZE=width*height;
        byte[] gdata = new byte[SIZE];

        for(int i=0;i<SIZE;i++){
            gdata[i] = data[i];
        }

        return  gdata;
    }

    /**
     * Status codes as traced: 1 all checks pass, 2 shared library missing, 3 shared auth file
     * missing, 5 app-local auth file missing, 6 the two auth files differ, 4 property not "1".
     * Checks run in that order and the first failure returns.
     */
    public  int libInit(Context libcontext){
        this.context=libcontext;
        int res;
        String authCode= PropertiesUtil.getSystemProperties("persist.scanlib.auth");
        if(authCode.equals("1")){
            //检查公共库文件是否存在
            String libPath="data/ct/libbc-jni.so";
            File libFile= new File(libPath);

            if(libFile.exists()){
                res=1;
            }else {
                res=2;
                return res;
            }

            //检查公共签名文件是否存在
            String keyPath="data/ct/authfile";
            File authFile= new File(keyPath);

            if(authFile.exists()){
                res=1;
            }else {
                res=3;
                return res;
            }

            Context contow=this.context;
            String packageName =contow.getPackageName();
            // The local copy sits under the app's data directory named by package; package
            // com.example.app gives data/data/com.example.app/authfile.
            String localpath="data/data/"+packageName+"/authfile";
            File localFile= new File(localpath);

            if(localFile.exists()){
                res=1;
            }else {
                res=5;
                return res;
            }

            //比较公共签名文件与本地签名文件是否一致
            boolean fileComper= FileCompareUtil.isSameFile(keyPath,localpath);

            if(fileComper){
                res=1;
            }else {
                res=6;
                return res;
            }

        }else{
            res=4;
        }

        return res;
    }
}
