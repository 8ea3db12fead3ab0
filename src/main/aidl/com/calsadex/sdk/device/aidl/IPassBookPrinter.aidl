package com.calsadex.sdk.device.aidl;

interface IPassBookPrinter {
    int printer_close();
    int printer_status();
    int printer_open();
    int printer_reset();
    int printer_rejectPaper();
    int printer_get_position(int timeout);
    int printer_print_in_position(int timeout, int length, in byte[] data);
}
