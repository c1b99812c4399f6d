/*
 * Reads a code wrapped in full-width yuan signs from the clipboard, and can clear the clipboard
 * afterwards. getCommand returns an empty string when the clipboard is empty, holds no plain text,
 * or lacks a pair of markers.
 */
package com.galsalia.qbh_mall.utils;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public class CommandUtil {
    public static String getCommand(Context context) {
        String x = "";
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        //检查剪贴板是否有内容
        if (!clipboardManager.hasPrimaryClip()) {
            return "";
        }

        //获取ClipDescription对象
        ClipDescription description = clipboardManager.getPrimaryClipDescription();

        if (description == null) {
            return "";
        }
        //检查剪贴板中文字类型的数据
        if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            // Only the first clip item is read.
            ClipData.Item item = primaryClip.getItemAt(0);
            if (item.getText() != null) {
                String str = item.getText().toString();
                // Takes the text between the first two markers, so abc￥XY12￥def yields XY12; a
                // single marker yields nothing.
                int start = str.indexOf("￥");
                if (start >= 0) {
                    str = str.substring(start + 1);
                    int end = str.indexOf("￥");
                    if (end >= 0) {
                        x = str.substring(0, end);
                        System.out.print(x);
                    }
                }
            }
        }
        return x;
    }


    public static void clearClipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clip = clipboard.getPrimaryClip();
                // Sets the current clip again and then clears the text; any failure is printed and
                // ignored.
                clipboard.setPrimaryClip(clip);
                clipboard.setText(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
