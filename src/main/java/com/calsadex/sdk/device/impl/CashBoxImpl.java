/*
 * Controls a cash box through the IX86 service binder found with the inherited mType; each public
 * method forwards one call and turns any exception into -1, or into null for the cassette getters.
 * open registers a stub that relays status callbacks to the caller's CashListener, and
 * getCassetteID and getCassetteInfo decode fixed-width records from a 2 KB buffer the service
 * fills.
 */
package com.calsadex.sdk.device.impl;

import android.os.RemoteException;
import android.util.Log;

import com.calsadex.sdk.device.aidl.IX86;
import com.calsadex.sdk.device.aidl.IX86Listener;
import com.calsadex.sdk.device.cash.CashBox;

public class CashBoxImpl extends CashBox {
	private String TAG = "CPosCashBoxImpl";
	private DeviceManagerImpl mHolder = null;
	private IX86 mIX86 = null;
	/**
	 * Read from the binder thread by X86ListenerImpl; stays null until open, and while it is null
	 * status callbacks are dropped.
	 */
	private CashListener mX86Listener;
	public CashBoxImpl( DeviceManagerImpl holder ) {
		mHolder = holder;
		mIX86 = IX86.Stub.asInterface(holder.getDeviceBinderByType(mType));
	}

	@Override
	public int getHwStatus(){
		try {
			return mIX86.get_hw_status();
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int cashLock(){
		try {
			// Locking maps to the service's cash_stop call and unlocking to cash_start.
			return mIX86.cash_stop();
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int cashUnlock(){
		try {
			return mIX86.cash_start();
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int audioPlay(int soundID){
		try {
			return mIX86.audio_play(soundID);
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int audioStop(){
		try {
			return mIX86.audio_stop();
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int close(){
		try {
			return mIX86.close();
		} catch (Exception e) {
		}
		return -1;
	}

	/**
	 * Each open passes a new instance of this stub, but all of them read the same mX86Listener
	 * field, so the latest listener given to open receives every callback.
	 */
	private class X86ListenerImpl extends IX86Listener.Stub {

		@Override
		public void onGetStatus(int retCode, int hwStatus, int cashStatus,
				int capacity) throws RemoteException {
			if(mX86Listener != null){
				mX86Listener.onGetStatus(retCode, hwStatus, cashStatus, capacity);
			}
		}
		
	}
	
	@Override
	public int open(CashListener l){
		try {
			// Stored before the remote call so a status callback arriving while open is still in
			// progress already has a target.
			mX86Listener = l;
			return mIX86.open(new X86ListenerImpl());
		} catch (Exception e) {
		}
			
			
		return -1;
	}
	
	@Override
	public	int getStatus(){
		try {
			return (int) mIX86.cash_status();
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int cashAdd(int count){
		try {
			return (int) mIX86.cash_add(count);
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int cashOut(int count, int mode){
		try {
			return (int) mIX86.cash_out(count, mode);
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int cashGetSN(int billItem, byte[] sn){
		try {
			return (int) mIX86.cash_get_sn(billItem, sn);
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int monitorStart(byte[] partition){
		try {
			return (int) mIX86.monitor_start(partition);
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int monitorEnd(){
		try {
			return (int) mIX86.monitor_end();
		} catch (Exception e) {
		}	
		return -1;
	}
	
	@Override
	public int advPlay(int videoID){
		try {
			return (int) mIX86.adv_play(videoID);
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int advStop(){
		try {
			return (int) mIX86.adv_stop();
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int cashClear(){
		try {
			return (int) mIX86.cash_clear();
		} catch (Exception e) {
		}
		return -1;
	}
	
	@Override
	public int LedControl(int led, int state){
		try {
			return (int) mIX86.led_control(led, state);
		} catch (Exception e) {
		}
		return -1;
		
	}
	@Override
	public int loadMkey(byte[] mkey){
		try {
			return (int) mIX86.load_mkey(mkey);
		} catch (Exception e) {}
		return -1;

	}
	@Override
	public int loadWkey(byte[] wkey){
		try {
			return (int) mIX86.load_wkey(wkey);
		} catch (Exception e) {}
		return -1;
	}
	@Override
	public int encryptCashOut(byte[] wkey, int type, int mode){
		try {
			return (int) mIX86.encrypt_cash_out(wkey, type, mode);
		} catch (Exception e) {}
		return -1;
	}
	@Override
	public com.calsadex.sdk.device.cash.CashBox.CASSETTEID[] getCassetteID(){
		try {
			// The service returns how many bytes it wrote; the record count is that divided by the
			// ID record length, so with 22-byte records 66 bytes give 3 records and any trailing
			// partial bytes are dropped by integer division.
			byte []sid = new byte[2*1024];
			int res = mIX86.getcassetteID(sid);
			// A negative result falls through to the null return.
			if(res >= 0){		
				int len=CASSETTEID.getCassettleIDLen();
				int cid_len=res/len;
				
				
				CASSETTEID cassid[]=new CASSETTEID[cid_len];	

				int pos=0;
				// pos moves one record length per entry, so each slice starts where the previous
				// one ended.
				for(int i=0;i<cid_len;i++){
					byte []sidTemp=new byte[len];
					System.arraycopy(sid, pos, sidTemp, 0, len);
					CASSETTEID cid=parseCassettleID(sidTemp,len);
					
					pos+=len;

					cassid[i]=cid;
				}
				
				return cassid;
			}
		} catch (Exception e) {}
		return null;
	}
	
	
	@Override
	public CASSETTEINFO[] getCassetteInfo(){
		try {
			byte []sinfo = new byte[2*1024];
			int res = mIX86.getcassetteInfo(sinfo);
			int num=CASSETTEINFO.getCassettleInfoLen();
			// The record count is the byte count divided by the info record length; the loop
			// itself advances pos by the ID length plus 43 bytes of fields per record.
			int len=res/num;

			Log.e(null,"len-->"+len );

		
			CASSETTEINFO mCASSETTEINFO[]=new CASSETTEINFO[len];
			int pos=0;
			for(int i=0;i<len;i++){
				CASSETTEINFO inf=new CASSETTEINFO();

				byte[] sidTemp=new byte[CASSETTEID.getCassettleIDLen()];
				int len1=CASSETTEID.getCassettleIDLen();
				System.arraycopy(sinfo, pos, sidTemp, 0, len1);
				inf.sCassetteID=parseCassettleID(sidTemp,len1);
				
				
				pos+=len1;
				// After the ID block come one status byte, one type byte and an 8-byte invalid
				// count, then a logical ID byte and 8-byte out, reject, remain and total counts.
				inf.eStatus=sinfo[pos];
				pos+=1;
												
				inf.eType=sinfo[pos];
				pos+=1;
				

				byte cValid[]=new byte[8];
				System.arraycopy(sinfo, pos, cValid, 0, 8);
				// Counts are stored as text; trim() removes padding at or below the space
				// character, including zero bytes, and a non-numeric field throws
				// NumberFormatException, which makes the method print the trace and return null.
				inf.nInvalidCount=Integer.parseInt(new String(cValid).trim());
				pos+=8;
				
				inf.nLogicID=sinfo[pos];
				pos+=1;
 
				byte cout[]=new byte[8];
				System.arraycopy(sinfo, pos, cout, 0, 8);
				inf.nOutCount=Integer.parseInt(new String(cout).trim());
				pos+=8;
				
				byte cRej[]=new byte[8];
				System.arraycopy(sinfo, pos, cRej, 0, 8);
				inf.nRejectCount=Integer.parseInt(new String(cRej).trim());
				pos+=8;
				
				
				byte cRemain[]=new byte[8];
				System.arraycopy(sinfo, pos, cRemain, 0, 8);
				inf.nRemainCount=Integer.parseInt(new String(cRemain).trim());
				pos+=8;
				
				byte ctol[]=new byte[8];
				System.arraycopy(sinfo, pos, ctol, 0, 8);
				inf.nTotalCount=Integer.parseInt(new String(ctol).trim());
				pos+=8;
				
				mCASSETTEINFO[i]=inf;				
			}

			Log.e(null,"mCASSETTEINFO-->"+mCASSETTEINFO );
			
			return mCASSETTEINFO;

		} catch (Exception e) {
		e.printStackTrace();


		}
		return null;
	}
	
	/**
	 * Decodes an ID record: 8-byte currency and 8-byte ID strings, then six single bytes for
	 * horizontal size, thickness, vertical size, denomination, hopper and numeric ID, 22 bytes in
	 * all; the strings keep any padding untrimmed.
	 */
	private CASSETTEID parseCassettleID(byte[] b,int len){
			

			CASSETTEID cid=new CASSETTEID();
			int pos=0;
			
			byte bc[]=new byte[8];
			System.arraycopy(b, 0, bc, 0, 8);
			cid.cCurrency=new String(bc);
			pos += 8;
			
			byte cId[]=new byte[8];
			System.arraycopy(b, pos, cId, 0, 8);
			cid.cID=new String(cId);
			pos+=8;
			
			cid.nBillHorizontal=b[pos];
			pos += 1;
			
			cid.nBillThickness=b[pos];
			pos += 1;

			cid.nBillVertical=b[pos];
			pos += 1;

			cid.nDenomination=b[pos];
			pos += 1;

			cid.nHopper=b[pos];
			pos += 1;
			
			cid.nID=b[pos];
			pos += 1;
			
			return cid;

		}
	
}
