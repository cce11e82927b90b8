// Stand-in for the AndEngine engine (obfuscated names): bitmap source decorator; subclasses draw into a Canvas (never called: nothing is rendered).
package org.andengine.opengl.c.a.a.a.a;

import android.graphics.Canvas;
import android.graphics.Paint;

import org.andengine.opengl.c.a.a.a.d;

public abstract class a implements d {
	protected Paint d = new Paint();
	private final d source;

	public a(d source) {
		this.source = source;
	}

	protected abstract void a(Canvas canvas);

	@Override
	public int getWidth() {
		return source.getWidth();
	}

	@Override
	public int getHeight() {
		return source.getHeight();
	}
}
