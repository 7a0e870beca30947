/*
 * Collects hardware facts for the statistics code. getCapbilityForDecodec scans the platform's
 * MediaCodec list for AVC decoders and stores the best profile, the decoder name and a colour
 * format in instance fields. The three getters read those fields lazily, scanning only while a
 * field is still null. Static helpers read the CPU core count, the maximum frequency and the
 * /proc/cpuinfo fields straight from the filesystem, so they need no instance.
 */
package tv.pps.bi.pps;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.regex.Pattern;

import tv.pps.bi.utils.FileUtils;

public class PPSHardwareInfo 
{

	private String TAG = "PPSHardwareInfo";
	/**
	 * The three cached results are filled only by getCapbilityForDecodec. Null means not yet
	 * scanned, or below API 16, where the scan sets nothing.
	 */
	private String media_color = null;
	private String media_profile = null;
	private String media_decode_name = null;
	
	
	/**
	 * 获取支持最高的Profile,例如:AVCProfileHigh
	 * @return: null 或者
	 * 			["AVCProfileMain",
	 * 			"AVCProfileHigh10",
	 * 			"AVCProfileExtended",
	 * 			"AVCProfileBaseline",
	 * 			"AVCProfileHigh)]
	 */
	public String getProfileForCPU()
	{
		// After a scan on API 16 or later, media_profile is never null, so later calls reuse it
		// without scanning again.
		if (media_profile == null)
			getCapbilityForDecodec();
		
		return media_profile;
	}
	
	
	/**
	 * 获取支持的ColorForamt,例如: COLOR_FormatYUV420SemiPlanar
	 * @return:  null 或者
	 * 			[COLOR_FormatYUV420Planar,
	 * 			 COLOR_FormatYUV420PackedPlanar,
	 * 			 COLOR_FormatYUV420SemiPlanar,
	 * 			 COLOR_FormatYUV420Planar,
	 * 			 COLOR_FormatYUV420PackedSemiPlanar,
	 * 			 COLOR_TI_FormatYUV420PackedSemiPlanar,
	 * 			 COLOR_FormatYUV420SemiPlanar]
	 */
	public String getColorFormatForCPU()
	{
		if (media_color == null)
			getCapbilityForDecodec();
		
		return media_color;
	}
	
	
	/**
	 * 获取解码器名称
	 * @return
	 */
	public String getDecoderNameForCPU()
	{
		// media_decode_name is set only when some AVC profile above 0 is found, so on devices
		// without one, every call triggers a full codec scan.
		if (media_decode_name == null)
			getCapbilityForDecodec();
		
		return media_decode_name;
	}
	
	
	/**
	 * 获取解码器支持的信息
	 * Limit: only support android above(include) 4.1 
	 * @return if return -1 means not support hardware decodec
	 */
	public int getCapbilityForDecodec ()
	{
		// -1 is kept below API 16 and whenever the best profile is lower than AVCProfileHigh.
		int ret = -1;

/* Get MediaCodecList information about encoders and decoders */
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			int index = 0;
			// profile holds the highest profile constant seen across all AVC decoders; it starts
			// at 0, below every real profile.
			int profile = 0;
			//get all MediaCodecInfo
			int MediaCodecInfoNum = MediaCodecList.getCodecCount();
			for (index=0; index< MediaCodecInfoNum; index++)
			{
				MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(index);
                // The scan keeps only decoders and skips codecs whose names start with the two
                // listed prefixes.
                if ((!codecInfo.isEncoder()) && (!codecInfo.getName().startsWith("OMX.google")) 
                		&& (!codecInfo.getName().startsWith("OMX.TI.")))
                {
                    for (String  str : codecInfo.getSupportedTypes()) {
                        // Any MIME type containing "avc" is matched, for example video/avc.
                        if (str.contains("avc")) {
                            MediaCodecInfo.CodecCapabilities capabilities = null;
                            try
                            {
                                capabilities = codecInfo.getCapabilitiesForType(str);
                            }catch (Exception e) {e.printStackTrace();continue;}
                            
                            // Each recognised format overwrites media_color, so the last
                            // recognised format of the last AVC decoder scanned is the one kept.
                            for (int color : capabilities.colorFormats) {
                            	String color_str = PPSHardwareInfo.getColorFormat(color);
                            	if (color_str != null && !color_str.equals("COLOR_NULL")) {
                            		media_color = color_str;
                            	}
                            }
                            
                            for (MediaCodecInfo.CodecProfileLevel profileLevel : capabilities.profileLevels) {
                            	getLevel(profileLevel.level);
                            	getProfile(profileLevel.profile);
                            	// Strict greater-than means that on a tie the first decoder to
                            	// reach the top profile keeps the name. For example, profiles 1, 2
                            	// and 8 in turn leave profile=8 and name that decoder.
                            	if (profileLevel.profile > profile) {
                            		media_decode_name = codecInfo.getName();
                            		profile = profileLevel.profile;//AVCProfileHigh == 8
                            	}
                            }
                        }
                    }
                }
			}
			// If no AVC profile was found, profile stays 0, which maps to "AVC_NULL".
			media_profile = PPSHardwareInfo.getProfile(profile);
			// Example: a best profile of AVCProfileHigh10 passes this test (it is at least
			// AVCProfileHigh), so 16 is returned. AVCProfileMain fails it and leaves -1.
			if (profile >= MediaCodecInfo.CodecProfileLevel.AVCProfileHigh)
				ret = 16;
			// "COLOR_NULL" marks that a scan ran but found no recognised format, so
			// getColorFormatForCPU does not rescan.
			if (media_color == null)
				media_color = "COLOR_NULL";
		}		
		return ret;
	}
	
	
	/**
	 * change color int to String
	 * @param color
	 * @return color info
	 */
	private static String getColorFormat(int color)
	{
		// Unmatched values fall through and return "COLOR_NULL", never null.
		String COLOR_str = "COLOR_NULL";
		switch(color){
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatMonochrome: COLOR_str = "COLOR_FormatMonochrome"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format8bitRGB332: COLOR_str = "COLOR_Format8bitRGB332"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format12bitRGB444: COLOR_str = "COLOR_Format12bitRGB444"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitARGB4444: COLOR_str = "COLOR_Format16bitARGB4444"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitARGB1555: COLOR_str = "COLOR_Format16bitARGB1555"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitRGB565: COLOR_str = "COLOR_Format16bitRGB565"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format16bitBGR565: COLOR_str = "COLOR_Format16bitBGR565"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format18bitRGB666: COLOR_str = "COLOR_Format18bitRGB666"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format18bitARGB1665: COLOR_str = "COLOR_Format18bitARGB1665"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format19bitARGB1666: COLOR_str = "COLOR_Format19bitARGB1666"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitRGB888: COLOR_str = "COLOR_Format24bitRGB888"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitBGR888: COLOR_str = "COLOR_Format24bitBGR888"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format24bitARGB1887: COLOR_str = "COLOR_Format24bitARGB1887"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format25bitARGB1888: COLOR_str = "COLOR_Format25bitARGB1888"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format32bitBGRA8888: COLOR_str = "COLOR_Format32bitBGRA8888"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format32bitARGB8888: COLOR_str = "COLOR_Format32bitARGB8888"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411Planar: COLOR_str = "COLOR_FormatYUV411Planar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV411PackedPlanar: COLOR_str = "COLOR_FormatYUV411PackedPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar: COLOR_str = "COLOR_FormatYUV420Planar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar: COLOR_str = "COLOR_FormatYUV420PackedPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar: COLOR_str = "COLOR_FormatYUV420SemiPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422Planar: COLOR_str = "COLOR_FormatYUV422Planar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422PackedPlanar: COLOR_str = "COLOR_FormatYUV422PackedPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422SemiPlanar: COLOR_str = "COLOR_FormatYUV422SemiPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYCbYCr: COLOR_str = "COLOR_FormatYCbYCr"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYCrYCb: COLOR_str = "COLOR_FormatYCrYCb"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatCbYCrY: COLOR_str = "COLOR_FormatCbYCrY"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatCrYCbY: COLOR_str = "COLOR_FormatCrYCbY"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV444Interleaved: COLOR_str = "COLOR_FormatYUV444Interleaved"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatRawBayer8bit: COLOR_str = "COLOR_FormatRawBayer8bit"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatRawBayer10bit: COLOR_str = "COLOR_FormatRawBayer10bit"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatRawBayer8bitcompressed: COLOR_str = "COLOR_FormatRawBayer8bitcompressed"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatL2: COLOR_str = "COLOR_FormatL2"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatL4: COLOR_str = "COLOR_FormatL4"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatL8: COLOR_str = "COLOR_FormatL8"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatL16: COLOR_str = "COLOR_FormatL16"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatL24: COLOR_str = "COLOR_FormatL24"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatL32: COLOR_str = "COLOR_FormatL32"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar: COLOR_str = "COLOR_FormatYUV420PackedSemiPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422PackedSemiPlanar: COLOR_str = "COLOR_FormatYUV422PackedSemiPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format18BitBGR666: COLOR_str = "COLOR_Format18BitBGR666"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format24BitARGB6666: COLOR_str = "COLOR_Format24BitARGB6666"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_Format24BitABGR6666: COLOR_str = "COLOR_Format24BitABGR6666"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_TI_FormatYUV420PackedSemiPlanar: COLOR_str = "COLOR_TI_FormatYUV420PackedSemiPlanar"; break;
		case MediaCodecInfo.CodecCapabilities.COLOR_QCOM_FormatYUV420SemiPlanar: COLOR_str = "COLOR_QCOM_FormatYUV420SemiPlanar"; break;
		}
		return COLOR_str;
	}

	/**
	 * @param profile
	 * @return profile for hard decode
	 */
	private static String getProfile(int profile)
	{
		// Values outside the listed AVC profiles, including the starting 0 from the scan, give
		// "AVC_NULL".
		String str = "AVC_NULL";
		switch(profile) {
		case MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline: str = "AVCProfileBaseline"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCProfileMain: str = "AVCProfileMain"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCProfileExtended: str = "AVCProfileExtended"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh: str = "AVCProfileHigh"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10: str = "AVCProfileHigh10"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422: str = "AVCProfileHigh422"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444: str = "AVCProfileHigh444"; break;
		default:
			break;
		}
		return str;
	}
	
	/**
	 * change level int to String
	 * @param level
	 * @return level info
	 */
	private static String getLevel(int level)
	{
		// An unmatched level is reported with its number, for example "not found(3)".
		String str = "not found(" + level + 
			")";
		switch (level)
		{
		case MediaCodecInfo.CodecProfileLevel.AVCLevel1:
			str = "AVCLevel1"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel1b:
			str = "AVCLevel1b"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel11:
			str = "AVCLevel11"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel12:
			str = "AVCLevel12"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel13:
			str = "AVCLevel13"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel2:
			str = "AVCLevel2"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel21:
			str = "AVCLevel21"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel22:
			str = "AVCLevel22"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel3:
			str = "AVCLevel3"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel31:
			str = "AVCLevel31"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel32:
			str = "AVCLevel32"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel4:
			str = "AVCLevel4"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel41:
			str = "AVCLevel41"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel42:
			str = "AVCLevel42"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel5:
			str = "AVCLevel5"; break;
		case MediaCodecInfo.CodecProfileLevel.AVCLevel51:
			str = "AVCLevel51"; break;
		}

		return str;
	}
	
	
	/**
	 * get cpu cores num
	 * @return default:1 or real num
	 */
    public static String getCPUNumCores() { 
        // The count is returned as a string, with "1" as the fallback.
        String coses = "1";
    	try{
       	   //Private Class to filter 'CPUn'  files 
    	   class CpuFilter implements FileFilter { 
              public boolean accept(File pathname) { 
                 // Pattern.matches must match the whole name, so entries such as cpufreq or
                 // cpuidle are left out, and only a single digit after "cpu" is accepted.
                 if(Pattern.matches("cpu[0-9]", pathname.getName())) { 
              	   return true; 
                 } 
                 return false; 
              } 
           }
              File dir = new File("/sys/devices/system/cpu/"); 
              // listFiles returns null if the directory cannot be listed; the following .length
              // then throws, and the catch returns "1".
              File[] files = dir.listFiles(new CpuFilter()); 
              coses = "" + files.length; 
    	}catch(Exception e){
    	   //Default to return 1 core 
    	   return coses;
    	}
       return coses;
    }    
    
    
    /**
     * get max cpu freq
     * @return default empty or max cpu freq
     */
	public static String getMaxCpuFreq()
	{
		String freq_fp = "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq";
		String freq = "";
		File fp = new File(freq_fp);
		FileInputStream fis = null;
		try {
			// If the file is missing or unreadable, freq stays "" and the method returns an empty
			// string.
			if (fp!=null && fp.exists() && fp.canRead())
			{
				fis = new FileInputStream(fp);
				freq = FileUtils.getStrFromInputstream(fis);
			}
		} catch (IOException e) {
			e.printStackTrace();
			freq = "N/A";
		}

		// The trim removes the trailing newline that the sysfs value normally carries.
		return freq.trim();
	}
	
    
    /**
     * 获取硬件的基本信息:processor,features,hardware
     * @return String[0]:processor
     *         String[1]:features
     *         String[2]:hardware
     */
	public static String[] getTotalHardwareMessage() {
		String file_str = "/proc/cpuinfo";
		FileReader fileReader = null;
		BufferedReader reader = null;
		String str = null;
		// Each slot stays null when /proc/cpuinfo has no matching line or cannot be read.
		String[] ret = new String[3];
		try {
			fileReader = new FileReader(file_str);
			reader = new BufferedReader(fileReader);
			while ((str = reader.readLine()) != null) {
				// This message format: Processor : ...
				if (str.contains("Processor") && str.contains(":")) {
					String[] tokens = str.split(":");
					// Lines with more than one colon give more than two tokens and are skipped.
					// The kept value keeps its leading space, for example " MT8382".
					if (tokens.length == 2) {
						ret[0] = tokens[1];
						// The processor and hardware values are cut to 32 characters and the
						// features value to 50.
						if (ret[0] != null && ret[0].length() > 32) 
							ret[0] = ret[0].substring(0, 32);
					}
				}

				// get strFeatures message
				// This message format: Features : swp half 
				if (str.contains("Features") && str.contains(":")) {
					String[] tokens = str.split(":");
					if (tokens.length == 2) {
						ret[1] = tokens[1];
						if (ret[1] != null && ret[1].length() > 50) 
							ret[1] = ret[1].substring(0, 50);
					}
				}

				// This message format: Hardware : MT8382
				if (str.contains("Hardware") && str.contains(":")) {
					String[] tokens = str.split(":");
					if (tokens.length == 2) {
						ret[2] = tokens[1];
						if (ret[2] != null && ret[2].length() > 32)
							ret[2] = ret[2].substring(0, 32);
					}
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Each reader is closed separately, so a failure to close the BufferedReader is
			// printed and the FileReader is still closed afterwards.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			if (fileReader != null) {
				try {
					fileReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}
}
