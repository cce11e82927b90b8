// Stand-in for the AndEngine engine (obfuscated names): engine, ticked on the main looper with a fixed step.
package org.andengine.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class a_2 {
	private static final long TICK_MS = 16;
	/**
	 * Each tick always advances the scene by this fixed step, however late the looper runs it, and
	 * queued runnables run on the main thread; the AndEngine engine runs them on its own update
	 * thread and passes the real time elapsed since the last frame.
	 */
	private static final float TICK_SECONDS = 0.016f;

	private final Context context;
	private final org.andengine.b.a.a_2 camera;
	private final ReentrantLock lock = new ReentrantLock();
	private final org.andengine.opengl.d.e vboManager = new org.andengine.opengl.d.e();
	private final org.andengine.opengl.texture.TextureManager textureManager = new org.andengine.opengl.texture.TextureManager();
	private final org.andengine.audio.sound.SoundManager soundManager = new org.andengine.audio.sound.SoundManager();
	private final org.andengine.audio.music.MusicManager musicManager = new org.andengine.audio.music.MusicManager();
	private final ArrayList<Runnable> queue = new ArrayList<>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = this::tick;
	private org.andengine.c.d.e scene;
	private boolean running;

	public a_2(Context context, org.andengine.b.a.a_2 camera) {
		this.context = context;
		this.camera = camera;
	}

	public ReentrantLock d() { return lock; }

	public org.andengine.audio.music.MusicManager l() { return musicManager; }

	public void b(long ms) {
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		if (vibrator != null) vibrator.vibrate(ms);
	}

	public org.andengine.opengl.d.e getVertexBufferObjectManager() { return vboManager; }

	public org.andengine.opengl.texture.TextureManager getTextureManager() { return textureManager; }

	public org.andengine.audio.sound.SoundManager getSoundManager() { return soundManager; }

	public org.andengine.b.a.a_2 getCamera() { return camera; }

	public org.andengine.c.d.e getScene() { return scene; }

	public void setScene(org.andengine.c.d.e scene) {
		this.scene = scene;
		if (scene != null) scene.setEngine(this);
	}

	public void runOnUpdateThread(Runnable runnable) {
		synchronized (queue) {
			queue.add(runnable);
		}
	}

	public void start() {
		if (running) return;
		running = true;
		handler.postDelayed(tick, TICK_MS);
	}

	public void stop() {
		running = false;
		handler.removeCallbacks(tick);
	}

	// One tick, under the lock: queued runnables, then the scene (update handlers, child scene, entity tree).
	private void tick() {
		if (!running) return;
		lock.lock();
		try {
			ArrayList<Runnable> due;
			synchronized (queue) {
				due = new ArrayList<>(queue);
				queue.clear();
			}
			for (Runnable r : due) r.run();
			if (scene != null) scene.onTick(TICK_SECONDS);
		} finally {
			lock.unlock();
		}
		if (running) handler.postDelayed(tick, TICK_MS);
	}

	// A touch in camera coordinates; action 0 down, 1 up, 2 move.
	public void onTouch(float x, float y, int action) {
		lock.lock();
		try {
			if (scene != null) scene.onSceneTouch(new org.andengine.input.a.a_2(x, y, action));
		} finally {
			lock.unlock();
		}
	}
}
