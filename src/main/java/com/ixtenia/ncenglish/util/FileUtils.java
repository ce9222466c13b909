/*
 * Zip extraction, recursive deletion, a storage check and renaming of .mp3 files to .eng. unzip
 * keeps each entry inside the canonical destination. deleteDir and clearDirectoryContents call
 * each other to empty a tree before removing folders.
 */
package com.ixtenia.ncenglish.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class FileUtils {

	public static void unzip(File zipFilePath, String unzipDestination)
			throws IOException {
		// The trailing slash lets entry names be appended directly; without it, "out" plus
		// "a/b.txt" would give "outa/b.txt".
		if (!unzipDestination.endsWith("/")) {
			unzipDestination += "/";
		}
		// Every extracted canonical path must start with this prefix. The trailing separator stops
		// a sibling such as "/data/out2" from passing as inside "/data/out".
		String destinationPath = new File(unzipDestination).getCanonicalPath()
				+ File.separator;
		ZipInputStream inputStream = new ZipInputStream(new FileInputStream(
				zipFilePath));
		try {
		ZipEntry entry = null;
		String unzipFilePath = null;
		while ((entry = inputStream.getNextEntry()) != null) {
			unzipFilePath = unzipDestination + entry.getName();
			File file = new File(unzipFilePath);
			// 跳过指向解压目录之外的条目
			if (!file.getCanonicalPath().startsWith(destinationPath)) {
				continue;
			}
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			// 如果是文件夹就先创建一个文件夹
			if (entry.isDirectory()) {
				if (!file.exists()) {
					file.mkdir();
				}
			} else {
				// An existing file is deleted and recreated, so extraction overwrites it.
				if (file.exists()) {
					file.delete();
				}
				file.createNewFile();
				FileOutputStream outputStream = new FileOutputStream(file);
				try {
				byte[] buffer = new byte[1024];
				int len = -1;
				while ((len = inputStream.read(buffer)) > 0) {
					outputStream.write(buffer, 0, len);
				}
				outputStream.flush();
				} finally {
					outputStream.close();
				}
			}
		}
		} finally {
			inputStream.close();
		}
	}

	/**
	 * Empties the tree, then removes the directory itself. Any exception is printed and swallowed,
	 * so callers get no failure signal.
	 */
	public static void deleteDir(String filepath) {
		try {
			clearDirectoryContents(filepath);
			String filePath = filepath.toString();
			java.io.File myFilePath = new java.io.File(filePath);
			myFilePath.delete();

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static boolean isStorageAvailable() {
		// Returns true outright when CommonUtils.isSdkAtLeast(14) holds; only otherwise is the
		// external storage state compared to MEDIA_MOUNTED.
		return CommonUtils.isSdkAtLeast(14)
				|| Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED);
	}

	/**
	 * 删除指定目录下的所有文件及文件夹
	 * 
	 * @param dir
	 *            一个目录的绝对路径
	 * @return true表示目录下的子目录和文件都被删除
	 */
	public static boolean clearDirectoryContents(String dir) {
		// flag becomes true only when a subdirectory is found. A directory holding only files, or
		// a missing path, returns false.
		boolean flag = false;
		File temp = null;
		File dirFile = new File(dir);
		if (dirFile.exists() && dirFile.isDirectory()) {
			String[] filelist = dirFile.list();
			for (int i = 0; i < filelist.length; i++) {
				temp = dir.endsWith(File.separator) ? new File(dir
						+ filelist[i]) : new File(dir + File.separator
						+ filelist[i]);
				if (temp.isFile()) {
					temp.delete();
				}
				if (temp.isDirectory()) {
					clearDirectoryContents(dir + "/" + filelist[i]);// 先删除子文件夹里面的文件
					deleteDir(dir + "/" + filelist[i]);// 再删除空文件夹
					flag = true;
				}
			}
		}
		return flag;
	}

	/**
	 * 删除指定的文件
	 * 
	 * @param fileName
	 *            绝对路径文件名
	 * 
	 * @return true表示文件被删除
	 */
	public static boolean deleteFile(String fileName) {
		// true means only that the path was an existing regular file; the result of delete() is
		// not checked.
		boolean flag = false;
		File file = new File(fileName);
		if (file.isFile() && file.exists()) {
			file.delete();
			flag = true;
		}
		return flag;
	}

	@SuppressLint("DefaultLocale")
	public static void renameMp3ToEng(String dirorfilename) {
		try {
			// For a directory, each direct child ending in .mp3, in any case, becomes the same
			// base name plus .eng (lesson1.MP3 becomes lesson1.eng), unless that target exists.
			// Subfolders are not entered.
			File file = new File(dirorfilename);
			if (file != null && file.isDirectory()) {
				String directory = file.getAbsolutePath();
				File[] fileTotal = file.listFiles();
				for (File f : fileTotal) {
					String orgfileName = f.getName();
					if (orgfileName.toLowerCase(Locale.getDefault()).endsWith(
							".mp3")) {
						String chgfileName = directory
								+ "/"
								+ orgfileName
										.substring(0, orgfileName.length() - 4)
								+ ".eng";
						File engfile = new File(chgfileName);
						if (f.exists() && !engfile.exists()) {
							f.renameTo(engfile);
						}

					}
				}

			} else {
				if (file != null && file.exists()) {
					// For a single path, every case-sensitive ".mp3" in the absolute path becomes
					// ".eng", with no check for an existing target.
					file.renameTo(new File(file.getAbsolutePath().replace(
							".mp3", ".eng")));
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
