package com.calsadex.sdk.device.aidl;

interface INetWrapper {
    int api_NetOpen(int type);
    int api_NetClose();
    int api_NetSetOpt(int opt, in byte[] value, int size);
    int api_NetGetOpt(int opt, out byte[] value, int size);
    int api_NetConnect(in byte[] host, int port, int timeout);
    int api_NetSend(in byte[] data, int offset, int size);
    int api_NetRecv(out byte[] data, int offset, int size);
    int api_NetDisConnect(int socket);
    int api_NetEvent(int timeout);
    int api_ApnDefault(String apn);
}
