/*
 * Drives a player's tank on a grid of 28-unit tiles, where the tank spans 56 units, two tiles on
 * each side. move() and tryMoveAgainst() compute the tank's edge after the step relative to the
 * map origin. They test the two or three tiles that edge would enter, then test the other tanks,
 * and write the new position only if nothing blocks. turnTo() snaps the tank onto the grid lines
 * when it changes axis. fire() adds to the shells list, which canFire() limits and dispose()
 * empties. update() runs turnTo then tryMoveAgainst each call, using the heading given to
 * setTarget.
 */
package com.garvobex.tanks.playtank.battle;

import java.util.ArrayList;
import java.util.LinkedList;

import org.andengine.c.f.a_2;

public class PlayerTank extends ActorBase {
	/**
	 * fire() appends here, explodeShell() swaps a shell's sprite in place, and dispose() empties
	 * the list.
	 */
	public ArrayList<Bullet> shells = new ArrayList<Bullet>();
	public a_2 shieldSprite = null;
	public float elapsed = (float)0;
	
	/**
	 * Level 0 with moveStep 3.2 matches what setLevel(0) sets; protectionTime starts at 4.
	 */
	public PlayerTank(a_2 sprite, a_2 overlay) {
		super(sprite, overlay);
		this.direction = 1;
		this.protectionTime = 4;
		this.moveStep = (float)3.2000;
		this.level = 0;
		this.lives = 2;
	}
	/**
	 * Returns false when one step in the current heading would push this tank's leading edge
	 * inside the other tank's 56-unit box.
	 */
	private boolean checkTankCollision(PlayerTank tank) {
		float nextX;
		float nextY;
		float tLeft, tRight, tTop, tBottom;
		float rangeTop, rangeLeft;
		float gRange = (float)56;
		
		nextX = this.sprite.k();
		nextY = this.sprite.m();
		
		// A missing tank or sprite counts as no obstacle.
		if(tank == null || tank.getSprite() == null)
			return true;
		tLeft = tank.getSprite().k();
		tTop = tank.getSprite().m();
		tRight = tLeft + (float)56;
		tBottom = tTop + (float)56;
		
		switch(this.direction) {
		case 1: // up
			rangeTop = nextY - this.moveStep;
			// Blocks when the two boxes overlap across the path and the leading edge after the
			// step lies strictly inside the other box; e.g. nextY 100 with step 3.2 gives 96.8,
			// which blocks a tank whose top is 50 (box 50 to 106).
			if(((tLeft < nextX && tRight > nextX) || 
					(tLeft < nextX + gRange && 
					tRight > nextX + gRange) || 
					(tLeft == nextX &&
					tRight == nextX + gRange)) &&
					tTop < rangeTop &&
					tBottom > rangeTop) // FORBIDDEN
				return false;
		break;
		case 2: // down
			// Moving down, the leading edge is the bottom, hence the + gRange on rangeTop.
			rangeTop = nextY + this.moveStep;
			if(((tLeft < nextX && tRight > nextX) || 
					(tLeft < nextX + gRange && 
					tRight > nextX + gRange) || 
					(tLeft == nextX &&
					tRight == nextX + gRange)) &&
					tTop < rangeTop + gRange &&
					tBottom > rangeTop + gRange) // FORBIDDEN
				return false;
		break;
		case 3: // left
			rangeLeft = nextX - this.moveStep;
			
			if(((tTop < nextY && tBottom > nextY) || 
					(tTop < nextY + gRange && 
					tBottom > nextY + gRange) || 
					(tTop == nextY &&
					tBottom == nextY + gRange)) &&
					tLeft < rangeLeft &&
					tRight > rangeLeft) // FORBIDDEN
				return false;
		break;
		case 4: // right
			rangeLeft = nextX + this.moveStep;
			
			if(((tTop < nextY && tBottom > nextY) || 
					(tTop < nextY + gRange && 
					tBottom > nextY + gRange) || 
					(tTop == nextY &&
					tBottom == nextY + gRange)) &&
					tLeft < rangeLeft + gRange &&
					tRight > rangeLeft + gRange) // FORBIDDEN
				return false;
		break;
		}
		
		return true;
	}
	/**
	 * Applies the checkTankCollision test to each list entry and stops at the first blocking tank.
	 * Entries that are null or lack a sprite are skipped.
	 */
	private boolean checkListCollision(LinkedList<Tank> list) {
		float nextX;
		float nextY;
		float tLeft, tRight, tTop, tBottom;
		float rangeTop, rangeLeft;
		
		nextX = this.sprite.k();
		nextY = this.sprite.m();
		
		// WITH other TANKS
		for(int i = 0; i < list.size(); i++) {
			if(list.get(i) == null ||
					list.get(i).getSprite() == null)
				continue;
			tLeft = list.get(i).getSprite().k();
			tTop = list.get(i).getSprite().m();
			tRight = tLeft + (float)56;
			tBottom = tTop + (float)56;
			switch(this.direction) {
			case 1: // up
				rangeTop = nextY - this.moveStep;
				if(((tLeft < nextX && tRight > nextX) || 
						(tLeft < nextX + (float)56 && 
						tRight > nextX + (float)56) || 
						(tLeft == nextX &&
						tRight == nextX + (float)56)) &&
						tTop < rangeTop &&
						tBottom > rangeTop) // FORBIDDEN
					return false;
			break;
			case 2: // down
				rangeTop = nextY + this.moveStep;
				if(((tLeft < nextX && tRight > nextX) || 
						(tLeft < nextX + (float)56 && 
						tRight > nextX + (float)56) || 
						(tLeft == nextX &&
						tRight == nextX + (float)56)) &&
						tTop < rangeTop + 56 &&
						tBottom > rangeTop + 56) // FORBIDDEN
					return false;
			break;
			case 3: // left
				rangeLeft = nextX - this.moveStep;
				
				if(((tTop < nextY && tBottom > nextY) || 
						(tTop < nextY + (float)56 && 
						tBottom > nextY + (float)56) || 
						(tTop == nextY &&
						tBottom == nextY + (float)56)) &&
						tLeft < rangeLeft &&
						tRight > rangeLeft) // FORBIDDEN
					return false;
			break;
			case 4: // right
				rangeLeft = nextX + this.moveStep;
				
				if(((tTop < nextY && tBottom > nextY) || 
						(tTop < nextY + (float)56 && 
						tBottom > nextY + (float)56) || 
						(tTop == nextY &&
						tBottom == nextY + (float)56)) &&
						tLeft < rangeLeft + 56 &&
						tRight > rangeLeft + 56) // FORBIDDEN
					return false;
			break;
			}
		}
		return true;
	}
	private boolean isWalkable(int v) {
		// Tile types 0, 2 and 4 are always passable, and type 3 only while shield is set; every
		// other type blocks.
		if(v == 0 || 
				v == 2 || 
				v == 4 || 
				(v == 3 && this.shield))
			return true;
		return false;
	}
	/**
	 * Shifts (x, y) back by 56 on both axes plus or minus 8, with signs chosen by the tank's
	 * heading, and passes the result to explosion.c. The shell stays in the list, marked exploded
	 * and holding the explosion sprite; e.g. heading 1 with (100, 200) gives (52, 136).
	 */
	public void explodeShell(a_2 explosion, int i, float x, float y) {
		switch(this.direction) {
		case 1: // UP
			x = x - (float)56 + (float)8;
			y = y - (float)56 - (float)8;
		break;
		case 2: // DOWN
			x = x - (float)56 + (float)8;
			y = y - (float)56 + (float)8;
		break;
		case 3: // LEFT
			x = x - (float)56 - (float)8;
			y = y - (float)56 + (float)8;
		break;
		case 4: // RIGHT
			x = x - (float)56 + (float)8;
			y = y - (float)56 + (float)8;
		break;
		}
		explosion.c(x, y);
		shells.get(i).setExploding(true);
		shells.get(i).setSprite(explosion);
	}
	/**
	 * Performs one step in the current heading when the tiles ahead and the listed tanks allow it.
	 * Otherwise the position is left unchanged.
	 */
	public void move(SpriteSlot [][] world, 
			LinkedList<Tank> tList) {
		// map tiles are 28 px; the map starts 360 px from the left and 5 px from the top
		float deltaX, deltaY;
		int column, row;
		boolean canMove;
		// Only state 2 moves, the same state canFire() requires. A nonzero frozenTime also blocks
		// movement.
		if(this.state != 2)
			return;
		if(this.frozenTime != 0)
			return;
		if(this.sprite == null)
			return;
		deltaX = this.sprite.k() - (float)360;
		deltaY = this.sprite.m() - (float)5;
		canMove = true;
		switch(this.direction) {
		case 1: // up
			deltaY = deltaY - (float)this.moveStep;
			// This check comes before the division because the int cast truncates toward zero, so
			// -2 / 28 would give row 0 and let the tank pass the top edge.
			if(deltaY < 0) // screen boundaries
				return;
			// Column and row of the leading edge's first tile. The tank covers that column and the
			// next.
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				if(canMove && !isWalkable(world[row][column + 1].getType()))
					canMove = false;
				// When deltaX is off the grid the tank straddles a third column; e.g. deltaX 42
				// gives column 1 and remainder 14, so columns 1, 2 and 3 are tested.
				if(canMove &&
						deltaX % (float)28 != 0) {
					if(!isWalkable(world[row][column + 2].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			if(canMove)
				this.sprite.c(deltaY + (float)5);
		break;
		case 2: // down
			// Adding 56 makes deltaY the tank's bottom edge after the step.
			deltaY = deltaY + ((float)this.moveStep + (float)56);
			
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			// A bottom edge exactly on a tile boundary only touches the next row, so the row above
			// is tested; e.g. deltaY 84 gives row 3, corrected to row 2.
			if(deltaY % (float)28 == 0)
				row--;
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				if(canMove && !isWalkable(world[row][column + 1].getType()))
					canMove = false;
				if(canMove &&
						deltaX % (float)28 != 0) {
					if(!isWalkable(world[row][column + 2].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			// Subtracting 56 turns the bottom edge back into the top, and adding 5 restores the
			// offset removed above.
			if(canMove)
				this.sprite.c(deltaY + (float)5 - (float)56);
		break;
		case 3: // left
			deltaX = deltaX - (float)this.moveStep;
			if(deltaX < 0) // screen boundaries
				return;
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				// Moving sideways, the tank covers two rows, and a third when deltaY is off the
				// grid.
				if(canMove && !isWalkable(world[row + 1][column].getType()))
					canMove = false;
				if(canMove &&
						deltaY % (float)28 != 0) {
					if(!isWalkable(world[row + 2][column].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			if(canMove)
				this.sprite.b((float)360 + deltaX);
		break;
		case 4: // right
			deltaX = deltaX + ((float)this.moveStep + (float)56);
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			// As with down, a right edge exactly on a boundary tests the column to its left.
			if(deltaX % (float)28 == 0)
				column--;
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				if(canMove && !isWalkable(world[row + 1][column].getType()))
					canMove = false;
				if(canMove &&
						deltaY % (float)28 != 0) {
					if(!isWalkable(world[row + 2][column].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			if(canMove)
				this.sprite.b((float)360 + deltaX - (float)56);
		break;
		}
		
		// While protectionTime is positive the overlay is kept 2 units before the sprite on both
		// axes, so it follows each step.
		if(this.overlay != null && this.protectionTime > 0) 
			this.overlay.c(
					this.sprite.k() - (float)2,
					this.sprite.m() - (float)2);
		return;
	}
	/**
	 * Performs the same steps and tile checks as move(), plus checkTankCollision against other. A
	 * null other adds no constraint.
	 */
	public void tryMoveAgainst(SpriteSlot [][] world, 
			LinkedList<Tank> tList, PlayerTank other) {
		// map tiles are 28 px; the map starts 360 px from the left and 5 px from the top
		float deltaX, deltaY;
		int column, row;
		boolean canMove;
		if(this.state != 2)
			return;
		if(this.frozenTime != 0)
			return;
		if(this.sprite == null)
			return;
		deltaX = this.sprite.k() - (float)360;
		deltaY = this.sprite.m() - (float)5;
		canMove = true;
		switch(this.direction) {
		case 1: // up
			deltaY = deltaY - (float)this.moveStep;
			if(deltaY < 0) // screen boundaries
				return;
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				if(canMove && !isWalkable(world[row][column + 1].getType()))
					canMove = false;
				if(canMove &&
						deltaX % (float)28 != 0) {
					if(!isWalkable(world[row][column + 2].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
				if(!checkTankCollision(other))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			if(canMove)
				this.sprite.c(deltaY + (float)5);
		break;
		case 2: // down
			deltaY = deltaY + ((float)this.moveStep + (float)56);
			
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			if(deltaY % (float)28 == 0)
				row--;
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				if(canMove && !isWalkable(world[row][column + 1].getType()))
					canMove = false;
				if(canMove &&
						deltaX % (float)28 != 0) {
					if(!isWalkable(world[row][column + 2].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
				if(!checkTankCollision(other))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			if(canMove)
				this.sprite.c(deltaY + (float)5 - (float)56);
		break;
		case 3: // left
			deltaX = deltaX - (float)this.moveStep;
			if(deltaX < 0) // screen boundaries
				return;
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				if(canMove && !isWalkable(world[row + 1][column].getType()))
					canMove = false;
				if(canMove &&
						deltaY % (float)28 != 0) {
					if(!isWalkable(world[row + 2][column].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
				if(!checkTankCollision(other))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			if(canMove)
				this.sprite.b((float)360 + deltaX);
		break;
		case 4: // right
			deltaX = deltaX + ((float)this.moveStep + (float)56);
			column = (int)(deltaX / (float)28);
			row = (int)(deltaY / (float)28);
			if(deltaX % (float)28 == 0)
				column--;
			try {
				if(!isWalkable(world[row][column].getType()))
					canMove = false;
				if(canMove && !isWalkable(world[row + 1][column].getType()))
					canMove = false;
				if(canMove &&
						deltaY % (float)28 != 0) {
					if(!isWalkable(world[row + 2][column].getType()))
						canMove = false;
				}
				if(!checkListCollision(tList))
					canMove = false;
				if(!checkTankCollision(other))
					canMove = false;
			} catch(Exception e) {
				canMove = false;
			}
			if(canMove)
				this.sprite.b((float)360 + deltaX - (float)56);
		break;
		}
		
		if(this.overlay != null && this.protectionTime > 0) 
			this.overlay.c(
					this.sprite.k() - (float)2,
					this.sprite.m() - (float)2);
		return;
	}
	@Override
	public void setLevel(int value) {
		super.setLevel(value);
		// Level 3 steps 3.4, slower than level 2's 4.2. Values outside 0 to 3 keep the previous
		// step.
		if(value == 0)
			this.moveStep = (float)3.2;
		else if(value == 1)
			this.moveStep = (float)3.8;
		else if(value == 2)
			this.moveStep = (float)4.2;
		else if(value == 3)
			this.moveStep = (float)3.4;
	}
	public void fire(a_2 newBullet) {
		float shellPosX, shellPosY;
		float shellSpeed;
		
		// Level 0 fires at 8.8, levels 1 and 2 at 12.8, and anything else at 11.2.
		if(this.level == 0)
			shellSpeed = (float)8.8;
		else if(this.level == 1 || this.level == 2)
			shellSpeed = (float)12.8;
		else
			shellSpeed = (float)11.2;
		switch(this.direction) {
			case 1: // UP
				// Offsets of 20 across the path and 5 or 11 along it set where the shell starts
				// relative to the tank's 56-unit body. An unknown heading starts the shell at (0,
				// 0).
				shellPosX = this.sprite.k() + (float)20;
				shellPosY = this.sprite.m() - (float)5;
			break;
			case 2: // DOWN
				shellPosX = this.sprite.k() + (float)20;
				shellPosY = this.sprite.m() + (float)56 - (float)11;
			break;
			case 3: // LEFT
				shellPosX = this.sprite.k() - (float)5;
				shellPosY = this.sprite.m() + (float)20;
			break;
			case 4: // RIGHT
				shellPosX = this.sprite.k() + (float)56 - (float)11;
				shellPosY = this.sprite.m() + (float)20;
			break;
			default:
				shellPosX = (float)0;
				shellPosY = (float)0;
			break;
		}
		newBullet.c(shellPosX, shellPosY);
		newBullet.b(this.direction - 1);
		// The shell's power is the tank's current level.
		this.shells.add(new Bullet(newBullet, shellSpeed, 
				this.direction, this.level));
	}
	public void turnTo(int dir) {
		// Turning to the current heading or to 0 changes nothing.
		if(this.direction == dir ||
				dir == 0)
			return;
		float moveX, moveY;
		switch(dir) {
		case 1: // UP
			// Changing axis snaps the cross coordinate to the nearest 28-unit grid line relative
			// to 360; a reversal (here, from heading 2) keeps it. For example, moveX 40 (remainder
			// 12) goes to 360 + 28, and moveX 45 (remainder 17) goes to 360 + 56.
			if(this.direction != 2) {
				moveX = this.sprite.k() - (float)360;
				if(moveX % (float)28 <= (float)14)
					this.sprite.b(moveX 
							+ (float)360 
							- moveX % (float)28);
				else 
					this.sprite.b(moveX 
							+ (float)360 
							+ ((float)28 - moveX % (float)28));
				
			}
			this.sprite.b(0);
		break;
		case 2: // DOWN
			if(this.direction != 1) {
				moveX = this.sprite.k() - (float)360;
				if(moveX % (float)28 <= (float)14)
					this.sprite.b(moveX 
							+ (float)360 
							- moveX % (float)28);
				else 
					this.sprite.b(moveX 
							+ (float)360 
							+ ((float)28 - moveX % (float)28));
				
			}
			this.sprite.b(2);
		break;
		case 3: // LEFT
			if(this.direction != 4) {
				// The same snap is applied on the other axis relative to 5, so horizontal movement
				// lines up with rows.
				moveY = this.sprite.m() - (float)5;
				if(moveY % (float)28 <= (float)14)
					this.sprite.c(moveY 
						+ (float)5
						- moveY % (float)28);
				else 
					this.sprite.c(moveY
						+ (float)5
						+ ((float)28 - moveY % (float)28));
				
			}
			this.sprite.b(4);
		break;
		case 4: // RIGHT
			if(this.direction != 3) {
				moveY = this.sprite.m() - (float)5;
				if(moveY % (float)28 <= (float)14)
					this.sprite.c(moveY 
						+ (float)5
						- moveY % (float)28);
				else 
					this.sprite.c(moveY 
						+ (float)5
						+ ((float)28 - moveY % (float)28));
				
			}
			this.sprite.b(6);
		break;
		}
		// The heading is stored only after the snap, because the checks above compare against the
		// previous heading.
		this.direction = dir;
		if(this.overlay != null && this.protectionTime > 0) 
			this.overlay.c(
					this.sprite.k() - (float)2,
					this.sprite.m() - (float)2);
	}
	public void dispose() {
		if(this.shieldSprite != null) {
			this.shieldSprite.E();
			this.shieldSprite = null;
		}
		
		// Iterating backwards keeps remove(i) from shifting entries that are still unvisited.
		for(int i = this.shells.size() - 1; i >= 0; i--) {
			this.shells.get(i).getSprite().E();
			this.shells.get(i).setSprite(null);
			this.shells.remove(i);
		}
		
		if(this.overlay != null) {
			this.overlay.E();
			this.overlay = null;
		}
		if(this.sprite != null) {
			this.sprite.E();
			this.sprite = null;
		}
	}
	/**
	 * Returns true only when the hit cost a level.
	 */
	public boolean takeHit() {// true if reverted
		boolean reverted = false;
		
		// Hits during protection are ignored entirely.
		if(this.protectionTime > 0)
			return reverted;
			
		// A shield absorbs the hit: its sprite is passed to sprite.c, then E() is called on it,
		// and the shield flag is cleared.
		if(this.shield) {
			if(this.shieldSprite != null && this.sprite != null) {
				this.sprite.c(this.shieldSprite);
				this.shieldSprite.E();
				this.shieldSprite = null;
			}
			this.shield = false;
		} else {
			this.level--;
			// Level -1 is not passed to setLevel, so moveStep keeps its level-0 value.
			if(this.level != -1) {
				this.setLevel(this.level);
			}
			reverted = true;
		}
		return reverted;
	}
	public boolean canFire() {
		// Level 2 or higher allows two live shells and lower levels one; e.g. level 1 with one
		// shell cannot fire. All levels require state 2.
		return ((this.level >= 2 && this.shells.size() < 2) ||
				this.shells.size() == 0) &&
				this.state == 2;
	}
	/**
	 * The heading update() turns to and drives toward, set through setTarget.
	 */
	private int target = 0;
	public float getDelay() {
		return this.moveStep;
	}
	// the heading the tank drives to on its own (the co-op guest's input, or the first tank's in a mission); 0 stops
	public void setTarget(int dir) {
		this.target = dir;
	}
	public void update(SpriteSlot [][] world, LinkedList<Tank> tList, PlayerTank other) {
		// A zero target stops the tank: it is marked not moving and neither turns nor steps.
		setMoving(this.target != 0);
		if(this.target != 0) {
			turnTo(this.target);
			tryMoveAgainst(world, tList, other);
		}
	}
}
