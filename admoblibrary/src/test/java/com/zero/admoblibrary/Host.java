/*
 * Implements the listener interface the executors report to. Each callback becomes a short string
 * in events, so a test can check the whole sequence with one list comparison. Native batches are
 * also kept in natives, and the last error code in error.
 */
package com.zero.admoblibrary;

import android.os.HandlerThread;
import android.os.Looper;

import com.zero.common.bean.TAdErrorCode;
import com.zero.common.bean.TAdNativeInfo;
import com.zero.common.interfacz.AllianceListener;
import com.zero.common.utils.AdmobInitUtil;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The host's side in the tests: records the events that an executor reports. */
public class Host implements AllianceListener {

    public final List<String> events = new ArrayList<>();
    public final List<TAdNativeInfo> natives = new ArrayList<>();
    public TAdErrorCode error;

    /** Lets the executors' worker thread, then the main looper, run until they have nothing left. */
    public static void idle() {
        HandlerThread worker = AdmobInitUtil.getHanderThread();
        // getLooper gives null for a HandlerThread that is not alive, so the worker is drained
        // only once it has been started.
        if (worker.isAlive()) {
            shadowOf(worker.getLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void onAllianceLoad() {
        events.add("loaded");
    }

    @Override
    public void onAllianceLoad(List<TAdNativeInfo> loaded) {
        // Replaced rather than appended, so natives holds only the latest batch; the event records
        // its size, for example "loaded 2".
        natives.clear();
        natives.addAll(loaded);
        events.add("loaded " + loaded.size());
    }

    @Override
    public void onAllianceError(TAdErrorCode errorCode) {
        error = errorCode;
        events.add("error " + errorCode.getErrorCode());
    }

    @Override
    public void onShow() {
        events.add("impression");
    }

    @Override
    public void onClicked() {
        events.add("clicked");
    }

    @Override
    public void onClosed() {
        events.add("closed");
    }

    @Override
    public void onRewarded() {
        events.add("rewarded");
    }
}
