/*
 * Copies each entry named in a directory into a folder resolved under the SD card, one file at a
 * time. copyPPSDataFileToSdCard gets the names from listFile, then passes each source and target
 * path to copyDataFileToSdCard, which prepares the target and streams bytes through a 1 KB buffer.
 * Failed copies are only logged, so the batch result reports whether a listing was obtained.
 */
package tv.pps.bi.pps.uploadlog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import tv.pps.bi.utils.FileUtils;
import tv.pps.bi.utils.Log;

/**
 * 将目录下的文件复制到SDCard的指定目录中
 */
public class PPSData {
	/**
	 * 复制目录下的所有文件到SDCard
	 */
	public static boolean copyPPSDataFileToSdCard(String inputFileDir,
			String outFileDir) 
	{
		if (inputFileDir != null) 
		{
			// A missing directory gives null and reaches the empty-directory log, while an
			// existing empty directory gives a zero-length array and still returns true.
			String[] fileNameList = listFile(inputFileDir);
			if (fileNameList != null) 
			{
				for (int i = 0; i < fileNameList.length; i++) 
				{
					Log.i("pps", inputFileDir + "/" + fileNameList[i] + "复制到"
							+ FileUtils.getFileDirInSDCard(outFileDir) + "/"
							+ fileNameList[i]);

					copyDataFileToSdCard(inputFileDir + "/" + fileNameList[i],
							FileUtils.getFileDirInSDCard(outFileDir) + "/"
									+ fileNameList[i]);
				}
				// True even if every single copy logged an error.
				return true;
			} 
			else 
			{
				Log.i("pps", inputFileDir + "目录为空");
			}
		} 
		else
		{
			Log.i("pps", inputFileDir + "为空");
		}
		return false;
	}

	/**
	 * 文件复制
	 */
	public static void copyDataFileToSdCard(String inputPath,
			String outPutPath) 
	{
		File inputFile = new File(inputPath);
		File outFile = new File(outPutPath);

		String parent = outFile.getParent();

		File parentFile = new File(parent);
		if (parentFile.exists() == false) 
		{
			FileUtils.getFileDir(parent);
		}
		if (outFile.exists() == false) 
		{
			FileUtils.getFilePath(outPutPath);
		}

		FileInputStream inputStream = null;
		FileOutputStream outPutStream = null;
		try 
		{
			inputStream = new FileInputStream(inputFile);
			outPutStream = new FileOutputStream(outFile);
			byte[] buffer = new byte[1024];
			int temp = 0;
			// Only the temp bytes actually read are written, so a 2500-byte file copies as 1024,
			// 1024, then 452 bytes.
			while ((temp = inputStream.read(buffer)) != -1) 
			{
				outPutStream.write(buffer, 0, temp);
			}

		} catch (FileNotFoundException e1) 
		{
			Log.i("pps", "文件读取异常,异常信息 = " + e1.getMessage());
			e1.printStackTrace();
		} catch (IOException e2) 
		{
			Log.i("pps", "文件读取异常,异常信息 = " + e2.getMessage());
			e2.printStackTrace();
		} finally 
		{
			try 
			{
				// Either stream may be null if opening failed before or at it.
				if (inputStream != null) 
				{
					inputStream.close();
				}
				if (outPutStream != null) 
				{
					outPutStream.close();
				}
			} catch (IOException e) 
			{
				Log.i("pps", "文件关闭异常,异常信息 = " + e.getMessage());
				e.printStackTrace();
			}

		}
	}

	/**
	 * 获取目录下的文件列表
	 * 
	 * @param inputFileDir
	 *            目录
	 * @return 文件列表 String[]
	 */
	public static String[] listFile(String inputFileDir) 
	{
		String[] fileNameList = null;
		if (inputFileDir != null) 
		{
			File ppsDataFileDir = new File(inputFileDir);
			if (ppsDataFileDir.exists()) 
			{
				fileNameList = ppsDataFileDir.list();
			}
		}
		return fileNameList;
	}
}
