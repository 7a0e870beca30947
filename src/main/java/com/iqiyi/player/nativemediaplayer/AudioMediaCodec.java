/*
 * Drives one Android MediaCodec audio decoder through static methods and passes decoded output to
 * callers through a shared stack. Calls go createByCodecName, then ConfigureMediaCodec, then
 * start, then any number of addSample calls. Each addSample feeds one compressed sample and drains
 * at most one output buffer into the stack that getPCM pops. flush empties both the codec and the
 * stack, and Close stops and releases the codec and drops the stack. All state is static, so the
 * class holds one decoder at a time.
 */
package com.iqiyi.player.nativemediaplayer;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;

@SuppressLint("NewApi") public class AudioMediaCodec {
	
    private static final String TAG = "AudioMediaCodec";
    private static MediaCodec decoder;
    /**
     * Dequeue timeout in microseconds, the unit MediaCodec expects, so each wait in addSample
     * lasts at most 10 ms.
     */
    static final long kTimeOutUs = 10000;
    /**
     * These arrays are cached by start and indexed by the buffer indices MediaCodec returns.
     * addSample refreshes outputBuffers when it sees INFO_OUTPUT_BUFFERS_CHANGED.
     */
    static ByteBuffer[] inputBuffers;
    static ByteBuffer[] outputBuffers;
    private static final String SAMPLE = android.os.Environment.getExternalStorageDirectory()
            + "/updatestream/st_300k.flv";
    /**
     * Decoded output waiting for getPCM. It is guarded by the class lock, which getPCM, setPCM and
     * the block in Close all take.
     */
    static Stack<PCMData> MPcmData = null;
    static boolean log_flag = true;
    public native void Start();

    public static boolean Jni_Open(int iRet){
    	Log.d(TAG,"Jni_Open");
    	return true;
    }
    /**
     * srt goes to createDecoderByType, so it must be a MIME type, and any failure is rethrown
     * unchecked through sneakyThrow. Each call replaces the PCM stack with a new empty one.
     */
    public static boolean createByCodecName(String srt)
    {
    	try {
    		Log.d(TAG,"createByCodecName str="+srt);
    		decoder = MediaCodec.createDecoderByType(srt);
    		MPcmData = new ArrayStack<PCMData>();
    		return true;
    	} catch (Throwable e) {
    		throw sneakyThrow(e);
    	}
    }
	/**
	 * Needs createByCodecName to have run first, since decoder is used without a null check, and
	 * must come before start. The first csd_len bytes of csd0 become the csd-0 entry; a csd_len of
	 * zero or less leaves it unset.
	 */
	public static boolean ConfigureMediaCodec(int sample_rate,int channel_count,byte[] csd0,int csd_len,String srt)
    {
    	Log.d(TAG,"ConfigureMediaCodec sample_rate="+sample_rate+",channel_count="+channel_count+",length="+csd_len+",decoderByType="+srt);
    	MediaFormat mediaformat = MediaFormat.createAudioFormat(srt,sample_rate,channel_count);
        if(csd_len > 0)
        {
	        byte[] hex= csd0; 
	        ByteBuffer unitInfo = ByteBuffer.wrap(hex, 0, csd_len);
	        mediaformat.setByteBuffer("csd-0", unitInfo );
        }
        decoder.configure(mediaformat, null, null, 0);
        return true;
    }

    public static boolean start(){
    	Log.d(TAG,"Start");
    	if(decoder == null){
    		Log.d(TAG,"Start error");
    		return false;
    	}
    	decoder.start();
        inputBuffers = decoder.getInputBuffers();
        outputBuffers = decoder.getOutputBuffers();
        return true;
    }
    
    public static boolean flush(){
    	if(decoder == null){
    		Log.d(TAG,"flush error");
    		return false;
    	}
    	// Discards everything queued in the codec. The cached buffers are cleared and the PCM
    	// stack emptied as well, so no output from before the flush reaches getPCM.
    	decoder.flush(); 
    	for (int i = 0; i < inputBuffers.length; i++) {
    		 if(inputBuffers[i] != null){
    			 inputBuffers[i].clear();
    		 }
    	}
    	for (int i = 0; i < outputBuffers.length; i++) {
    		 if(outputBuffers[i] != null){
    			 outputBuffers[i].clear();
    		 }
    	}
    	MPcmData.clear();
    	return true;
    }

    /**
     * Returns true even when no decoder exists, so a second call only logs. The null checks on the
     * arrays cover a decoder that was created but never started.
     */
    public static boolean Close(){
    	Log.d(TAG,"Close");
    	if(decoder == null){
    		Log.d(TAG,"Close error");
    		return true;
    	}
    	for (int i = 0; inputBuffers != null && i < inputBuffers.length; i++) {
			if(inputBuffers[i] != null){
				inputBuffers[i].clear();
			}
    	}
    	for (int i = 0; outputBuffers != null && i < outputBuffers.length; i++) {
			 if(outputBuffers[i] != null){
				 outputBuffers[i].clear();
			 }
    	}
    	inputBuffers = null;
    	outputBuffers = null;
        decoder.stop();
        decoder.release();
    	decoder = null;
    	// The stack is dropped under the same class lock that getPCM and setPCM hold, so neither
    	// sees it half cleared. Afterwards both treat the null stack as nothing to do.
    	synchronized (AudioMediaCodec.class) {
    		MPcmData.clear();
    		MPcmData = null;
    	}
        return true;
    }
    
    
    private static void log(String txt){
    	if(log_flag){
        	Log.d(TAG,txt);
    	}
    }
    
