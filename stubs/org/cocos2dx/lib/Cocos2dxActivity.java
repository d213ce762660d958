// Stand-in for the cocos2d-x engine activity; no engine or renderer.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import java.util.Vector;

public class Cocos2dxActivity extends Activity {
	protected GLSurfaceView mGLSurfaceView;
	// The GL thread's queue; nothing runs it.
	public final Vector<Runnable> mGLQueue = new Vector<Runnable>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mGLSurfaceView = new GLSurfaceView(this);
		setContentView(mGLSurfaceView);
	}

	public void runOnGLThread(Runnable runnable) {
		mGLQueue.add(runnable);
	}
}
