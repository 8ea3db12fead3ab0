/*
 * Stand-in for the PEC Mehrana host app's client library (not to be had): the kind of transaction
 * inquiry that SDKManager.txnInquiry passes on. Its values are not visible from the callers.
 */
package com.lanmedor.sdk.mehrana.rahyab.api;

public enum TxnInquiryType {
}
