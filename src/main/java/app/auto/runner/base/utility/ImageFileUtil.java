/*
 * Reads the first nine bytes of a file and accepts it as an image when they match one of the
 * header checks below. A missing file, a read error or an unmatched header gives false.
 */
package app.auto.runner.base.utility;

import java.io.File;
import java.io.FileInputStream;

/**
 * 根据文件头判断是否为图片（PNG/JPEG/BMP）
 */
public class ImageFileUtil {
    private static boolean checkHeader(String filePath) {
        File f = new File(filePath);
        if (!f.exists()) {
            System.err.println("--- file not exists! ---");
            return false;
        }
        byte[] b = {(byte)0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A, 0x00};
        byte[] buffer = new byte[9];
        try {
            FileInputStream fis = new FileInputStream(f);
            // A file shorter than nine bytes leaves the rest of the buffer at zero. An empty file
            // therefore fails the first-byte test.
            fis.read(buffer, 0, buffer.length);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        buffer[8] = 0;
        // Java bytes are signed, so -1 here is the byte 0xFF. Only these three first-byte values
        // lead on to the finer checks.
        if (buffer[0] == (byte) 0x89 || buffer[0] == -1 || buffer[0] == 0x42) {
            if (buffer[0] == -1 && buffer[1] == -40) {
                return true;
            }
            if ((buffer[0] == -1 || buffer[0] == 0x42) && buffer[1] == 0x4D) {
                return true;
            }
            // Compares bytes 1 to 7 with the same positions of b. Byte 0 was already tested above.
            if (buffer[1] == b[1] &&
                buffer[2] == b[2] &&
                buffer[3] == b[3] &&
                buffer[4] == b[4] &&
                buffer[5] == b[5] &&
                buffer[6] == b[6] &&
                buffer[7] == b[7]) {
                return true;
            }
        }
        return false;
    }

    public static boolean isImage(String filePath) {
        return checkHeader(filePath);
    }
}
