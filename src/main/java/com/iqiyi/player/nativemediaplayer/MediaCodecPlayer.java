/*
 * Wraps one static Android MediaCodec H.264 decoder that renders decoded frames straight to a
 * Surface. Callers are expected to go through setSurface, createByCodecName, ConfigureMediaCodec
 * and start, then call addSample repeatedly, with flush allowed between calls, and finish with
 * Close. Every public method is synchronized on the class, so the static decoder, buffer arrays,
 * sample offset and last pts are never touched concurrently. Each addSample call queues one input
 * sample and drains at most one output buffer.
 */
package com.iqiyi.player.nativemediaplayer;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

@SuppressLint("NewApi")
public class MediaCodecPlayer
{
	private static final String TAG = "MediaCodecPlayer";
	
	public native void Start();
  	
	/**
	 * Null until createByCodecName succeeds and again after Close; start, flush and Close check
	 * for null, while addSample ends in its catch block and returns -1.
	 */
	private static MediaCodec decoder;
	/**
	 * ConfigureMediaCodec reads this, so it must be set before configuring for frames to be
	 * rendered.
	 */
	private static Surface mSurface;
	static  ByteBuffer[] inputBuffers;
	static ByteBuffer[] outputBuffers;
	private static final String SAMPLE=Environment.getExternalStorageDirectory()+"/2.f4v"; 
	
