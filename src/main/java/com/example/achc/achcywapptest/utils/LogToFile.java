/*
 * Mirrors log calls to Logcat and appends them as lines to a per-second log file under the app's
 * external files directory, all gated by a compile-time switch. init must run before any write,
 * because it sets the shared directory path that writeToFile checks. Each level method passes its
 * tag and message to Log and then to writeToFile with its level letter. With the switch false as
 * shown, the level methods and init's own logging do nothing.
 */
package com.example.achc.achcywapptest.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogToFile {
    /**
     * Constant false, so every public level method skips both Logcat and file output, and init
     * only sets the path.
     */
    public static final boolean DEBUG_FLAG = false;

    private static final char VERBOSE = 'v';
    private static final char DEBUG = 'd';
    private static final char INFO = 'i';
    private static final char WARN = 'w';
    private static final char ERROR = 'e';

    private static String TAG = "LogToFile";

    // 文件路径
    private static String logPath;
    /**
     * Shared by file names and line prefixes. At second resolution, calls in the same second
     * append to one file and the next second starts a new one.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyy-MM-dd_HH-mm-ss", Locale.US);

    public static void init(Context context) {
        logPath = getFilePath(context) + "/Logs";
        if (DEBUG_FLAG) {
            Log.i(TAG, "logPath==" + logPath);
        }
    }

    private static String getFilePath(Context context) {
        String filePath = context.getExternalFilesDir(null).getPath();
        if (DEBUG_FLAG) {
            Log.i(TAG, "filePath=" + filePath);
        }
        return filePath;
    }

    public static void v(String className, String msg) {
        if (DEBUG_FLAG) {
            Log.v(className, msg);
            // The empty-string concatenation turns a null msg into the text null for the file
            // line.
            writeToFile(VERBOSE, className, "" + msg);
        }
    }

    public static void d(String className, String msg) {
        if (DEBUG_FLAG) {
            Log.d(className, msg);
            writeToFile(DEBUG, className, "" + msg);
        }
    }

    public static void i(String className, String msg) {
        if (DEBUG_FLAG) {
            Log.i(className, msg);
            writeToFile(INFO, className, "" + msg);
        }
    }

    public static void w(String className, String msg) {
        if (DEBUG_FLAG) {
            Log.w(className, msg);
            writeToFile(WARN, className, "" + msg);
        }
    }

    public static void e(String className, String msg) {
        if (DEBUG_FLAG) {
            Log.e(className, msg);
            writeToFile(ERROR, className, "" + msg);
        }
    }

    private static void writeToFile(char logType, String tag, String text) {
        if (logPath == null) {
            Log.e(TAG, "logPath == null ，未初始化LogToFile");
            return;
        }
        // 日志文件名带当前时间
        String time = dateFormat.format(new Date());
        String fileName = logPath + "/log_" + time + ".log";
        String log = time + " " + logType + " " + tag
                + " " + text + "\n";
        File dir = new File(logPath);

        if (!dir.exists())
            dir.mkdirs();
        BufferedWriter bufferedWriter = null;
        try {
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(fileName, true)));
            bufferedWriter.write(log);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing flushes the buffered line; without it the text could stay unwritten.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
