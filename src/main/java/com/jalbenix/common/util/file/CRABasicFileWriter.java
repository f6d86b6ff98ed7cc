package com.jalbenix.common.util.file;

import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes text files on the local file system.
 */
public class CRABasicFileWriter {

	/**
	 * Writes the content to the given path, replacing any file already there.
	 * @param path path of the file to write
	 * @param content text to write
	 * @throws IOException if the file cannot be written
	 */
	public static void writeFileLocal(String path, StringBuffer content) throws IOException {
		// FileWriter truncates an existing file and encodes with the platform default charset.
		FileWriter fw = new FileWriter(path);
		try {
			fw.write(content.toString());
		} finally {
			// Closing in finally releases the file even when the write throws.
			fw.close();
		}
	}
}