	/**
	 * Bytes skipped at the front of each sample: 4 when bit 1 of the configure type is set,
	 * otherwise 0.
	 */
	static int mSampleOff = 0;
	/**
	 * Last pts returned by addSample that was neither 0 nor -1; configure and flush reset it to 0
	 * so no pts is corrected against one from before.
	 */
	static int mLastPtsMs = 0;
	static boolean mNeedCorrectPts = false;			//需要校验pts的机型系统BUG
	/**
	 * Passing null while a surface is held closes the decoder first, because the decoder is
	 * rendering to the surface being removed.
	 */
	public static synchronized void setSurface(Surface s){
		if (s==null && mSurface!=null) {
			Log.d(TAG, "setSurface Close s="+s);
			Close();
		}
		mSurface = s;
	}
	public static synchronized boolean Jni_Open(int type)
	{
		Log.d(TAG, "Jni_Open");
		return true;
	}
	static boolean log_flag=false;
	/**
	 * Also turns on addSample debug logging when a marker file exists on external storage. Returns
	 * false if no decoder can be created for the given MIME type.
	 */
	public static synchronized boolean createByCodecName(String codeName)
	{
		//如果 外部存储/puma/puma_debug 存在，则 log_flag 为true
		try {
			File f = new File(Environment.getExternalStorageDirectory()+"/puma/puma_debug");
			boolean exist = f.exists();
			 if (exist) {
				 Log.v("CLog", "puma_debug on sdcard detected");
				 log_flag = true;
			}            
		} catch (Exception e) {
            e.printStackTrace();
        }
		try {
			decoder = MediaCodec.createDecoderByType(codeName);
		} catch (Exception e) {
            Log.e(TAG,"exception catched at createDecoderByType: "+e.getMessage());
			return false;
        }
		return true;
	}
	/**
	 * data holds the SPS in its first spslength bytes and the PPS up to length; for length 30 and
	 * spslength 20, csd-0 gets bytes 0 to 19 and csd-1 bytes 20 to 29. With type 3, bit 1 is set,
	 * so mSampleOff becomes 4.
	 */
	public static synchronized boolean ConfigureMediaCodec(int width, int height, byte[] data, int length, int spslength,int type)
	{

		int ssType = type & 1 ;

		int isOsChanged = (type & 2 ) >> 1;
		Log.d(TAG,"ConfigureMediaCodec 2 width="+width+",height="+height+",data="+data+",length="+length+",spslength="+spslength);
	    try {
			MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
			 ByteBuffer sps = ByteBuffer.wrap(data, 0, spslength);
			 format.setByteBuffer("csd-0", sps);
			 ByteBuffer pps = ByteBuffer.wrap(data, spslength, length-spslength);
			 format.setByteBuffer("csd-1", pps);
			decoder.configure(format, mSurface, null, 0);
			
			
		} catch (Exception e) {
            Log.e(TAG,"exception catched at configure: "+e.getMessage());            
			return false;
        }
		
		if (isOsChanged == 1) {
			mSampleOff = 4;
		} else {
			mSampleOff = 0;
		}
		
		//使用型号和系统名称确认需要对pts校验的机型
		if (Build.MODEL.equals("HUAWEI P6-T00") && Build.MANUFACTURER.equals("HUAWEI")) {
			mNeedCorrectPts=true;
		} else {
			mNeedCorrectPts=false;
		}
		mLastPtsMs=0;
		  
	    return true;
	}
	/**
	 * The buffer arrays are fetched only after decoder.start, because the codec hands them out
	 * once it is running.
	 */
	public static synchronized boolean start()
    {
		Log.d(TAG,"Start");
		if (decoder == null) {
			Log.d(TAG,"Start error");
			return false;
		}
		
		try {
			decoder.start();
			
			inputBuffers = decoder.getInputBuffers();
	        outputBuffers = decoder.getOutputBuffers();
		} catch (Exception e) {
			Log.e(TAG,"exception catched at start: "+e.getMessage());
			return false;
		}
		
		return true;
    }
	/**
	 * Also clears the cached buffers and resets mLastPtsMs, so the next pts is not corrected
	 * against one from before the flush.
	 */
	public static synchronized boolean flush()
    {
        Log.d(TAG,"flush");
		if (decoder == null) {
			Log.d(TAG, "flush error");
			return false;
		}
		
		try {
			decoder.flush();
			{
				for(int i = 0; i < inputBuffers.length; i ++){
					if(inputBuffers[i] != null) {
						inputBuffers[i].clear();
					}
				}
				for(int i = 0; i < outputBuffers.length; i ++){
					if(outputBuffers[i] != null) {
						outputBuffers[i].clear();
					}
				}
			}
			
			mLastPtsMs=0;
		} catch (Exception e) {
			Log.e(TAG,"exception catched at flush: "+e.getMessage());
			return false;
		}
		
		return true;
    }
	/**
	 * Returns true when there is nothing to close. If stop or release throws, release is tried
	 * again and the decoder is still dropped, so a later createByCodecName starts fresh, but false
	 * is returned.
	 */
	public static synchronized boolean Close()
    {
		Log.d(TAG,"Close");
		if (decoder == null) {
			Log.d(TAG,"Close error");
			return true;
		}
		
		try {
			for (int i = 0; inputBuffers != null && i < inputBuffers.length; i++) {
				if (inputBuffers[i] != null) {
					inputBuffers[i].clear();
		        }
		     }
		    for (int i = 0; outputBuffers != null && i < outputBuffers.length; i++) {
		    	if (outputBuffers[i] != null) {
		    		outputBuffers[i].clear();
		    	}
		 	}		
		    inputBuffers = null;
		    outputBuffers = null;
		    decoder.stop();
		    decoder.release();
		} catch (Exception e) {
			Log.e(TAG,"exception catched at close: "+e.getMessage());
			try {
				decoder.release();
			} catch (Exception ignored) {
			}
			decoder = null;
			return false;
		}
		
		decoder = null;
		return true;
	}
	
	private static void log(String s) {
		if (log_flag) {
			Log.d(TAG, s);
		}
	}
	/**
	 * Overwrites one fixed file with buf on each call and returns quietly when external storage is
	 * not mounted; mkdir creates only the last directory of the path.
	 */
	private static void writeFileToSD(byte[] buf){
		String pathName = "/mnt/sdcard/updatestream/";
		String fileName = "file.data";
		String sdStatus = Environment.getExternalStorageState();
		if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			Log.d("TestFile", "SD card is not avaiable/writeable right now.");
			return;
		}
		
