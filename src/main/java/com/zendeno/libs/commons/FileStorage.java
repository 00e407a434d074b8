package com.zendeno.libs.commons;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.zendeno.libs.core.WDCore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Files under the app's files dir; paths such as "/profiles/tags/x.json" are relative to it.
 */
public class FileStorage {

    private static File getFile(String path) {
        return new File(WDCore.getInstance().getFilesDir(), path);
    }

    public static boolean fileExists(String path) {
        return getFile(path).isFile();
    }

    /** @return the file's text, or null when it cannot be read */
    public static String readTextFile(String path) {
        try (InputStream in = new java.io.FileInputStream(getFile(path))) {
            return readStream(in);
        } catch (Exception ex) {
            WDCore.logException(ex);
            return null;
        }
    }

    /** Writes the file, creating its folders. */
    public static boolean writeFile(String path, byte[] data) {
        File file = getFile(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (Exception ex) {
            WDCore.logException(ex);
            return false;
        }
    }

    public static boolean deleteFile(String path) {
        return getFile(path).delete();
    }

    /** @return the names of the files in the folder (empty when it has none) */
    public static ArrayList<String> listFiles(String folder) {
        ArrayList<String> names = new ArrayList<>();
        File[] files = getFile(folder).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    /** @return the content behind the Uri as text, or "" when it cannot be read */
    public static String readContent(Uri uri) {
        try (InputStream in = WDCore.getInstance().getContentResolver().openInputStream(uri)) {
            return in == null ? "" : readStream(in);
        } catch (Exception ex) {
            WDCore.logException(ex);
            return "";
        }
    }

    private static String readStream(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    public static boolean isExternalStorageWritable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** An absolute path on the device, with no characters a file name cannot hold. */
    public static boolean isValidPath(String path) {
        return path != null && path.startsWith("/") && !path.matches(".*[\\\\:*?\"<>|\\x00].*");
    }

    public static void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) WDCore.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
