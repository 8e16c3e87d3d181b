/*
 * Reads a whole file as UTF-8 text and creates any missing parent directories and an empty file
 * first. A file that cannot be opened yields "", and a read failure yields null. Only CRLF pairs
 * are stripped from the result.
 */
package app.auto.runner.base.utility;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * 读取文本文件
 */
public class FileTextReader {
    /*
      读取指定路径的文本内容，文件不存在时先创建空文件
     */
    private static String readFileContent(String filePath) {
        FileInputStream fis = null;
        File file = new File(filePath);
        try {
            // A bare file name has no parent, so getParentFile() is null. The resulting
            // NullPointerException is caught below, leaving fis null, and "" is returned.
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            if (!file.exists()) {
                //  新建文件
                file.createNewFile();
            }
            fis = new FileInputStream(new File(filePath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fis == null) {
            return "";
        }
        String content;
        try {
            // 设置字节数组大小
            byte[] b = new byte[fis.available()];
            fis.read(b);
            fis.close();
            // 返回读取到的字节流的字符串形式
            content = new String(b, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // 移除 \r\n 换行
        content = content.replace("\r\n", "");
        return content;
    }

    /**
     * 读文本文件
     *
     * @param filePath 文件路径
     */
    public static String readFile(Context context, String filePath) {
        return readFileContent(filePath);
    }
}
