/*
 * Works out where the app keeps its files on external storage: a main directory saved in
 * preferences, and a list of candidate storage volumes. Each volume entry is a path plus an
 * enabled flag. getStorageVolumes picks one of three methods by platform version: per-app external
 * file directories on KitKat or later, only the primary storage on Honeycomb or earlier, and
 * otherwise the output of /proc/mounts. getExternalRoot returns an empty string when storage is
 * not mounted, and that value feeds the primary entry and the mount-point comparison.
 */
package com.ixtenia.ncenglish.util;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.ixtenia.ncenglish.NCEnglishApp;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class StorageUtils {
	/**
	 * 获取主目录
	 */
	public static String getMainDir() {
		// The default is the external storage root plus "/nceapp/", for example "/mnt/sdcard"
		// gives "/mnt/sdcard/nceapp/".
		String defPath = new StringBuilder()//
		.append(Environment.getExternalStorageDirectory().getAbsolutePath())//
		.append("/nceapp/")//
		.toString();
		
        String dir = PrefsHelper.getStringPref("main_dirs", defPath);
        // A saved path is kept only if the helper reports it non-empty and it contains "nceapp".
        // Anything else falls back to the default.
        if (!CommonUtils.isNotEmpty(dir) || dir.indexOf("nceapp") == -1)
        	dir = defPath;
        	
        // The result is written back on every call, so the default is saved on first use and a
        // rejected value is overwritten.
        PrefsHelper.putStringPref("main_dirs", dir);
        
        return dir;
    }

	/**
	 * 获取后缀
	 */
	public static String getDirSuffix(boolean external) {
		return "/nceapp/";
	}
	
	/**
	 * 获取根目录
	 */
	public static String getExternalRoot() {
		// With storage unmounted this gives "", so the primary volume entry becomes just
		// "/nceapp/" and no mount point can equal it.
		return !isExternalMounted() ? "" : Environment.getExternalStorageDirectory().getAbsolutePath();
	}
	
	/**
	 * 是否挂载完毕
	 */
	public static boolean isExternalMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
     * Return the mounted storage directories.
     * @return mountedVolumes
     */
	@SuppressLint("NewApi")
	public static ArrayList<FlagTextPair> getStorageVolumes() {
		BufferedReader bufferedReader = null;
        BufferedInputStream bis = null;
        
		String externalRoot = getExternalRoot();
        ArrayList<FlagTextPair> mountedVolumes = new ArrayList<FlagTextPair>(2);
        
        if (CommonUtils.isKitKatOrLater()) {
            // Index 0 of getExternalFilesDirs is the primary storage; later indexes are secondary
            // volumes and may be null when a volume is unavailable.
            File[] pathsArray = NCEnglishApp.getInstance().getExternalFilesDirs(null);
            if (pathsArray != null) {
            	FlagTextPair pair = new FlagTextPair();
            	// The primary volume is always added first and disabled; it uses the external root
            	// plus the suffix, not the path from the array.
            	pair.enabled = false;
            	pair.text = new StringBuilder()//
            	.append(externalRoot)//
            	.append(getDirSuffix(false))//
            	.toString();
            	mountedVolumes.add(pair);
            	
            	// Only the second array entry is used; any further volumes are left out.
            	if (pathsArray.length > 1 && pathsArray[1] != null) {
            		pair = new FlagTextPair();
            		// This entry is the app-specific directory as returned, with no "/nceapp/"
            		// suffix.
            		pair.text = pathsArray[1].getAbsolutePath();
            		pair.enabled = true;
            		mountedVolumes.add(pair);
            	}
            }
        } else if (CommonUtils.isHoneycombOrEarlier()) {
        	FlagTextPair pair = new FlagTextPair();
        	pair.text = new StringBuilder()//
			.append(Environment.getExternalStorageDirectory().getAbsolutePath())//
        	.append(getDirSuffix(false))//
        	.toString();
        	pair.enabled = true;
			mountedVolumes.add(pair);
        } else {
            Runtime runtime = Runtime.getRuntime();
            HashMap<String, FlagTextPair> foundVolumes = new HashMap<String, FlagTextPair>(2);
            Process process = null;
            try {
                // Reads the kernel mount table through a shell command instead of using a platform
                // API.
                process = runtime.exec("cat /proc/mounts");
                bis = new BufferedInputStream(process.getInputStream());
                bufferedReader = new BufferedReader(new InputStreamReader(bis));
                
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // A line is kept if it mentions fat, fuse or storage, and then dropped if it
                    // contains any of the excluded words below.
                    if (line != null && (line.contains("fat") || line.contains("fuse") || line.contains("storage"))) {
                        if (!line.contains("secure") && !line.contains("asec") && !line.contains("firmware")
                                && !line.contains("shell") && !line.contains("obb") && !line.contains("legacy")
                                && !line.contains("data") && !line.contains("tmpfs")) {
                            // Fields in /proc/mounts are space-separated with the mount point
                            // second. For example, "/dev/fuse /storage/sdcard1 fuse rw" gives
                            // "/storage/sdcard1", which becomes the enabled entry
                            // "/storage/sdcard1/nceapp/".
                            final String[] pArray = line.split(" ");
                            if (pArray != null && pArray.length > 1) {
                            	String volumePath = pArray[1];
                            	FlagTextPair pair = new FlagTextPair();
                            	if (volumePath.equals(externalRoot)) {
                            		pair.enabled = false;
                            		pair.text = new StringBuilder()//
                            		.append(volumePath)//
                            		.append(getDirSuffix(false))//
                            		.toString();
                            	} else {
                            		pair.enabled = true;
                            		pair.text = new StringBuilder()//
                            		.append(volumePath)//
                            		.append(getDirSuffix(true))//
                            		.toString();
                            	}
                                // Entries are keyed by mount point, so repeated lines for one
                                // mount point leave only the last one.
                                foundVolumes.put(volumePath, pair);
                            }
                        }
                    }
                }
            } catch (final IOException e) {
                // Ignore
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (Exception e) {
                        // Ignore
                    }
                }
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (Exception e) {
                        // Ignore
                    }
                }
                if (process != null) {
                    try {
                        process.getErrorStream().close();
                    } catch (Exception e) {
                        // Ignore
                    }
                    process.destroy();
                }
            }
            
            try {
                // HashMap order is unspecified, so in this branch the disabled primary entry need
                // not come first.
                mountedVolumes.addAll(foundVolumes.values());
            } catch (Exception e) {
                // Ignore
            }
        }
        
        // The list can be empty when the mounts command fails or no line matches.
        return mountedVolumes;
    }
}
