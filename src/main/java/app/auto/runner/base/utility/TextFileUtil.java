/*
 * Writes a string followed by CRLF as the whole content of a file, creating missing directories
 * first. saveText splits a full path into a directory and a name for writeFile. writeFile then
 * calls recreateFile, which deletes the file and creates it empty before the write at offset 0, so
 * no earlier content survives. Exceptions in writeFile and makeRootDirectory are swallowed
 * silently.
 */
package app.auto.runner.base.utility;

import app.auto.AndroidInstance;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class TextFileUtil extends AndroidInstance {

	public static void saveText(String info, String path) {
		new File(path).getParentFile().mkdirs();
		if (!new File(path).exists()) {
			try {
				new File(path).createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		writeFile(info, new File(path).getParent(), new File(path).getName());
	}

	public static void writeFile(String str, String filepath, String filename) {
		// Deleting first matters, because a write at offset 0 alone would leave the tail of a
		// longer old file in place.
		recreateFile(filepath, filename);
		String filePath = filepath + "/" + filename;
		String info = str + "\r\n";
		RandomAccessFile rf = null;
		try {
			File file = new File(filePath); // 文件
			if (!file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			rf = new RandomAccessFile(file, "rw");
			rf.seek(0);
			// getBytes encodes with the platform default charset.
			rf.write(info.getBytes());
			rf.close();
		} catch (Exception e) {
		}
	}

	public static File recreateFile(String filepath, String filename) {
		makeRootDirectory(filepath);
		File fileFromDir = null;
		try {
			fileFromDir = new File(filepath + "/" + filename);
			if (fileFromDir.exists()) {
				fileFromDir.delete();
			}
			if (!fileFromDir.exists()) {
				fileFromDir.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileFromDir;
	}

	public static void makeRootDirectory(String filePath) {
		File file = null;
		try {
			file = new File(filePath);
			if (!file.exists()) {
				file.mkdirs();
			}
		} catch (Exception e) {
		}
	}
}
