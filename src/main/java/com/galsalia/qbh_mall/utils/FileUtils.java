/*
 * Reads a whole asset file into one string.
 */
package com.galsalia.qbh_mall.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class FileUtils {
    /**
     * 根据路径读取Assets目录下的文件
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String readAssets(Context context, String fileName) {
        try {
            String resultString = "";
            // Both readers close automatically, and the reader uses the platform default charset.
            try (InputStreamReader inputReader = new InputStreamReader(context
                    .getResources().getAssets().open(fileName));
                 BufferedReader bufReader = new BufferedReader(inputReader)) {
                String line = "";
                while ((line = bufReader.readLine()) != null) {
                    // Line breaks are dropped, so lines a and b become ab.
                    resultString += line;
                }
                return resultString;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing file, yields an empty string.
            return "";
        }
    }
}
