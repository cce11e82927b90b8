/*
 * Models one fired shell. It holds a sprite, a speed, a heading and a power, and reports a hit box
 * whose axes follow the heading. Each move() call shifts the sprite by speed along one axis only.
 */
package com.garvobex.tanks.playtank.battle;

import org.andengine.c.f.a_2;

public class Bullet {
	private a_2 sprite;
	private float speed;
	private int direction;
	private int power;
	private boolean exploded;
	
	public Bullet(a_2 sprite, float speed, 
			int direction, int power) {
		this.sprite = sprite;
		this.speed = speed;
		this.direction = direction;
		this.power = power;
		this.exploded = false;
	}
	public a_2 getSprite() {
		return this.sprite;
	}
	public void setSprite(a_2 sprite) {
		this.sprite = sprite;
	}
	public void setExploding(boolean exploded) {
		this.exploded = exploded;
	}
	public int getPower() {
		return this.power;
	}
	public float getSpeed() {
		return this.speed;
	}
	public int getDirection() {
		return this.direction;
	}	
	public boolean isExploded() {
		return this.exploded;
	}
	public float getX() {
		// Headings 1 and 2 add 3 to k() and leave m() unchanged, while 3 and 4 add 3 to m(). The
		// offset always falls on the axis across the flight path.
		if(this.direction == 1 ||
				this.direction == 2)
			return this.sprite.k() + (float)3;
		else
			return this.sprite.k();
	}
	public float getY() {
		if(this.direction == 1 ||
				this.direction == 2)
			return this.sprite.m();
		else
			return this.sprite.m() + (float)3;
	}
	/**
	 * For headings 1 and 2 this equals getX(). For 3 and 4 it is k() shifted by speed; e.g. k()
	 * 100 at speed 8.8 heading 3 gives 91.2.
	 */
	public float getNextX() {
		if(this.direction == 1 ||
				this.direction == 2)
			return this.sprite.k() + (float)3;
		else if(this.direction == 3) // LEFT
			return this.sprite.k() - this.speed;
		else // RIGHT
			return this.sprite.k() + this.speed;
	}
	public float getNextY() {
		if(this.direction == 1 ||
				this.direction == 2)
			if(this.direction == 1) // UP
				return this.sprite.m() - this.speed;
			else
				return this.sprite.m() + this.speed;
		else // LEFT or RIGHT
			return this.sprite.m() + (float)3;
	}
	/**
	 * Headings 1 and 2 report 16 by 10, the others 10 by 16, chosen by the same test as getX/getY.
	 */
	public int getWidth() {
		if(this.direction == 1 ||
				this.direction == 2)
			return 16;
		else
			return 10;
	}
	public int getHeight() {
		if(this.direction == 1 ||
				this.direction == 2)
			return 10;
		else 
			return 16;
	}
	public void move() {
		float x, y;
		// A null sprite makes this a no-op. A heading outside 1 to 4 matches no case and changes
		// nothing.
		if(this.sprite == null)
			return;
		x = this.sprite.k();
		y = this.sprite.m();
		switch(this.direction) {
			case 1: // UP
				this.sprite.c(y - this.speed);
			break;
			case 2: // DOWN
				this.sprite.c(y + this.speed);
			break;
			case 3: // LEFT
				this.sprite.b(x - this.speed);
			break;
			case 4: // RIGHT
				this.sprite.b(x + this.speed);
			break;
		}
	}
}
