package com.calsadex.sdk.device.emv;

import android.os.Handler;

/**
 *  EMV interface
 */

public abstract class EmvInterface {
    /** The card if inserted */
    public static final int CARD_INSERT = 0;
    /** The card if removed */
    public static final int CARD_REMOVED = 1;

    /**
     * @param mode: EMV_PREPROCESS_OFFLINE or EMV_PREPROCESS_ONLINE
     * @return STATUS_ERROR on error, STATUS_CONTINUE to step into next step,
     * STATUS_COMPLETION on finish
     *
     */
    public abstract int preprocess(int mode);// 0:offline 1:online
    /**
     *   without param, stop the process,
     *    and process()  immediately return to where end of the process.
     *    may only be called after process()
     */
    public abstract int processExit();
    /**
     * Call this only after preprocess() has returned STATUS_CONTINUE. Progress and requests arrive
     * on the Handler given to initialize().
     */
    public abstract int process();
    /**
     * confirm whether bypass pin
     * @param bypass  when 0 means, the pin input is not bypass
     */
    public abstract int setPinByPassConfirmed(int bypass);

    /**
     * @param cashback : cashback value
     */
    public abstract int setOtherAmount(long cashback);

    /**
     * @param currentAmount : current amount value
     */
    public abstract int setTransAmount(long currentAmount);
    /**
     * @see EMV_CONSTANTS.EMV_TRANSTYPE
     * @param transType : transaction type,
     */
    public abstract int setTransType(byte transType);

    /**
     * @see EMV_CONSTANTS.EMV_ACCOUNTTYPE
     * @param accountTypeSelected  select account type
     */
    public abstract int setAccountTypeSelected(int accountTypeSelected);

    /**
     * @param result : integer
     * @param signature: byte array
     * @param signatureSize: Signature data length
     */
    public abstract int setOnlineResult(int result, byte[] signature,int signatureSize);

    /**
     * @param iForceOnline :Is the force online
     */
    public abstract int setForceOnline(int iForceOnline);

    /**
     * @param iResult : May be the result
     */
    public abstract int setIdCheckResult(int iResult);

    /**
     *@param iIssRef :Is the issref
     */
    public abstract int setIssrefResult(int iIssRef);

    /**
     * @param pinResult : The pin input result
     * @param pin :Entered PIN byte array
     * @param pinLen : ENtered pin length
     */
    public abstract int setOfflinePinEntered(int pinResult, byte[] pin, int pinLen);

    /**
     *@param pinResult : online pin input result
     * @param pin :online pin byte array
     * @param pinLen :online pin length
     */
    public abstract int setOnlinePinEntered(int pinResult, byte[] pin, int pinLen);

    /**
     * These kernel codes 0x01 to 0x03 are the only values setCardType() takes.
     */
    public static final byte PBOC_KERNAL = 0x01;                //normal PBOC
    public static final byte QPBOC_KERNAL = 0x02;            //QPBOC used by Visa payWave(MSD used for msd card)
    public static final byte UPCASH_KERNAL = 0x03;            //UNIONPAY CARD

    /**
     * @param kernal : only 3 kernal numbers as 0x01 0x02 or 0x03
     */

    public abstract int setCardType(int kernal);
    /**
     * These TRANS_* codes are a separate numbering from EMV_CONSTANTS.EMV_TRANSTYPE.
     * TRANS_CASHBACK is 9 in both, but TRANS_TRANSFER is 5 here, while 5 is
     * EMV_TRANSTYPE_EUROCHEQUE there.
     */
    public static final byte TRANS_GOODS_SERVICE =0;       //Goods and services
    public static final byte TRANS_CASH = 1;             //cash
    public static final byte TRANS_TRANSFER = 5;           //transfer
    public static final byte TRANS_INQUIRY = 4;            //查询
    public static final byte TRANS_PAYMENT = 6;            //payment
    public static final byte TRANS_ADMIN = 7;            	//管理交易
    public static final byte TRANS_CASHBACK = 9;           //cashback
    public static final byte TRANS_CARD_RECORD = 10;       //Get card consumption record
    public static final byte TRANS_EC_BALANCE = 11;        //Get electric wallet balance
    public static final byte TRANS_LOAD_RECORD = 12;       //Get charge record
    /**
     * @param eventHandler : handler receiving EMV_PROCESS_MSG and EMV_CARD_MSG messages
     */
    public abstract void initialize(Handler eventHandler);

