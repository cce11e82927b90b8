// Stand-in for the AndEngine engine (obfuscated names): sequence modifier, runs its modifiers one after another.
package org.andengine.c.a;

public class k extends Tween {
	private final d[] modifiers;
	private int index;

	public k(d... modifiers) {
		super(0);
		this.modifiers = modifiers;
	}

	@Override
	public float onUpdate(float seconds, org.andengine.c.c_2 entity) {
		if (isFinished()) return 0;
		float left = seconds;
		while (index < modifiers.length) {
			left -= modifiers[index].onUpdate(left, entity);
			if (!modifiers[index].isFinished()) break;
			index++;
		}
		if (index >= modifiers.length) finish(entity);
		return seconds - left;
	}

	@Override
	public void c() {
		super.c();
		index = 0;
		for (d m : modifiers) m.c();
	}
}
