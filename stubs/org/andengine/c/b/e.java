// Stand-in for the AndEngine engine (obfuscated names): sprite particle system, an entity that emits one sprite per particle.
package org.andengine.c.b;

import java.util.ArrayList;
import java.util.Random;

public class e extends org.andengine.c.a_2 {
	private final org.andengine.c.b.a.d emitter;
	private final float rateMin, rateMax;
	private final int max;
	private final org.andengine.opengl.c.c.b region;
	private final org.andengine.opengl.d.e vbo;
	private final Random random = new Random();
	private final ArrayList<org.andengine.c.f.e> particles = new ArrayList<>();
	private final ArrayList<float[]> ages = new ArrayList<>();
	private float due, lifetime = 1, velocityX, velocityY;
	private org.andengine.f.d.a from, to;

	// particles per second between rateMin and rateMax, at most max alive at once
	public e(org.andengine.c.b.a.d emitter, float rateMin, float rateMax, int max, org.andengine.opengl.c.c.b region,
			org.andengine.opengl.d.e vbo) {
		this.emitter = emitter;
		this.rateMin = rateMin;
		this.rateMax = rateMax;
		this.max = max;
		this.region = region;
		this.vbo = vbo;
	}

	/** Each particle lives the given seconds, its colour going from one colour to the other. */
	public void a(float lifetime, org.andengine.f.d.a from, org.andengine.f.d.a to) {
		this.lifetime = lifetime;
		this.from = from;
		this.to = to;
	}

	/** Each particle moves at the given speed, in pixels a second. */
	public void b(float velocityX, float velocityY) {
		this.velocityX = velocityX;
		this.velocityY = velocityY;
	}

	public int getParticleCount() {
		return particles.size();
	}

	@Override
	protected void tickSelf(float seconds) {
		for (int i = particles.size() - 1; i >= 0; i--) {
			float age = ages.get(i)[0] += seconds;
			particles.get(i).c(particles.get(i).k() + velocityX * seconds, particles.get(i).m() + velocityY * seconds);
			if (age >= lifetime) {
				particles.remove(i).E();
				ages.remove(i);
			} else if (from != null) {
				float t = age / lifetime;
				particles.get(i).a(mix(from.getRed(), to.getRed(), t), mix(from.getGreen(), to.getGreen(), t), mix(from.getBlue(), to.getBlue(), t));
			}
		}
		due += (rateMin + random.nextFloat() * (rateMax - rateMin)) * seconds;
		for (; due >= 1; due--) {
			if (particles.size() >= max) continue;
			float[] p = emitter.point(random);
			org.andengine.c.f.e particle = new org.andengine.c.f.e(p[0] - region.b() / 2, p[1] - region.c() / 2, region, vbo);
			if (from != null) particle.a(from);
			b(particle);
			particles.add(particle);
			ages.add(new float[1]);
		}
	}

	private static float mix(float a, float b, float t) {
		return a + (b - a) * t;
	}
}
