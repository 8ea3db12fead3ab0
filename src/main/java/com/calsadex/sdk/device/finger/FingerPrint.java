package com.calsadex.sdk.device.finger;

import android.graphics.Bitmap;

import com.calsadex.sdk.device.Device;

/**
 * Base type for fingerprint readers; the constructor sets mType to 17, the value this type is
 * registered under.
 */
public abstract class FingerPrint extends Device {

	public FingerPrint() {
		mType = 17;
	}

	/**
	 * 打开指纹
	 * @param port 0为provider
	 * @return
	 *
	 */
	public abstract int open(int port, String path, String sn, FingerPrintListener listener );

	/**
	 * 获取SN
	 * @return
	 *
	 */
	public abstract byte[] getSN();

	/**
	 * 获取指纹流数据
	 * @param timeout
	 * @return
	 *
	 */
	public abstract byte[] getCapture( long timeout );

	/**
	 * 验证指纹
	 * @param timeout 超时时间 0一直等待
	 * @param flag 0异步阻塞
	 * @return
	 *
	 */
	public abstract int verify( int timeout, int flag );

	/**
	 * 获取图像
	 * @param timeout
	 * @param flag 0 位图 1数组
	 * @return
	 *
	 */
	public abstract FingerImage getImage(long timeout, int flag);

	/**
	 * 断开打开指纹设备
	 * @return
	 *
	 */
	public abstract int close();

	/**
	 * 获取关联传感器类型
	 * @return
	 *
	 */
	public abstract int getSensorType( int[] types );

	/**
	 * 录入指纹
	 * @param timeout
	 * @return 如果成功，返回录入指纹的分配ID，如果失败，返回错误码
	 *
	 */
	public abstract int enroll(int timeout, long user_data);

	/**
	 * 匹配指纹
	 * @param fp1
	 * @param fp2
	 * @return
	 *
	 */
	public abstract int match(byte[] fp1, byte[] fp2);

	/**
	 * 取错误提示信息
	 * @param code 错误码
	 * @return
	 *
	 */
	public abstract String getCodeMessage(int code);

	/**
	 * 获取下一个指纹ID
	 * @return
	 *
	 */
	public abstract int getNextId();

	/**
	 * 验证指所有指纹
	 * @param timeout 超时时间 0一直等待
	 * @return 如果成功，返回指纹ID，如果失败，返回错误ID：
	 *
	 */
	public abstract int verifyAll(int timeout);

	/**
	 * 删除指指纹
	 * @param userid 册入返回id
	 * @return
	 *
	 */
	public abstract int deleteFinger(int userid);

	/**
	 * 删除所有指纹
	 * @return
	 *
	 */
	public abstract int deleteAllFingers();

	/**
	 * 获取所有指纹
	 * @return
	 *
	 */
	public abstract int getAllFingers();

	/**
	 * 加载指纹
	 * @param userid 注册的用户id
	 * @return 不成功返回NULL
	 *
	 */
	public abstract byte[] loadFinger(int userid);

	/**
	 * 获取指纹数据
	 * @param userid 注册的用户id
	 * @param flag 0 原文 1密文
	 * @param kektype 加密指纹数据KEK类型
	 * @param parm 当kektype=0时为TMK索引，当> 0时为主密钥索引，当< 0时为密钥ID。
	 * @return  不成功返回NULL
	 *
	 */
	public abstract byte[] getFingerTemplate(int userid, int flag, int kektype, int parm );

	/**
	 * Status codes reported by the reader; PT_STATUS_OK (0) marks success.
	 */
	public static class FingerStatusCode {
		/**
		 * 操作成功
		 */
		public static final int PT_STATUS_OK = 0;
	}

	/**
	 * Holds a captured image: getImage fills mBitmap when flag is 0 and mImgData when flag is 1,
	 * per its documented flag.
	 */
	public static class FingerImage {
		/**
		 * 图像位图
		 */
		public Bitmap mBitmap;
		/**
		 * 图像数据
		 */
		public byte[] mImgData;
	}

	/**
	 * Receives fingerprint events from the device opened by open(); status, requestStatus and msg
	 * come straight from the device side.
	 */
	public interface FingerPrintListener {
		void onFingerPrintCallback(int status, int requestStatus, String msg);
	}

	/**
	 * 保存指纹
	 *
	 * @param fpFinger 指纹数据
	 * @param length   指纹长度
	 */
	public abstract int storeFinger( byte[] fpFinger, int length);
}
