// Stand-in for the AndEngine engine (obfuscated names): base game activity (engine, resources, scene, touches).
package org.andengine.e.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

/**
 * Activity that builds the engine, resources and scene in one synchronous run inside onCreate and
 * shows a plain View. AndEngine instead creates them through callback-driven steps on an OpenGL
 * render surface view.
 */
public abstract class g extends Activity {
	public org.andengine.b.a_2 engine;
	protected View renderView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		renderView = new View(this);
		renderView.setOnTouchListener((view, event) -> onRenderViewTouch(event));
		engine = onCreateEngine();
		onCreateResources();
		org.andengine.c.d.e scene = onCreateScene();
		engine.setScene(scene);
		onSetContentView();
	}

	protected void onSetContentView() { setContentView(renderView); }

	@Override
	protected void onResume() {
		super.onResume();
		engine.start();
	}

	@Override
	protected void onPause() {
		engine.stop();
		super.onPause();
	}

	protected abstract org.andengine.b.a_2 onCreateEngine();

	protected abstract void onCreateResources();

	protected abstract org.andengine.c.d.e onCreateScene();

	public org.andengine.opengl.d.e M() { return getVertexBufferObjectManager(); }

	public org.andengine.opengl.d.e getVertexBufferObjectManager() { return engine.getVertexBufferObjectManager(); }

	public org.andengine.opengl.texture.TextureManager N() { return getTextureManager(); }

	public org.andengine.opengl.texture.TextureManager getTextureManager() { return engine.getTextureManager(); }

	public org.andengine.audio.sound.SoundManager getSoundManager() { return engine.getSoundManager(); }

	public void a(Runnable runnable) { runOnUpdateThread(runnable); }

	public void runOnUpdateThread(Runnable runnable) { engine.runOnUpdateThread(runnable); }

	// view pixels -> camera coordinates (identity while the view has no size)
	private boolean onRenderViewTouch(MotionEvent event) {
		int action = event.getActionMasked();
		if (action > MotionEvent.ACTION_MOVE) return false;
		float x = event.getX(), y = event.getY();
		org.andengine.b.a.a_2 camera = engine.getCamera();
		if (renderView.getWidth() > 0 && renderView.getHeight() > 0) {
			x = x * camera.getWidth() / renderView.getWidth();
			y = y * camera.getHeight() / renderView.getHeight();
		}
		engine.onTouch(x, y, action);
		return true;
	}
}
