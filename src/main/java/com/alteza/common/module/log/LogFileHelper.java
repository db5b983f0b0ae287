/*
 * Manages the .log files in the app's files/log directory. A new file named with the creation
 * timestamp is made when the current one is full or missing, and expired files are deleted at that
 * point. Queued lines are appended to a file, and matching logs can be packed into a cache-dir
 * zip, or one log into a gzip copy, for upload.
 */
package com.alteza.common.module.log;

import com.alteza.common.app.App;
import com.alteza.common.lib.util.CommonUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 日志文件: files/log 下按时间命名 (yyyyMMdd_HHmmssSSS.log), 超过 AppLogManager.maxSizeBytes 另起一个,
 * 超过 AppLogManager.keepDays 天的删除.
 */
public class LogFileHelper {

	private static final String LOG_DIR = "log";
	private static final String LOG_SUFFIX = ".log";
	private static final String GZIP_SUFFIX = "-gzip";

	private static File getLogDir() {
		return new File(App.getInstance().getContext().getFilesDir(), LOG_DIR);
	}

	private static File[] listLogFiles() {
		File[] files = getLogDir().listFiles();
		if (files == null) {
			// A missing or unreadable directory gives an empty array, not null.
			return new File[0];
		}
		List<File> logs = new ArrayList<File>();
		for (File file : files) {
			// The suffix filter leaves out the "-gzip" copies and any other files in the
			// directory.
			if (file.getName().endsWith(LOG_SUFFIX)) {
				logs.add(file);
			}
		}
		return logs.toArray(new File[logs.size()]);
	}

	/**
	 * 今天最新、未写满的日志文件; 没有时返回 null.
	 */
	@SuppressWarnings("unchecked")
	public static File getCurrentLogFile() {
		// The date uses the default time zone, matching the prefix given to names in
		// createLogFile.
		String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
		File[] files = listLogFiles();
		Arrays.sort(files, new FileLastModifiedComparator());
		// The search runs from the end of the sorted array and stops at the first name starting
		// with today's date.
		for (int i = files.length - 1; i >= 0; i--) {
			File file = files[i];
			if (file.getName().startsWith(today)) {
				// Only that first match decides: if it has reached maxSizeBytes, null is returned
				// even when an earlier file from today still has room.
				return file.length() < AppLogManager.maxSizeBytes ? file : null;
			}
		}
		return null;
	}

	/**
	 * 新建日志文件, 先删除过期的; 失败返回 null.
	 */
	public static synchronized File createLogFile() {
		File dir = getLogDir();
		// A directory that cannot be created makes the whole call return null.
		if (!dir.exists() && !dir.mkdirs()) {
			return null;
		}
		// The 24L forces long arithmetic; with keepDays at 7, for example, the cutoff is
		// 604,800,000 ms before now.
		long expireTime = System.currentTimeMillis() - AppLogManager.keepDays * 24L * 60 * 60 * 1000;
		for (File file : listLogFiles()) {
			if (file.lastModified() < expireTime) {
				// The delete result is ignored; a file that cannot be deleted is simply left in
				// place.
				file.delete();
			}
		}
		// The millisecond timestamp keeps two files created in the same second from sharing a
		// name.
		String name = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.CHINA).format(new Date()) + LOG_SUFFIX;
		File file = new File(dir, name);
		try {
			// If the file already exists, createNewFile returns false, and the existing file is
			// still returned.
			file.createNewFile();
		} catch (IOException e) {
			return null;
		}
		return file;
	}

	/**
	 * 取出队列中的日志逐行追加到文件.
	 */
	public static synchronized void writeLogs(File file, Queue<String> logs) throws IOException {
		// The file is opened in append mode with the platform default charset.
		BufferedWriter writer = new BufferedWriter(new FileWriter(file, true));
		try {
			String line;
			// poll empties the queue as lines are written, so a concurrent producer's later lines
			// are written in the same pass.
			while ((line = logs.poll()) != null) {
				writer.write(line);
				writer.write('\n');
			}
			writer.flush();
		} finally {
			CommonUtils.closeQuietly(writer);
		}
	}

	public static String[] getLogFileNames() {
		File[] files = listLogFiles();
		String[] names = new String[files.length];
		for (int i = 0; i < files.length; i++) {
			names[i] = files[i].getName();
		}
		return names;
	}

	/**
	 * 把文件名含 keyword 的日志文件打成 zip (缓存目录下 log_keyword.zip); 没有匹配的文件或失败时返回 null.
	 */
	public static File createUploadFile(String keyword) {
		List<File> matched = new ArrayList<File>();
		for (File file : listLogFiles()) {
			// The keyword is matched anywhere in the file name, so a date prefix selects all of
			// that day's files.
			if (file.getName().contains(keyword)) {
				matched.add(file);
			}
		}
		if (matched.isEmpty()) {
			return null;
		}
		// The zip name depends only on the keyword, so a second call with the same keyword
		// overwrites the earlier zip.
		File zipFile = new File(App.getInstance().getContext().getCacheDir(), "log_" + keyword + ".zip");
		ZipOutputStream out = null;
		try {
			out = new ZipOutputStream(new FileOutputStream(zipFile));
			for (File file : matched) {
				out.putNextEntry(new ZipEntry(file.getName()));
				copy(file, out);
				out.closeEntry();
			}
			// finish writes the zip's central directory; closeQuietly in the finally block then
			// closes the stream.
			out.finish();
		} catch (IOException e) {
			Logger.error(e);
			return null;
		} finally {
			CommonUtils.closeQuietly(out);
		}
		return zipFile;
	}

	/**
	 * 生成上传用的 gzip 副本: 路径 + "-gzip", 上传结束后由 delete 删除.
	 */
	public static void prepareUploadFile(File file) {
		GZIPOutputStream out = null;
		try {
			// The copy sits beside the source with "-gzip" appended to the path, and any earlier
			// copy is overwritten.
			out = new GZIPOutputStream(new FileOutputStream(file.getPath() + GZIP_SUFFIX));
			copy(file, out);
			out.finish();
		} catch (IOException e) {
			Logger.error(e);
		} finally {
			CommonUtils.closeQuietly(out);
		}
	}

	public static boolean delete(String path) {
		// Returns false when the file does not exist or cannot be deleted.
		return new File(path).delete();
	}

	private static void copy(File file, OutputStream out) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			byte[] buf = new byte[8192];
			int n;
			// The loop ends when read returns -1 at end of file.
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
		} finally {
			CommonUtils.closeQuietly(in);
		}
	}
}
