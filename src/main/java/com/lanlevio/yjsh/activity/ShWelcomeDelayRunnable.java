/*
 * Delayed task for ShWelcomeAct that opens the web login and then finishes the splash screen, so
 * Back does not return to it.
 */
package com.lanlevio.yjsh.activity;

class ShWelcomeDelayRunnable implements Runnable {

    final ShWelcomeAct activity;

    ShWelcomeDelayRunnable(ShWelcomeAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.launchLoginWeb();
        activity.finish();
    }

}
