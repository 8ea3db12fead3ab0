package com.calsadex.sdk.device.aidl;

interface IFileSystemWrapper {
    int file_write(int fd, in byte[] data, int size);
    int file_reader(int fd, out byte[] data, int size);
    int file_open(in byte[] path, int size);
    int file_close(int fd);
    String file_write_local(String param);
}
