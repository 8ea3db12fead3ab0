/*
 * Groups EMV integer codes into nested holder classes, one per kind of value: online authorisation
 * outcomes, operation results, account types, transaction types and parameter-list operations. The
 * classes hold no state and run no code; callers pass or compare these ints, and EmvInterface
 * points at EMV_TRANSTYPE and EMV_ACCOUNTTYPE from its setter docs.
 */
package com.calsadex.sdk.device.emv;

public class EMV_CONSTANTS {

    /**
     * Online result codes use 0 and 2 through 6; no constant here takes the value 1.
     */
    public static class EMV_ONLINERESULTS {
        public static final int EMV_ONLINE_NOT = 0;
        public static final int EMV_ONLINE_FAIL = 2;
        public static final int EMV_ONLINE_SUCC_ACCEPT = 3;
        public static final int EMV_ONLINE_SUCC_DENIAL = 4;
        public static final int EMV_ONLINE_SUCC_ISSREF = 5;
        public static final int _EMV_2GAC_AAC = 6;
    }

    /**
     * Zero means the operation went ahead and every other outcome is negative, so a single test of
     * result < 0 catches any cancel, back, quit, timeout, bypass, unsupported or report-app
     * result.
     */
    public static class EMV_OPERRESULTS {
        public static final int EMV_OPER_CANCEL = -1;
        public static final int EMV_OPER_OK = 0;
        public static final int EMV_OPER_BACK = -2;
        public static final int EMV_OPER_QUIT = -3;
        public static final int EMV_OPER_TIMEOUT = -4;
        public static final int EMV_OPER_BYPASS = -5;
        public static final int EMV_OPER_UNSUPPORTED = -6;
        public static final int EMV_OPER_REPORT_APP = -7;
    }

    public static class EMV_ACCOUNTTYPE {
        public static final int EMV_ACCOUNT_DEFAULT = 0x00;
        public static final int EMV_ACCOUNT_SAVINGS = 0x10;
        public static final int EMV_ACCOUNT_CHEQUE_DEBIT = 0x20;
        public static final int EMV_ACCOUNT_CREDIT = 0x30;
    }

    /**
     * EmvInterface.setTransType takes a byte, so values above 0x7F turn negative when cast: 0xF0
     * becomes -16 and 0xFF becomes -1.
     */
    public static class EMV_TRANSTYPE {
        //common trans type
        public static final int EMV_TRANSTYPE_GOODS_SERVICES = 0x00;

        // type for PBOC
        public static final int EMV_TRANSTYPE_CASH = 0x01;
        public static final int EMV_TRANSTYPE_ADJUSTMENT_DEBIT = 0x02;
        public static final int EMV_TRANSTYPE_CHEQUE_GUARANTEE = 0x03;
        public static final int EMV_TRANSTYPE_CHEQUE_VERIFICATION = 0x04;
        public static final int EMV_TRANSTYPE_EUROCHEQUE = 0x05;
        public static final int EMV_TRANSTYPE_TRAVELLER_CHEQUE = 0x06;
        public static final int EMV_TRANSTYPE_LETTER_OF_CREDIT = 0x07;
        public static final int EMV_TRANSTYPE_GLRO = 0x08;
        /**
         * Both names share 0x09, so a received 9 matches either one, and the two cannot appear as
         * separate case labels in one switch.
         */
        public static final int EMV_TRANSTYPE_CASHBACK = 0x09;
        public static final int EMV_TRANSTYPE_GOODS_SERVICES_WITH_CASH = 0x09;
        public static final int EMV_TRANSTYPE_RETURNS = 0x20;
        public static final int EMV_TRANSTYPE_DEPOSITS = 0x21;
        public static final int EMV_TRANSTYPE_CHEQUE_DEPOSIT_GUARANTEE = 0x23;
        public static final int EMV_TRANSTYPE_ADJUSTMENT_CREDIT = 0x22;
        public static final int EMV_TRANSTYPE_CHEQUE_DEPOSIT = 0x24;
        public static final int EMV_TRANSTYPE_AVAILABLE_FUNDS_INQUIRY = 0x30;
        public static final int EMV_TRANSTYPE_BALANCE_INQUIRY = 0x31;
        public static final int EMV_TRANSTYPE_TRANFER = 0x40;

        /**
         * The underscore-prefixed codes sit in 0xF0 to 0xFF, above every other transaction type in
         * this class.
         */
        public static final int _EMV_TRANSTYPE_PBOCLOG = 0xF0;
        public static final int _EMV_TRANSTYPE_READ_PAN = 0xF1;
        public static final int _EMV_TRANSTYPE_READ_TRACK2 = 0xF2;
        public static final int _EMV_TRANSTYPE_CL_INQUIRY = 0xF3;
        public static final int _EMV_TRANSTYPE_EC_INQUIRY = 0xF4;
        public static final int _EMV_TRANSTYPE_LITE_FLOW = 0xF5;
        public static final int _EMV_TRANSTYPE_UNKNOWN = 0xFF;



    }

    /**
     * Codes 1 to 3 select whether a parameter entry is added, deleted or cleared.
     */
    public static class ParamOper{
        public static final int ADD_PARAM = 1;
        public static final int DELETE_PARAM = 2;
        public static final int CLEAR_PARAM = 3;
    }
}