    private static void writeFileToSD(byte[] b){   
    	 String sdStatus = android.os.Environment.getExternalStorageState();   
    	 if(!sdStatus.equals(android.os.Environment.MEDIA_MOUNTED)) {   
    	  Log.d("TestFile", "SD card is not avaiable/writeable right now.");   
    	  return;   
    	 }   
    	 try {   
    	  String pathName="/mnt/sdcard/updatestream/";   
    	  String fileName="file.data";   
    	  File path = new File(pathName);   
    	  File file = new File(pathName + fileName);   
    	  if( !path.exists()) {   
    	   Log.d("TestFile", "Create the path:" + pathName);   
    	   path.mkdir();   
    	  }   
    	  if( !file.exists()) {   
    	   Log.d("TestFile", "Create the file:" + fileName);   
    	   file.createNewFile();   
    	  }   
    	  FileOutputStream fos = new FileOutputStream(file);   
    	  fos.write(b);   
    	  fos.close();   
    	 }   
    	 catch(Exception e) {   
    	  Log.e("TestFile", "Error on writeFilToSD.");   
    	  e.printStackTrace();   
    	 }   
    }
    
    
   /**
    * Returns the most recently pushed PCMData, because the stack is last in, first out. Returns
    * null when the stack is empty or absent.
    */
   public static synchronized Object getPCM(){
	   if(MPcmData != null){
		   return MPcmData.pop();
	   }
	   return null;
   }
   
	private static synchronized void setPCM(ByteBuffer buf,int len){
		if(MPcmData != null){
		   MPcmData.push(new PCMData(buf,len));
		}
	}

    
    /**
     * Performs one decoding step. It queues data as a single input buffer if one frees up within
     * the timeout; otherwise this call does not queue the sample. It then waits once for output.
     * The return value is the dequeueOutputBuffer result: an index of zero or more when output was
     * pushed, or a negative MediaCodec INFO code.
     */
    public static int addSample(byte[] data,int length,int pts)
    {
    	int res = 0;
    	Log.d(TAG,"addSample length="+length);
    	Log.d(TAG,"addSample data="+data[0]+" "+data[1]+" "+data[2]+" "+data[3] + " " +data[4]);
        MediaCodec.BufferInfo BufInfo = new MediaCodec.BufferInfo();
	    int inputBufIndex = decoder.dequeueInputBuffer(kTimeOutUs);
	    Log.d(TAG,"inputBufIndex="+inputBufIndex);
	    if (inputBufIndex >= 0) { 
	    	ByteBuffer dstBuf = inputBuffers[inputBufIndex];
	    	dstBuf.clear();

	    	int sampleSize = length;
	    	dstBuf.put(data, 0, sampleSize);
	    	
	    	// pts is multiplied by 1000 into the microseconds queueInputBuffer takes, so 40
	    	// becomes 40000. The long literal keeps the product from overflowing int for pts above
	    	// 2147483.
	    	decoder.queueInputBuffer(inputBufIndex, 0, sampleSize, pts*1000L, 0);
	    } else {
	    	Log.d(TAG,"inputBufIndex " + inputBufIndex);
	     }

	   res = decoder.dequeueOutputBuffer(BufInfo, kTimeOutUs);
	   Log.d(TAG,"res="+res); 
       if(res >= 0){ 
            int outputBufIndex = res;
            ByteBuffer buf = outputBuffers[outputBufIndex];
            setPCM(buf,BufInfo.size);
            buf.clear();
            decoder.releaseOutputBuffer(outputBufIndex, false); 
            if((BufInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0){
                Log.d(TAG,"saw output EOS."); 
            } 
        } else if(res == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED){ 
            outputBuffers = decoder.getOutputBuffers(); 
            Log.d(TAG,"output buffers have changed.");
        } else if(res == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED){ 
            MediaFormat oformat = decoder.getOutputFormat(); 
            Log.d(TAG,"output format has changed to " + oformat);
        } else { 
            Log.d(TAG,"dequeueOutputBuffer returned " + res);
        }
       return res;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    	throw (T) thrown;
    }

  public interface Stack<T>{
	  public boolean push(T data);
	  public T pop();
	  public boolean isEmpty();
	  public int length();
	  public void clear();
  }
  /**
   * Array-backed stack that starts with 16 slots and, when full, grows by half plus one: 16, then
   * 25, then 38.
   */
  public static class ArrayStack<T> implements Stack<T>{
	  private int size;
	  private Object[] objs;
	  public ArrayStack() {
	   objs = new Object[16];
	   size = 0;
	  }
	  
	  public  boolean isEmpty() {
	   return size == 0;
	  }
	  public  void clear() {
	   for(int i=0; i<size; i++)
	    objs[i] = null;
	   size = 0;
	  }
	  public  int length() {
	   return size;
	  }
	  public  boolean push(T data) {
	   if(size >= objs.length)
	    this.resize();
	   objs[size ++] = data;
	   return true;
	  }

	  private  void resize() {
	   Object[] temp = new Object[objs.length * 3 / 2 + 1];
	   for(int i=0; i<size; i++) {
	    temp[i] = objs[i];
	    objs[i] = null;
	   }
	   objs = temp;
	  }

	  @SuppressWarnings("unchecked")
	  public T pop(){
		  T node = null;
		  if(size != 0)
		   node = (T)this.objs[-- size];
		  return node;
	  }
	 
	  public String toString() {
	   StringBuilder sb = new StringBuilder();
	   sb.append("ArrayStack: [");
	   for(int i=0; i<size; i++) {
	    sb.append(this.objs[i].toString());
	    if(i != size - 1)
	     sb.append(", ");
	   }
	   sb.append("]");
	   return sb.toString();
	  }
  }
}
