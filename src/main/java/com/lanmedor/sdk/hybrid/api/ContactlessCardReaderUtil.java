package com.lanmedor.sdk.hybrid.api;

import com.calsadex.sdk.device.card.ContactlessCardReader;
import com.calsadex.sdk.device.impl.ContactlessCardReaderImpl;

/**
 * The terminal's contactless reader (Mifare cards), as SDKManager offers it.
 */
class ContactlessCardReaderUtil {
    /**
     * One minute to wait for a card.
     */
    private static final int CARD_WAIT_MILLIS = 60000;
    private static ContactlessCardReaderUtil instance;

    /**
     * Created lazily, one per process; synchronized so concurrent first calls share one instance.
     */
    static synchronized ContactlessCardReaderUtil getInstance() {
        if (instance == null) {
            instance = new ContactlessCardReaderUtil();
        }
        return instance;
    }

    /**
     * Opens the reader and waits for a card: startCallback() once waiting, foundCallback(uid) with
     * the card's UID in hex, or errorCallback(code) when the reader can't open or no card comes.
     */
    void initContactlessCardReader(DataCallback startCallback, DataCallback foundCallback, DataCallback errorCallback) {
        ContactlessCardReader reader = SDKManager.getContactlessCardReader();
        int ret = reader.open();
        // A negative open result goes to errorCallback, and startCallback is not called.
        if (ret < 0) {
            errorCallback.onDataInserted(ret);
            return;
        }
        startCallback.onDataInserted();
        // Every event other than a found card reports errorCode. Nothing here closes the reader,
        // so closeContactlessCardReader must follow.
        reader.listenForCard(CARD_WAIT_MILLIS, (event, errorCode) -> {
            if (event == ContactlessCardReaderImpl.CONTACTLESS_CARD_EVENT_FOUND_CARD) {
                // The UID is read from the reader again here; it is null when the reader gives
                // none.
                foundCallback.onDataInserted(getCardUID());
            } else {
                errorCallback.onDataInserted(errorCode);
            }
        });
    }

    /**
     * Each call fetches the reader from SDKManager again and returns its code unchanged.
     */
    int writeMifare(int blockIndex, int paddingDirection, byte[] dataBuff) {
        return SDKManager.getContactlessCardReader().writeMifare(blockIndex, paddingDirection, dataBuff);
    }

    int readMifare(int blockIndex, int paddingDirection, byte[] dataBuff) {
        return SDKManager.getContactlessCardReader().readMifare(blockIndex, paddingDirection, dataBuff);
    }

    /**
     * paddingDirection goes to the reader as the key type.
     */
    int verifyPinMifare(int paddingDirection, int blockIndex, byte[] pinBlock) {
        // The order is swapped here: the reader takes blockIndex first, then the key type.
        return SDKManager.getContactlessCardReader().verifyPinMifare(blockIndex, paddingDirection, pinBlock);
    }

    int getContactlessCardReaderStatus() {
        return SDKManager.getContactlessCardReader().getStatus();
    }

    void closeContactlessCardReader() {
        SDKManager.getContactlessCardReader().close();
    }

    /**
     * The UID of the card on the reader in upper-case hex, null when there is none.
     */
    String getCardUID() {
        byte[] uid = SDKManager.getContactlessCardReader().getUid();
        if (uid == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : uid) {
            // %02X gives two digits even for negative bytes: {4, -1} becomes "04FF".
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
