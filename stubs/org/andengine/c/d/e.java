// Stand-in for the AndEngine engine (obfuscated names): scene, with a root entity that shares its registrations.
package org.andengine.c.d;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public class e {
	private final Root root = new Root();
	private final ArrayList<d> areas = new ArrayList<>();
	private final ArrayList<org.andengine.b.b.c.b> handlers = new ArrayList<>();
	private e childScene;
	private d captured;
	private org.andengine.b.a_2 engine;
	private ReentrantLock ownLock;

	public org.andengine.c.c_2 getRoot() { return root; }

	public void a(d area) { areas.add(area); }

	public void b(d area) { areas.remove(area); }

	public void G() { areas.clear(); }

	public void a(org.andengine.b.b.c.b handler) { handlers.add(handler); }

	public void v() { handlers.clear(); }

	public void w() { root.w(); }

	// the engine's lock and vibrator, once the scene is set on an engine
	public ReentrantLock d() {
		if (engine != null) return engine.d();
		if (ownLock == null) ownLock = new ReentrantLock();
		return ownLock;
	}

	public void b(long ms) { if (engine != null) engine.b(ms); }

	// the engine's vertex buffer object manager, once the scene is set on an engine
	public org.andengine.opengl.d.e M() { return engine.getVertexBufferObjectManager(); }

	public void setEngine(org.andengine.b.a_2 engine) { this.engine = engine; }

	// One engine tick: update handlers, the child scene, then the entity tree.
	public void onTick(float seconds) {
		for (org.andengine.b.b.c.b h : new ArrayList<>(handlers)) {
			if (!handlers.contains(h)) continue;
			h.onTick(seconds);
			if (h.isDone()) handlers.remove(h);
		}
		if (childScene != null) childScene.onTick(seconds);
		root.onTick(seconds);
	}

	// Child scene first; then the area that took the DOWN gets MOVE/UP wherever they fall;
	// then the areas under the point, first registered first (the stage menus register their full-screen
	// start area after the arrow buttons). Stops at the first that returns true.
	public boolean onSceneTouch(org.andengine.input.a.a_2 event) {
		if (childScene != null && childScene.onSceneTouch(event)) return true;
		int action = event.e();
		// The area that took the DOWN always gets the later events here; AndEngine's scene binds
		// areas on DOWN only when that is enabled, and it is off by default.
		d held = action == org.andengine.input.a.a_2.ACTION_DOWN ? null : captured;
		if (action != org.andengine.input.a.a_2.ACTION_MOVE) captured = null;
		if (held != null && areas.contains(held) && deliver(held, event, false)) return true;
		ArrayList<d> snapshot = new ArrayList<>(areas);
		for (int i = 0; i < snapshot.size(); i++) {
			d area = snapshot.get(i);
			if (area == held || !areas.contains(area) || !deliver(area, event, true)) continue;
			if (action == org.andengine.input.a.a_2.ACTION_DOWN) captured = area;
			return true;
		}
		return false;
	}

	private static boolean deliver(d area, org.andengine.input.a.a_2 event, boolean mustHit) {
		// A registered area that is not an entity never gets a touch here.
		if (!(area instanceof org.andengine.c.a_2)) return false;
		org.andengine.c.a_2 entity = (org.andengine.c.a_2) area;
		if (entity.isDisposed()) return false;
		if (mustHit && !entity.contains(event.b(), event.c())) return false;
		float[] p = entity.sceneToLocal(event.b(), event.c());
		if (p == null) return false;
		return area.a(event, p[0], p[1]);
	}

	private class Root extends org.andengine.c.a_2 {
		@Override
		public void a(d area) { e.this.a(area); }

		@Override
		public void b(d area) { e.this.b(area); }

		@Override
		public void G() { e.this.G(); }

		@Override
		public void a(org.andengine.b.b.c.b handler) { e.this.a(handler); }

		@Override
		public void v() { e.this.v(); }

		@Override
		public void a(e scene) { childScene = scene; }

		@Override
		public void F() { childScene = null; }
	}
}
