package com.calsadex.sdk.device.cash;

import com.calsadex.sdk.device.Device;

/*
 * Cash module
 */
public abstract class CashBox extends Device {

    /**
     * Every CashBox subclass reports device type 16 through the mType field inherited from Device.
     */
    public CashBox() {
        mType = 16;
    }

    //--------------------------  LED light IDs ----------------------------
//----------------------------------------------------------------------
    public static class LED{
        /**
         * LED_PRINT and LED_ON share 0x30, so a switch cannot use both as case labels and a
         * received 0x30 matches either name.
         */
        public static final int LED_PRINT = 0x30;  //// LED printer, On
        public static final int LED_ON=0x30;     //// LED is on
        /**
         * LED_OFF and LED_READ_CARD share 0x31, so a switch cannot use both as case labels.
         */
        public static final int LED_OFF= 0x31;   //// LED is off
        public static final int LED_EPP = 0x32; //// EPP LED
        public static final int LED_READ_CARD = 0x31;    //// card reader LED
    }

    /**
     * Describes one cassette, as returned by getCassetteID().
     */
    public static class CASSETTEID
    {
        /**
         * Fixed record length of 22 for one cassette ID. It is read only through
         * getCassettleIDLen() and never changes at runtime.
         */
        private static int cassettleIDLen = 22;

        public int nID;
        public String cID;
        public int nDenomination;
        public String cCurrency;
        public int nBillHorizontal;
        public int nBillVertical;
        public int nBillThickness;
        public int nHopper;


        public static int getCassettleIDLen() {
            return cassettleIDLen;
        }
    }

    /**
     * Details of one cassette, as returned by getCassetteInfo(); sCassetteID holds the matching ID
     * record.
     */
    public static class CASSETTEINFO
    {
        private static final String TAG  = "CASSETTEINFO";
        /**
         * Fixed record length of 65 for one cassette info entry, read through
         * getCassettleInfoLen().
         */
        private static int cassettleInfoLen = 65;

        public CASSETTEID sCassetteID;
        public int nLogicID;
        public int eType;
        public int eStatus;
        public int nTotalCount;
        public int nOutCount;
        public int nInvalidCount;
        public int nRejectCount;
        public int nRemainCount;

        public static int getCassettleInfoLen() {
            return cassettleInfoLen;
        }
    }

    /***************************************
     *@Description:  Initialize cash module and startup listener
     * @param cl : Listener for cash status
     * @return If success return 0 ,otherwise return error code
     */
    public abstract int open(CashListener cl);

    /**
     *@Description:    Close the listener and cash module
     *@return  If success return 0 ,otherwise return error code
     */
    /// close the cash,
    @Override
    public abstract int close();

    /**
     *@Description:         Function to get information about CASH
     *@return  If success return 0 ,otherwise return error code
     */
    /// get the CER op status asynchronously (through the CashListener)
    @Override
    public abstract int getStatus();

    /**
     *@Description:         Function to get information about cash cassette ID
     *@return  If success return cash cassette ID information,otherwise return null
     */
    /// get the ID information of all boxes of the CER
    public abstract CASSETTEID[] getCassetteID();

    /**
     *@Description:Function to get information about cash cassette info
     *@return  If success return cash cassette information,otherwise return null
     */
    /// get the detailed info of all boxes of the CER
    public abstract CASSETTEINFO[] getCassetteInfo();

    /**
     * @param tmk message transport master key
     * @return the logical operation result: negative if fail
     */
    public abstract int loadWkey(byte[] tmk);

    /**
     * @param kek data encryption key
     * @return the logical operation result: negative if fail
     */
    public abstract int loadMkey(byte[] kek);

    /**
     * @param flag: CASH entry policy
     * @return  the logical operation result: negative if fail
     */
    /// policy setting for CASHBOX
    public abstract int cashAdd(int flag);

    /**
     * @return the logical operation result: negative if fail
     */
    /// function for CASHBOX
    public abstract int cashClear();

    /**
     * @param cashType: the cash type
     * @param denomination : the denomination
     * @return the logical operation result: negative if fail
     */
    /// function for CASHBOX
    public abstract int cashOut(int cashType, int denomination);

    /**
     * @return  the logical operation result: negative if fail
     */
    /// function for CASHBOX
    public abstract int cashLock();

    /**
     * @return  the logical operation result: negative if fail
     */
    /// function for CASHBOX
    public abstract int cashUnlock();

    /**
     * @return  the logical operation result: negative if fail
     */
    /// encrypted cash out
    public abstract int encryptCashOut(byte[] data, int cashType, int denomination);

    /**
     * @return  the logical operation result: negative if fail
     */
    /// get the SN of the box
    public abstract int cashGetSN(int deviceID, byte[] buffer);


    /**
     * @param index audio clip ID
     * @return  the logical operation result: negative if fail
     */
    /// play the audio attached to a task
    public abstract int audioPlay(int index);

    /**
     * @return  the logical operation result: negative if fail
     */
    /// stop playing the audio attached to a task
    public abstract int audioStop();

    /**
     * @param index audio clip ID
     * @return  the logical operation result: negative if fail
     */
    /// play a specified advertisement audio clip
    public abstract int advPlay(int index);

    /**
     * @return  the logical operation result: negative if fail
     */
    /// stop playing a specified advertisement audio clip
    public abstract int advStop();

    /**
     * @param id LED ID
     * @param mode LED state
     * @return the logical operation result: negative if fail
     */
    /// control the states of LED of all boxes
    public abstract int LedControl(int id, int mode);

    /**
     * @param cid: all parameter string.
     * @return the logical operation result: negative if fail
     */
    /// start monitoring
    public abstract int monitorStart(byte[] cid);

    /**
     * @return the logical operation result: negative if fail
     */
    /// stop monitoring
    public abstract int monitorEnd();

    /**
     * @return the logical operation result: negative if fail
     */
    public abstract int getHwStatus();

    /**
     * Receives the cash status that getStatus() reports asynchronously, after open() has
     * registered the listener.
     */
    public static interface CashListener{
    	/**
    	 * 
    	 * @param what   status type
    	 * @param value  value
    	 * @param extra  extra something
    	 * @param obj  more others
    	 */
    	void onGetStatus(int what, int value, int extra, int obj);
    }

}
