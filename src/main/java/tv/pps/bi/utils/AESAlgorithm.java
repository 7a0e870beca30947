/*
 * Encrypts byte arrays with AES in ECB mode without cipher padding, so doEncrypt first zero-fills
 * the input to a multiple of 16 bytes through construct64Bytes; combineBytes separately joins two
 * arrays.
 */
package tv.pps.bi.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESAlgorithm {

	public static final String TAG  = "AES";
	
	//密钥
	public static final String PASSWORD = "AES_KEY_16_BYTES";
	
	public static byte[] doEncrypt(byte[] bytes){
		Cipher cipher = null;
		byte[] encrytedBytes = null;
		try{
			//创建密码器
			byte[] enCodeFormat = PASSWORD.getBytes();
			// AES accepts only 16, 24 or 32 key bytes, taken here from PASSWORD in the platform
			// default charset.
			SecretKeySpec key = new SecretKeySpec(enCodeFormat, TAG);
			//根据AES/ECB/NoPadding获取实例
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			//用指定的key初始化Cipher对象
			
			cipher.init(Cipher.ENCRYPT_MODE, key);
		}catch(Exception e){
			Log.i(TAG, "Init Exception = " + e.getMessage());
		}

		try{
			//补齐明文长度为16的倍数
			Log.i(TAG, "构建明文长度为16位的倍数");
			// NoPadding rejects input that is not a whole number of 16-byte blocks, hence the zero
			// fill before doFinal.
			encrytedBytes = construct64Bytes(bytes);
			Log.i(TAG, "明文加密");
			//加密
			encrytedBytes = cipher.doFinal(encrytedBytes);
		}catch(Exception e){
			Log.i(TAG, "加密异常，异常信息= " + e.getMessage());
			e.printStackTrace();
		}
		return encrytedBytes;
	}
	
	/**
	 * 构建字符串长度为16位的倍数，
	 * 不足16位的倍数时补0
	 * @param bytes
	 * @return
	 */
	public static byte[] construct64Bytes(byte[] bytes){
		byte[] contentBytes;
		// For example, 20 bytes gives (20/16+1)*16 = 32, so 12 zeros follow the copy; a length
		// already divisible by 16, including 0, returns the same array.
		if(bytes.length % 16 != 0){
			//构建长度为16为倍数的字符数组
			int byteLength = (bytes.length / 16 + 1) * 16;
			contentBytes = new byte[byteLength];
			//多余长度补零
			for(int i = 0; i< contentBytes.length; i++){
				//如果小于原字节数组，则复制原数组
				if(i < bytes.length){
					contentBytes[i] = bytes[i];
				}else{
					contentBytes[i] = 0;
				}
			}
		}else{
			contentBytes = bytes;
		}
		return contentBytes;
	}
	
	/**
	 * 将两个byte数组合并为一个
	 * @param bytes1
	 * @param bytes2
	 * @return
	 */
	public static byte[] combineBytes(byte[] bytes1, byte[] bytes2){
		// bytes1 fills the front and bytes2 the rest, offset by bytes1.length.
		byte[] combinedBytes = new byte[bytes1.length + bytes2.length];
		//合并两个字符数组
		for(int i = 0; i<combinedBytes.length; i++){
			if(i < bytes1.length){
				combinedBytes[i] = bytes1[i];
			}else{
				combinedBytes[i] = bytes2[i - bytes1.length];
			}
		}
		return combinedBytes;
	}
}
