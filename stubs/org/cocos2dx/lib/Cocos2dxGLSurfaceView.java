// Stand-in for the cocos2d-x engine's GL view (org.cocos2dx.lib), which is served by no registry.
// It renders nothing and has no GL thread, so queued events run on the UI thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    private static Cocos2dxGLSurfaceView mInstance;

    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        mInstance = this;
    }

    public static Cocos2dxGLSurfaceView getInstance() {
        return mInstance;
    }

    @Override
    public void queueEvent(Runnable r) {
        // This never calls super. GLSurfaceView's own queueEvent hands r to a render thread, which
        // this stub never starts.
        new Handler(Looper.getMainLooper()).post(r);
    }
}
