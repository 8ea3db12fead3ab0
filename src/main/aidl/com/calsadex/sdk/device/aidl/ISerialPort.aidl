package com.calsadex.sdk.device.aidl;

interface ISerialPort {
    int set_options(int fd, int baudrate, int databit, int check, int stopbit);
    int open(String name, int baudrate);
    int serial_open(int port);
    int serial_recv(int fd, out byte[] data, int timeout, int length);
    int serial_send(int fd, in byte[] data, int timeout);
    int serial_close(int fd);
    int cancel(int fd);
}
