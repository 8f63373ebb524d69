/*
 * File helpers for storage paths: read or write a whole file as UTF-8 text, delete a file or a
 * whole directory tree, and format byte sizes for display.
 */
package com.dalvezo.client4594.uitl;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

/**
 * SD卡文件管理
 */
public class UtilFileManage {

	/**
	 * 读取文件内容，不存在返回null
	 */
	public static String readSDData(String dir, String name) {
		try {
			File file = new File(dir, name);
			if (!file.exists()) {
				return null;
			}
			// The whole file is read into one array whose size is its length cast to int.
			byte[] data = new byte[(int) file.length()];
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			in.readFully(data);
			in.close();
			return new String(data, "UTF-8");
		} catch (Exception e) {
			// Any read error returns null, the same as a missing file, so callers cannot tell the
			// two apart.
			return null;
		}
	}

	public static void writeSDData(String dir, String name, String content) {
		try {
			File path = new File(dir);
			// mkdirs creates any missing parents; the file is then overwritten, not appended to.
			path.mkdirs();
			FileOutputStream out = new FileOutputStream(new File(path, name));
			out.write(content.getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除文件或目录
	 */
	public static void delete(File file) {
		// listFiles returns null for a plain file, so recursion stops there and the file itself is
		// deleted; directories are emptied before being deleted.
		File[] files = file.listFiles();
		if (files != null) {
			for (File f : files) {
				delete(f);
			}
		}
		file.delete();
	}

	/**
	 * 文件大小显示，如 1.23M、456K
	 */
	public static String fileSizeFormat(long size) {
		// At 1048576 bytes or more the size shows in M with two decimals, so 1572864 gives 1.50M;
		// smaller sizes truncate to whole K, so 1500 gives 1K.
		if (size >= 1024 * 1024) {
			return new DecimalFormat("0.00").format(size / 1048576.0) + "M";
		}
		return size / 1024 + "K";
	}
}