    /**
     *
     * @param tag : the tag for data
     * @param data : buffer receiving the tag data
     * @return the Tag data
     */
    public abstract int getTagData(int tag,byte[] data);
    /**
     *
     * @param tag : tag number;
     * @param data : tag data
     */
    public abstract int setICCTagData(int tag, byte[] data);
    /**
     * @param tag :the tag for emv
     * @return the Tag data
     */
    public abstract int getICCTagData(int tag, byte[] data);
    /**
     * @param cardnumber : CARD No., byte array
     */
    public abstract int addCardBlack(byte[] cardnumber);
    /**
    *Clear up the card blacklist
    **/
    public abstract int clearCardBlack();
    /**
     *
     * @param cardnumber:CARD No., byte array
     */
    public abstract int addCertBlack(byte[] cardnumber);
    /**
    *Clear up the certificate blacklist
    **/
    public abstract int clearCertBlack();
    /**
     * @param transLogData:
     *               TransLogRawData field needed
     * @return: the logical operation return value
     */
    public abstract int getTransLog(int index, byte[] transLogData);
    /**
     * The candidate list is written into the caller's buffer. The chosen entry is then passed back
     * through setCardCandidateListResult().
     */
    public abstract int getCardCandidateList(byte[] transLogData);
    /**
     * @param result : selected candidate
     */
    public abstract int setCardCandidateListResult(int result);

    /** @deprecated   */
    @Deprecated
    public abstract int clearAidParam();
    /**
     * The length parameter comes before the array, so param_len must describe the bytes in param
     * that should be used.
     */
    public abstract int updateAidParam(int param_len, byte[] param);
    /** @deprecated   */
    @Deprecated
    public abstract int clearCAPKParam();
    /**
     * The length parameter comes first, in the same way as updateAidParam().
     */
    public abstract int updateCAPKParam(int param_len, byte[] param);
    /**
     * @param param:
     * TMCountryCode=%04d&TransCur=%04d&TMCap=%08x&TMCAP_Add=%02x&AdditionalTMCap=%06x&TMCategoryCode=%02x&TMId=%s&TMName=%s&
     * TMTransPrefix=%s&MerCategoryCode=%04x&MerchInfo=%s&MerchId=%s&Acquier=%s&RefCurrencyCode=%04x&
     */
    public abstract int setTerminalParam(byte[] param);

    /**
     * Returns the kernel version string.
     */
    public abstract String getVersion();

    /**
     * Results are returned as int rather than boolean.
     */
    public abstract int isNeedSignature();
    public abstract int isNeedAdvice();
    /// Contact Reader
    public static final int READER_TYPE_CONTACT_CARD = 1;
    /// Contactless Reader
    public static final int READER_TYPE_CONTACTLESS_CARD = 2;
    /**
     * A value of 0 selects both reader types, unlike the single-reader values 1 and 2.
     */
    public static final int READER_TYPE_ALL = 0;

    public static final int EMV_PREPROCESS_OFFLINE = 0;
    public static final int EMV_PREPROCESS_ONLINE = 1;



    /**
     * STATUS_ERROR is 0, so a preprocess() result of 0 means failure, not success as with
     * EMV_STATUS.EMV_OK.
     */
    public static final int STATUS_COMPLETION = 2;     //Process is complete


    public static final int STATUS_ERROR = 0;          //运行出错
    /** The preprocess completed, next step will be process. */
    public static final int STATUS_CONTINUE = 1;



    /**
     * These are the Handler message "what" codes: 0x7fffffff is Integer.MAX_VALUE, and 0x6FFFFFFF
     * is below it. Both are large so they are unlikely to collide with an app's own small message
     * codes on the same Handler.
     */
    public static final int EMV_PROCESS_MSG = 0x7fffffff;
    public static final int EMV_CARD_MSG    = 0x6FFFFFFF;


}
