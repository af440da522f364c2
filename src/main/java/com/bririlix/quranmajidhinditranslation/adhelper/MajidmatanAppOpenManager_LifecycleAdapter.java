/*
 * Forwards process lifecycle events to the app-open manager, calling its onStart for ON_START and
 * ignoring every other event.
 */
package com.bririlix.quranmajidhinditranslation.adhelper;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MajidmatanAppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final MajidmatanAppOpenManager mReceiver;

    MajidmatanAppOpenManager_LifecycleAdapter(MajidmatanAppOpenManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The catch-all pass is skipped because the manager has no handler for any-event dispatch.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, a named method is approved only once per dispatch, so onStart is not
            // run twice for one event; without a logger the call always goes through.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                mReceiver.onStart();
            }
        }
    }
}
