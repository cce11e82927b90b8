package com.garvobex.tanks.playtank.battle;

// The sparks over a star of the win panel: the engine's sprite particle system, each spark fading from one colour to another
public class SparkParticleSystem extends org.andengine.c.b.e {

	public SparkParticleSystem(org.andengine.c.b.a.d emitter, float rateMin, float rateMax, int max,
			org.andengine.opengl.c.c.b region, org.andengine.opengl.d.e vbo) {
		super(emitter, rateMin, rateMax, max, region, vbo);
	}

	// a spark lives the given seconds, going from the first colour to the second
	public void setColors(org.andengine.f.d.a from, org.andengine.f.d.a to, float seconds) {
		a(seconds, from, to);
	}
}
