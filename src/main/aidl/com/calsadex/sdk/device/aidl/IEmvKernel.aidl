package com.calsadex.sdk.device.aidl;

import com.calsadex.sdk.device.aidl.IEmvKernelListener;

interface IEmvKernel {
    void initialize(IEmvKernelListener listener);
    int getTagData(int tag, out byte[] data);
    int preprocess(int mode);
    String getVersion();
    int setTransAmount(long amount);
    int setOtherAmount(long amount);
    int setTransType(byte transType);
    int setAccountTypeSelected(int type);
    int process();
    int isNeedAdvice();
    int isNeedSignature();
    int setForceOnline(int forceOnline);
    int getCardCandidateList(out byte[] cardCandidateList);
    int setCardCandidateListResult(int selectedIndex);
    int setIdCheckResult(int status);
    int setOnlinePinEntered(int status, in byte[] pin, int pinLength);
    int setPinByPassConfirmed(int confirmed);
    int setOnlineResult(int status, in byte[] data, int length);
    int clearAidParam();
    int updateAidParam(int action, in byte[] aidParam);
    int clearCAPKParam();
    int updateCAPKParam(int action, in byte[] capkParam);
    int setTerminalParam(in byte[] param);
    int setCardType(int cardType);
    int addCardBlack(in byte[] cardBlack);
    int addCertBlack(in byte[] certBlack);
    int clearCardBlack();
    int clearCertBlack();
    int processExit();
    int setIssrefResult(int result);
    int setOfflinePinEntered(int status, in byte[] pin, int pinLength);
    int getTransLog(int index, out byte[] log, int logLength);
    int getICCTagData(int tag, out byte[] data);
    int setICCTagData(int tag, in byte[] data);
}
