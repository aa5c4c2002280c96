/*
 * A single default uncaught-exception handler. init prepares LogToFile, then installs the handler
 * after remembering whichever handler was there before. On a crash it writes the full stack trace
 * to the log and then passes the exception to that earlier handler, so the earlier crash handling
 * still runs.
 */
package com.example.achc.achcywapptest.utils;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 描述:全局异常捕获，把崩溃信息写入日志文件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "CrashHandler";

    private static CrashHandler instance = new CrashHandler();
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context context) {
        LogToFile.init(context);
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // 避免重复init时把自己当作原处理器，造成递归
        if (current == this) {
            return;
        }
        mDefaultHandler = current;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        StringWriter sw = new StringWriter();
        // Printing into a StringWriter turns the trace, including its causes, into one string for
        // the log.
        e.printStackTrace(new PrintWriter(sw));
        LogToFile.e(TAG, sw.toString());
        if (mDefaultHandler != null) {
            mDefaultHandler.uncaughtException(t, e);
        }
    }
}
