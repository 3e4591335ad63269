/*
 * Application subclass whose onCreate sets up process-wide state in a fixed order. It checks
 * whether the build is debuggable, enables logging, gives the toast and preferences helpers the
 * application context, and loads the config XML. It then initialises the request dispatcher and
 * finally runs initUmeng.
 */
package com.lanlevio.yjsh;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.lanlevio.prefs.PrefsHelper;
import com.lanlevio.toast.ToastHelper;
import com.lanlevio.http.core.RequestDispatcher;
import com.lanlevio.yjframecom.yiji.frame.app.util.XmlConfigInjector;
import com.lanlevio.yjframelog.LogSwitch;
import com.lanlevio.yjsh.config.Variables;

public class AppContext extends Application {
    public static boolean debuggable;

    private void initUmeng() {
        com.c.a.b_2.a(false);
        com.c.a.a_2.a(getApplicationContext(), Variables.UMENG_CHANNEL);
    }

    private void initLog() {
        // Turns logging on regardless of the debuggable result, setting every level bit.
        LogSwitch.setLogEnabled(true);
    }

    private void initLibraries() {
        ToastHelper.setAppContext(getApplicationContext());
        PrefsHelper.setAppContext(getApplicationContext());
    }

    private void initConfig() {
        if (AppContext.debuggable) {
            XmlConfigInjector.inject(this, "config_release", null);
        } else {
            XmlConfigInjector.inject(this, "config_release", null);
        }
    }

    private void checkDebuggable() {
        // Reads FLAG_DEBUGGABLE from the application info. This must run before initConfig, which
        // reads the result.
        AppContext.debuggable = (getApplicationContext().getApplicationInfo().flags &
                ApplicationInfo.FLAG_DEBUGGABLE) == ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        checkDebuggable();
        initLog();
        initLibraries();
        initConfig();

        RequestDispatcher.init(getApplicationContext());
        initUmeng();
    }
}
