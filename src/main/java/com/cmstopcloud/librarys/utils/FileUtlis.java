/*
 * Sums file sizes recursively and scales the byte total to the requested unit.
 */
package com.cmstopcloud.librarys.utils;

import java.io.File;

public class FileUtlis {

	/** Size of a file or of a whole folder; unit 1 is B, 2 KB, 3 MB, 4 GB. */
	public static double getFileOrFilesSize(String path, int unit) {
		// The divisor is 1024 to the power unit minus one: unit 1 divides by 1 and unit 3 by
		// 1048576, so a 3145728-byte folder gives 3.0.
		return size(new File(path)) / Math.pow(1024, unit - 1);
	}

	private static long size(File file) {
		File[] files = file.listFiles();
		// listFiles gives null for a path that is not a listable directory, so a plain file counts
		// its own length and a missing path counts 0.
		if (files == null) {
			return file.length();
		}
		long size = 0;
		for (File child : files) {
			size += size(child);
		}
		return size;
	}
}
