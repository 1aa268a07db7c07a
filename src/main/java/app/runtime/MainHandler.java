package app.runtime;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
}
