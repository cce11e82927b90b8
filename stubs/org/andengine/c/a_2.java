// Stand-in for the AndEngine engine (obfuscated names): entity (layer and base of every shape).
package org.andengine.c;

import java.util.ArrayList;

public class a_2 implements c_2 {
	private a_2 parent;
	private final ArrayList<c_2> children = new ArrayList<>();
	private final ArrayList<org.andengine.b.b.c.b> handlers = new ArrayList<>();
	private final ArrayList<org.andengine.c.a.d> modifiers = new ArrayList<>();
	private float x, y, scaleX = 1, scaleY = 1, rotation, alpha = 1, red = 1, green = 1, blue = 1;
	protected float mWidth, mHeight, mScaleCenterX = Float.NaN;
	private boolean visible = true, disposed;

	public a_2() {
	}

	protected a_2(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		mWidth = width;
		mHeight = height;
	}

	// children, in attach order
	public c_2 a(int index) { return children.get(index); }

	public int getChildCount() { return children.size(); }

	/**
	 * Unlike AndEngine, whose attachChild throws IllegalStateException when the child already has
	 * a parent, this stub quietly detaches the child from its old parent and attaches it here.
	 */
	public void b(c_2 child) {
		if (child instanceof a_2) {
			a_2 e = (a_2) child;
			if (e.parent != null) e.parent.c(e);
			e.parent = this;
		}
		children.add(child);
	}

	public boolean c(c_2 child) {
		if (!children.remove(child)) return false;
		if (child instanceof a_2) ((a_2) child).parent = null;
		return true;
	}

	public void u() {
		for (c_2 child : children) if (child instanceof a_2) ((a_2) child).parent = null;
		children.clear();
	}

	public void E() {
		if (parent != null) parent.c(this);
		disposed = true;
	}

	public boolean isDisposed() { return disposed; }

	// geometry and looks
	public void a(boolean visible) { this.visible = visible; }

	public boolean g() { return visible; }

	public void b(float x) { this.x = x; }

	public void c(float y) { this.y = y; }

	public void c(float x, float y) { this.x = x; this.y = y; }

	public float k() { return x; }

	public float m() { return y; }

	public float c() { return mWidth; }

	public float d() { return mHeight; }

	public void f(float scale) { scaleX = scale; scaleY = scale; }

	protected void setScaleY(float scale) { scaleY = scale; }

	public void setRotation(float rotation) { this.rotation = rotation; }

	public void h(float alpha) { this.alpha = alpha; }

	public void a(float red, float green, float blue) {
		this.red = red;
		this.green = green;
		this.blue = blue;
	}

	public void a(org.andengine.f.d.a color) { a(color.getRed(), color.getGreen(), color.getBlue()); }

	// modifiers and update handlers, run by onTick
	public void a(org.andengine.c.a.d modifier) { modifiers.add(modifier); }

	public void w() { modifiers.clear(); }

	public void a(org.andengine.b.b.c.b handler) { handlers.add(handler); }

	public void v() { handlers.clear(); }

	// scene-level registrations go up the tree to the scene's root
	public void a(org.andengine.c.d.d area) { if (parent != null) parent.a(area); }

	public void b(org.andengine.c.d.d area) { if (parent != null) parent.b(area); }

	public void G() { if (parent != null) parent.G(); }

	public void a(org.andengine.c.d.e childScene) { if (parent != null) parent.a(childScene); }

	public void F() { if (parent != null) parent.F(); }

	public boolean a(org.andengine.input.a.a_2 event, float localX, float localY) { return false; }

	// One engine tick: own update, update handlers, entity modifiers, then children.
	public void onTick(float seconds) {
		// AndEngine updates entity modifiers before update handlers, but this stub runs handlers
		// first, so a handler sees values from before this tick's modifiers.
		tickSelf(seconds);
		for (org.andengine.b.b.c.b h : new ArrayList<>(handlers)) {
			if (!handlers.contains(h)) continue;
			h.onTick(seconds);
			// AndEngine leaves a finished timer in its handler list, but this stub unregisters it,
			// so a later reset b() does nothing unless it is registered again.
			if (h.isDone()) handlers.remove(h);
		}
		for (org.andengine.c.a.d m : new ArrayList<>(modifiers)) {
			if (!modifiers.contains(m)) continue;
			m.onUpdate(seconds, this);
			if (m.isFinished() && m.isAutoUnregister()) modifiers.remove(m);
		}
		for (c_2 child : new ArrayList<>(children))
			if (child instanceof a_2 && ((a_2) child).parent == this) ((a_2) child).onTick(seconds);
	}

	protected void tickSelf(float seconds) {
	}

	// Scene point -> local point (unscaled, 0..width/0..height); null when a scale is 0. Rotation is ignored.
	public float[] sceneToLocal(float sceneX, float sceneY) {
		float px = sceneX, py = sceneY;
		if (parent != null) {
			float[] p = parent.sceneToLocal(sceneX, sceneY);
			if (p == null) return null;
			px = p[0];
			py = p[1];
		}
		if (scaleX == 0 || scaleY == 0) return null;
		float cx = centerX(), cy = mHeight / 2;
		return new float[] { cx + (px - x - cx) / scaleX, cy + (py - y - cy) / scaleY };
	}

	// Whether a scene point falls on the entity (0..width, 0..height in its local coordinates).
	public boolean contains(float sceneX, float sceneY) {
		float[] p = sceneToLocal(sceneX, sceneY);
		return p != null && p[0] >= 0 && p[0] <= c() && p[1] >= 0 && p[1] <= d();
	}

	protected float[] localToScene(float localX, float localY) {
		float cx = centerX(), cy = mHeight / 2;
		float px = x + cx + (localX - cx) * scaleX, py = y + cy + (localY - cy) * scaleY;
		return parent == null ? new float[] { px, py } : parent.localToScene(px, py);
	}

	private float centerX() { return Float.isNaN(mScaleCenterX) ? mWidth / 2 : mScaleCenterX; }
}