		try {           
			File tmpPath = new File(pathName);
			File tmpFile = new File(pathName + fileName);
			if(!tmpPath.exists()) {
				Log.d("TestFile", "Create the path:" + pathName);
				tmpPath.mkdir();
			}
			if(!tmpFile.exists()) {         
				Log.d("TestFile", "Create the file:" + fileName);
				tmpFile.createNewFile();
			}
			FileOutputStream out = new FileOutputStream(tmpFile);
			out.write(buf);
			out.close();
		} catch(Exception e) { 
			Log.e("TestFile", "Error on writeFilToSD.");
			e.printStackTrace();
		}
    }
	
	/**
	 * Returns the pts of the frame drained in this call. It returns -1 when no input buffer was
	 * free within 10 ms or something threw, and 0 when no frame came out or the output carried the
	 * end-of-stream flag.
	 */
	public static synchronized int addSample(byte[] data, int length, int pts) {
		
		int generatePts = 0;
		
		boolean bEnd = false;
		log("addSample length=" + length + ",pts=" + pts + ",data.length=" + data.length);
		for (int i = 0; i < 5 ; i ++){
			log("addSample data[" +i+"] = "+ data[i]);
		}
		try {
			
			int inIndex = decoder.dequeueInputBuffer(10*1000);
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			if (inIndex >= 0) {
				ByteBuffer buffer =  inputBuffers[inIndex];
				buffer.clear();
				
				int len = length - mSampleOff;
				byte[] head = {0,0,0,1};
				// a 3-byte start code is written as a 4-byte one unless a sample offset is used
				if (data[0] == 0 && data[1] == 0 && data[2] == 1) {
					// Example with mSampleOff 0 and length 10: the four header bytes plus bytes 3
					// to 9 are written, so position 11 is the queued size.
					if (mSampleOff <= 0) {
						buffer.put(head, 0, head.length);
					}
					buffer.put(data, 3, length -3);
				} else {
					// With mSampleOff 4 and length 100, this copies bytes 4 to 99, which is 96
					// bytes.
					buffer.put(data, mSampleOff, len);
				}
				// 0x18 at byte 4 marks the end of the stream
				if ( data[4] == 0x18 ){
					decoder.queueInputBuffer(inIndex, 0,  0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);   
				}else{
					decoder.queueInputBuffer(inIndex, 0,  buffer.position(), pts, 0); 
				}
				
			} else {
				bEnd = true;
			}
			
			// Output is drained separately from input, so a frame returned here may belong to an
			// earlier sample.
			int  outIndex = decoder.dequeueOutputBuffer(info, 10*1000);
		    switch (outIndex) {
		    case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
		        break;
		    case MediaCodec.INFO_TRY_AGAIN_LATER:
		        break;
		    case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:{
		    	// The cached array is refreshed so that later output indices match the codec's new
		    	// buffer set.
		    	outputBuffers = decoder.getOutputBuffers();
				break;
		    	}
		    default:
		        decoder.releaseOutputBuffer(outIndex, true);
		        break;
		    }		
		    
		    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) == 0) {
		    	if (bEnd) {
		    		generatePts=-1;
		    	} else {
		    		generatePts = (int)info.presentationTimeUs;
		    	}
			    // Example: with a last pts of 40000 and a new one of 40600, the gap of 600 exceeds
			    // 500, so 40000 is returned again.
			    if ( mNeedCorrectPts && mLastPtsMs != 0 && (generatePts - mLastPtsMs) > 500 ) {
			    	generatePts = mLastPtsMs;
			    }
			    if (generatePts != 0 && generatePts != -1) {
			    	mLastPtsMs = generatePts;
			    }
		    }
		} catch (Exception e) {
			Log.e(TAG,"exception catched at addSample: "+e.getMessage());
			generatePts = -1;
		}
		return generatePts;
	}
	
}
