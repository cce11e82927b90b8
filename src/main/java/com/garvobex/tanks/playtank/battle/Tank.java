/*
 * Drives a computer-controlled tank on a grid of 28-unit cells, where the 56-unit body always
 * spans two cells per axis. Each updateMovement or updateMovementPair call advances it by moveStep
 * along its heading, but only if the field cells it would enter pass isWalkable and isPathFree
 * finds no player or other tank in the way. When blocked, it sometimes re-rolls its heading
 * through chooseDirection, which also snaps the tank onto the cell grid. fire stores a new Bullet
 * in shell, and canFire refuses while one is out. turn and move cycle sprite indices, and dispose
 * releases every sprite.
 */
package com.garvobex.tanks.playtank.battle;

import java.util.LinkedList;
import java.util.Random;

public class Tank extends ActorBase {

    /**
     * Holds the shell in flight, or null; canFire needs it null, so each tank has at most one
     * shell out at a time.
     */
    public Bullet shell = null;
    public int counter = 0;
    public boolean killedByBonus = false;
    public boolean slow = false;
    public org.andengine.c.f.a_2 shieldSprite = null;
    /**
     * Alternates between 0 and the current lives value on each effective move() call, choosing
     * which sprite index range is shown.
     */
    int offset = 0;
    /**
     * Throttle counters for slow tanks: turn() and move() act only on every fourth call.
     */
    int animTick = 0;
    int moveTick = 0;
    /**
     * Set only by the two armored constructors; chooseDirection and the blocked-move branches draw
     * from it.
     */
    private Random random;
    /**
     * Chooses the heading weights in chooseDirection; fire takes its own difficulty argument
     * instead of reading this field.
     */
    private int difficulty;

    /**
     * Sets state 1 and leaves random unset, so chooseDirection and the movement methods need one
     * of the other constructors.
     */
    public Tank(org.andengine.c.f.a_2 sprite, org.andengine.c.f.a_2 overlay) {
        super(sprite, overlay);
        this.state = 1;
    }

    /**
     * Starts heading down (2) with no protection; type goes to level (which fire reads for shell
     * speed and power), armor to lives, and speed to the per-step distance moveStep.
     */
    public Tank(org.andengine.c.f.a_2 sprite, org.andengine.c.f.a_2 overlay, int type, int armor, float speed, int difficulty) {
        super(sprite, overlay);
        this.direction = 2;
        this.protectionTime = 0.0F;
        this.random = new Random();
        this.moveStep = speed;
        this.level = type;
        this.lives = armor;
        this.offset = 0;
        this.difficulty = difficulty;
    }

    /**
     * Same setup as the six-argument constructor, plus the slow flag that throttles turn() and
     * move() to one call in four.
     */
    public Tank(org.andengine.c.f.a_2 sprite, org.andengine.c.f.a_2 overlay, int type, int armor, float speed, int difficulty, boolean slow) {
        super(sprite, overlay);
        this.direction = 2;
        this.protectionTime = 0.0F;
        this.random = new Random();
        this.moveStep = speed;
        this.level = type;
        this.lives = armor;
        this.offset = 0;
        this.difficulty = difficulty;
        this.slow = slow;
    }

    // The next step is blocked if the opponent or any other tank overlaps it.
    private boolean isPathFree(PlayerTank opponent, LinkedList<Tank> active) {
        // Stays false through every early return, so any overlap found means blocked; only a full
        // pass without a hit reaches the true at the end.
        boolean free = false;
        float sx = this.sprite.k();
        float sy = this.sprite.m();
        if (opponent != null && opponent.getSprite() != null) {
            float ox = opponent.getSprite().k();
            float oy = opponent.getSprite().m();
            // For each heading, the first bracket tests overlap on the cross axis (the other tank
            // straddles either edge or lines up exactly), and the second tests whether the other
            // tank's span contains the leading edge after the step.
            switch (this.direction) {
                case 1:
                    float newY = sy - this.moveStep;
                    // Example: sx=400, sy=100, moveStep=2 gives newY=98; an opponent at ox=420,
                    // oy=50 straddles the right edge (420<456<476) and spans 50..106, which
                    // contains 98, so the step is blocked.
                    if ((ox < sx && ox + 56.0F > sx || ox < sx + 56.0F && ox + 56.0F > sx + 56.0F || ox == sx && ox + 56.0F == sx + 56.0F) && oy < newY && oy + 56.0F > newY) {
                        return free;
                    }
                    break;
                case 2:
                    float newY1 = sy + this.moveStep;
                    // Moving down tests the new bottom edge, newY1 + 56, rather than the top.
                    if ((ox < sx && ox + 56.0F > sx || ox < sx + 56.0F && ox + 56.0F > sx + 56.0F || ox == sx && ox + 56.0F == sx + 56.0F) && oy < newY1 + 56.0F && oy + 56.0F > newY1 + 56.0F) {
                        return free;
                    }
                    break;
                case 3:
                    float newX = sx - this.moveStep;
                    if ((oy < sy && oy + 56.0F > sy || oy < sy + 56.0F && oy + 56.0F > sy + 56.0F || oy == sy && oy + 56.0F == sy + 56.0F) && ox < newX && ox + 56.0F > newX) {
                        return free;
                    }
                    break;
                case 4:
                    float newX1 = sx + this.moveStep;
                    // Moving right likewise tests the new right edge, newX1 + 56.
                    if ((oy < sy && oy + 56.0F > sy || oy < sy + 56.0F && oy + 56.0F > sy + 56.0F || oy == sy && oy + 56.0F == sy + 56.0F) && ox < newX1 + 56.0F && ox + 56.0F > newX1 + 56.0F) {
                        return free;
                    }
                    break;
            }
        }
        for (int i = 0; i < active.size(); i++) {
            // Skips null slots, tanks without a sprite, and this tank itself, so a tank never
            // blocks itself.
            if (active.get(i) != null && !active.get(i).equals(this) && active.get(i).getSprite() != null) {
                float ox = active.get(i).getSprite().k();
                float oy = active.get(i).getSprite().m();
                switch (this.direction) {
                    case 1:
                        float newY = sy - this.moveStep;
                        if ((ox < sx && ox + 56.0F > sx || ox < sx + 56.0F && ox + 56.0F > sx + 56.0F || ox == sx && ox + 56.0F == sx + 56.0F) && oy < newY && oy + 56.0F > newY) {
                            return free;
                        }
                        break;
                    case 2:
                        float newY1 = sy + this.moveStep;
                        if ((ox < sx && ox + 56.0F > sx || ox < sx + 56.0F && ox + 56.0F > sx + 56.0F || ox == sx && ox + 56.0F == sx + 56.0F) && oy < newY1 + 56.0F && oy + 56.0F > newY1 + 56.0F) {
                            return free;
                        }
                        break;
                    case 3:
                        float newX = sx - this.moveStep;
                        if ((oy < sy && oy + 56.0F > sy || oy < sy + 56.0F && oy + 56.0F > sy + 56.0F || oy == sy && oy + 56.0F == sy + 56.0F) && ox < newX && ox + 56.0F > newX) {
                            return free;
                        }
                        break;
                    case 4:
                        float newX1 = sx + this.moveStep;
                        if ((oy < sy && oy + 56.0F > sy || oy < sy + 56.0F && oy + 56.0F > sy + 56.0F || oy == sy && oy + 56.0F == sy + 56.0F) && ox < newX1 + 56.0F && ox + 56.0F > newX1 + 56.0F) {
                            return free;
                        }
                        break;
                }
            }
        }
        free = true;
        return free;
    }

    /**
     * Cell types 0, 2 and 4 can always be entered; type 3 can be entered only while shield is set.
     */
    private boolean isWalkable(int type) {
        return type == 0 || type == 2 || type == 4 || ((type == 3) && shield);
    }

    /**
     * Needs shell to be non-null. The hit point is shifted by 56 back and 8 to one side depending
     * on heading; for example, heading 1 with x=500, y=200 places the explosion at 452, 136.
     */
    public void explodeShell(org.andengine.c.f.a_2 explosion, float x, float y) {
        switch (this.direction) {
            case 1:
                x = x - 56.0F + 8.0F;
                y = y - 56.0F - 8.0F;
                break;
            case 2:
                x = x - 56.0F + 8.0F;
                y = y - 56.0F + 8.0F;
                break;
            case 3:
                x = x - 56.0F - 8.0F;
                y = y - 56.0F + 8.0F;
                break;
            case 4:
                x = x - 56.0F + 8.0F;
                y = y - 56.0F + 8.0F;
                break;
        }
        explosion.c(x, y);
        this.shell.setExploding(true);
        // The shell keeps its object but now carries the explosion sprite, marked exploding.
        this.shell.setSprite(explosion);

    }


    // armour hits left before the next shell destroys it (0..3)
    public int getArmor() {
        return this.lives;
    }

    /**
     * A null sprite keeps the current one, so the tank must already have a sprite in that case.
     */
    public void setArmor(org.andengine.c.f.a_2 sprite, int armor) {
        if (sprite != null) {
            this.sprite = sprite;
        }
        // Restores the heading's base index, (direction - 1) * 8, which is the same 0/8/16/24
        // values chooseDirection uses; clearing offset then makes move() start from that base.
        this.sprite.b((this.direction - 1) * 8);
        this.lives = armor;
        this.offset = 0;
    }

    /**
     * Does nothing unless state is 2, frozenTime is exactly zero and a sprite exists. Any index
     * error from reading past the field edge lands in the empty catch, leaving canMove false, so
     * the tank stays put.
     */
    public void updateMovement(SpriteSlot[][] field, PlayerTank opponent, LinkedList<Tank> active) {
        boolean canMove = false;
        if (this.state != 2 || this.frozenTime != 0.0F || this.sprite == null)
            return;
        // Converts to field-relative values by removing the 360 and 5 margins; these values index
        // the grid in 28-unit cells.
        float posx = this.sprite.k() - 360.0F;
        float posy = this.sprite.m() - 5.0F;
        boolean result = true;
        switch (this.direction) {
            case 1:
                float dy = posy - this.moveStep;
                // A step past the top edge immediately re-rolls the heading instead of moving.
                if (dy < 0.0F) {
                    chooseDirection();
                    return;
                }
                // The leading edge's row, with the tank's left column and the column after it,
                // since the body is two cells wide.
                int column = (int) (posx / 28.0F);
                int row = (int) (dy / 28.0F);
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[row][column + 1].getType())) {
                        result = false;
                    }
                    // An unaligned tank covers three columns. Example: posx=42 gives column 1 and
                    // 42 % 28 = 14, so columns 1, 2 and 3 are checked, covering 42..98.
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[row][column + 2].getType())) {
                        result = false;
                    }

                    // Terrain and tank checks must both pass; isPathFree runs even when the
                    // terrain already failed.
                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.sprite.c(dy + 5.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 2:
                // Here dy is the new bottom edge, not the new top.
                dy = posy + (this.moveStep + 56.0F);
                column = (int) (posx / 28.0F);
                row = (int) (dy / 28.0F);
                // An edge lying exactly on a cell boundary belongs to the row above. Example:
                // posy=26, moveStep=2 gives dy=84, row 3, and the check moves it back to row 2,
                // the cells 56..84.
                if (dy % 28.0F == 0.0F)
                    row--;
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[row][column + 1].getType())) {
                        result = false;
                    }
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[row][column + 2].getType())) {
                        result = false;
                    }

                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    // Subtracting 56 turns the bottom edge back into the top, giving posy +
                    // moveStep + 5.
                    this.sprite.c(dy + 5.0F - 56.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 3:
                float dx = posx - this.moveStep;
                if (dx < 0.0F) {
                    chooseDirection();
                    return;
                }
                // Checks the column the left edge enters, plus rows row, row+1 and, when posy is
                // unaligned, row+2.
                column = (int) (dx / 28.0F);
                row = (int) (posy / 28.0F);
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[(row + 1)][column].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(row + 2)][column].getType())) {
                        result = false;
                    }

                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.sprite.b(360.0F + dx);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 4:
                dx = posx + (this.moveStep + 56.0F);
                column = (int) (dx / 28.0F);
                row = (int) (posy / 28.0F);
                // Same boundary rule as moving down, applied to the new right edge's column.
                if (dx % 28.0F == 0.0F) {
                    column--;
                }
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[(row + 1)][column].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(row + 2)][column].getType())) {
                        result = false;
                    }

                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.sprite.b(360.0F + dx - 56.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
        }


        // Keeps the protection overlay 2 units above and left of the tank while protection lasts.
        if ((this.overlay != null) && (this.protectionTime > 0.0F)) {
            this.overlay.c(this.sprite.k() - 2.0F, this.sprite.m() - 2.0F);
        }
    }

    /**
     * The same stepping rules as updateMovement, but checked against up to two opponents.
     * opponents must have at least two slots; a shorter array raises an error inside the try, so
     * the tank does not move.
     */
    public void updateMovementPair(SpriteSlot[][] field, PlayerTank[] opponents, LinkedList<Tank> active) {
        boolean result = true;
        boolean canMove = false;
        if (this.state != 2 || this.frozenTime != 0.0F || this.sprite == null)
            return;
        float posx = this.sprite.k() - 360.0F;
        float posy = this.sprite.m() - 5.0F;
        switch (this.direction) {
            case 1:
                float dy = posy - this.moveStep;
                if (dy < 0.0F) {
                    chooseDirection();
                    return;
                }
                int column = (int) (posx / 28.0F);
                int row = (int) (dy / 28.0F);
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[row][column + 1].getType())) {
                        result = false;
                    }
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[row][column + 2].getType())) {
                        result = false;
                    }
                    // A blocking first opponent clears result, so the second check can only pass
                    // false on.
                    if ((opponents[0] != null) && (!isPathFree(opponents[0], active))) {
                        result = false;
                    }

                    // Each isPathFree call also scans the active list, so with both opponents
                    // present the other tanks are checked twice.
                    if (opponents[1] == null || isPathFree(opponents[1], active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.sprite.c(dy + 5.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 2:
                dy = posy + (this.moveStep + 56.0F);
                column = (int) (posx / 28.0F);
                row = (int) (dy / 28.0F);
                if (dy % 28.0F == 0.0F)
                    --row;
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[row][column + 1].getType())) {
                        result = false;
                    }
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[row][column + 2].getType())) {
                        result = false;
                    }
                    if ((opponents[0] != null) && (!isPathFree(opponents[0], active))) {
                        result = false;
                    }

                    if (opponents[1] == null || isPathFree(opponents[1], active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.sprite.c(dy + 5.0F - 56.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 3:
                float dx = posx - this.moveStep;
                if (dx < 0.0F) {
                    chooseDirection();
                    return;
                }
                column = (int) (dx / 28.0F);
                row = (int) (posy / 28.0F);
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[(row + 1)][column].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(row + 2)][column].getType())) {
                        result = false;
                    }
                    if ((opponents[0] != null) && (!isPathFree(opponents[0], active))) {
                        result = false;
                    }

                    if (opponents[1] == null || isPathFree(opponents[1], active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.sprite.b(360.0F + dx);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 4:
                dx = posx + (this.moveStep + 56.0F);
                column = (int) (dx / 28.0F);
                row = (int) (posy / 28.0F);
                if (dx % 28.0F == 0.0F)
                    column--;
                try {
                    result = isWalkable(field[row][column].getType());
                    if (result && !isWalkable(field[(row + 1)][column].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(row + 2)][column].getType())) {
                        result = false;
                    }
                    if ((opponents[0] != null) && (!isPathFree(opponents[0], active))) {
                        result = false;
                    }

                    if (opponents[1] == null || isPathFree(opponents[1], active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.sprite.b(360.0F + dx - 56.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
        }


        if ((this.overlay != null) && (this.protectionTime > 0.0F)) {
            this.overlay.c(this.sprite.k() - 2.0F, this.sprite.m() - 2.0F);
        }
    }

    /**
     * Builds a new Bullet and replaces shell; canFire is what keeps an existing shell from being
     * overwritten.
     */
    public void fire(org.andengine.c.f.a_2 shellSprite, int difficulty) {
        float x = 0.0F;
        float y = 0.0F;
        float speed = 9.6F;
        // Speed by level: 0 gives 8, 1 gives 10, 2 or 3 gives 11.2, and any other level keeps 9.6.
        if (this.level == 0) {
            speed = 8.0F;
        } else if (this.level == 1) {
            speed = 10.0F;
        } else if ((this.level == 2) || (this.level == 3)) {
            speed = 11.2F;
        }
        // Example: level 2 at difficulty 2 fires at 11.2 + 0.2 = 11.4.
        if (difficulty == 1) {
            speed += 0.1F;
        } else if (difficulty == 2) {
            speed += 0.2F;
        }
        // Places the shell on the tank's leading side, 20 units in from the body's edge on the
        // cross axis.
        switch (this.direction) {
            case 1:
                x = this.sprite.k() + 20.0F;
                y = this.sprite.m() - 5.0F;
                break;
            case 2:
                x = this.sprite.k() + 20.0F;
                y = this.sprite.m() + 56.0F - 11.0F;
                break;
            case 3:
                x = this.sprite.k() - 5.0F;
                y = this.sprite.m() + 20.0F;
                break;
            case 4:
                x = this.sprite.k() + 56.0F - 11.0F;
                y = this.sprite.m() + 20.0F;
        }
        shellSprite.c(x, y);
        // The shell's index is the heading minus one, 0..3.
        shellSprite.b(this.direction - 1);
        int power = 0;
        // Only level 4 fires with power 3; every other level fires with power 0.
        if (this.level == 4) {
            power = 3;
        }
        this.shell = new Bullet(shellSprite, speed, this.direction, power);
    }

    /**
     * Each resource is released and nulled under its own null check, so a second call does
     * nothing.
     */
    public void dispose() {
        if (this.shieldSprite != null) {
            this.shieldSprite.E();
            this.shieldSprite = null;
        }
        if (this.shell != null) {
            this.shell.getSprite().E();
            this.shell.setSprite(null);
            this.shell = null;
        }
        if (this.overlay != null) {
            this.overlay.E();
            this.overlay = null;
        }
        if (this.sprite != null) {
            this.sprite.E();
            this.sprite = null;
        }
    }

    // Headings: 1 up, 2 down, 3 left, 4 right; higher tiers favour down and sideways.
    public void chooseDirection() {
        int nextDir;
        // Difficulty 0 draws each of the four headings with equal chance.
        if (this.difficulty == 0) {
            nextDir = this.random.nextInt(4) + 1;
        } else if (this.difficulty == 1) {
            // Odds out of 8: up 1, left 2, right 2, down 3.
            switch (this.random.nextInt(8)) {
                case 0:
                    nextDir = 1;
                    break;
                case 1:
                case 2:
                    nextDir = 3;
                    break;
                case 3:
                case 4:
                    nextDir = 4;
                    break;
                default:
                    nextDir = 2;
            }
        } else {
            // Any difficulty other than 0 or 1 uses odds out of 12: up 1, left 3, right 3, down 5.
            switch (this.random.nextInt(12)) {
                case 0:
                    nextDir = 1;
                    break;
                case 1:
                case 2:
                case 3:
                    nextDir = 3;
                    break;
                case 4:
                case 5:
                case 6:
                    nextDir = 4;
                    break;
                default:
                    nextDir = 2;
            }
        }
        // Drawing the current heading changes nothing, with no snap and no index reset.
        if (this.direction != nextDir) {
            switch (nextDir) {
                case 1:
                    // When turning from a sideways heading, posx is rounded to the nearest
                    // multiple of 28 so the column checks line up. Example: posx=40 snaps down to
                    // 28; posx=45 snaps up to 56.
                    if (this.direction != 2) {
                        float posx = this.sprite.k() - 360.0F;
                        float diff = posx % 28.0F;
                        if (diff <= 14.0F) {
                            this.sprite.b(posx + 360.0F - diff);
                        } else {
                            this.sprite.b(posx + 360.0F + (28.0F - diff));
                        }
                    }
                    // Sets index 0, the (direction - 1) * 8 base that setArmor and move use for
                    // heading 1.
                    this.sprite.b(0);
                    break;
                case 2:
                    // Reversing along the same axis keeps the cross-axis position, so no snap is
                    // needed.
                    if (this.direction != 1) {
                        float posx = this.sprite.k() - 360.0F;
                        float diff = posx % 28.0F;
                        if (diff <= 14.0F) {
                            this.sprite.b(posx + 360.0F - diff);
                        } else {
                            this.sprite.b(posx + 360.0F + (28.0F - diff));
                        }
                    }
                    this.sprite.b(8);
                    break;
                case 3:
                    // Turning to a horizontal heading rounds posy to the nearest row in the same
                    // way.
                    if (this.direction != 4) {
                        float posy = this.sprite.m() - 5.0F;
                        float diff = posy % 28.0F;
                        if (diff <= 14.0F) {
                            this.sprite.c(posy + 5.0F - diff);
                        } else {
                            this.sprite.c(posy + 5.0F + (28.0F - diff));
                        }
                    }
                    this.sprite.b(16);
                    break;
                case 4:
                    if (this.direction != 3) {
                        float posy = this.sprite.m() - 5.0F;
                        float diff = posy % 28.0F;
                        if (diff <= 14.0F) {
                            this.sprite.c(posy + 5.0F - diff);
                        } else {
                            this.sprite.c(posy + 5.0F + (28.0F - diff));
                        }
                    }
                    this.sprite.b(24);
            }
            // The heading is stored only after snapping, since the snap tests compare against the
            // old heading.
            this.direction = nextDir;
            if ((this.overlay != null) && (this.protectionTime > 0.0F))
                this.overlay.c(this.sprite.k() - 2.0F, this.sprite.m() - 2.0F);
        }
    }

    /**
     * Inactive tanks are skipped.
     */
    public void turn() {
        if (!this.active)
            return;
        // With slow set, three calls only count up, and the fourth resets the counter and acts.
        if (this.slow) {
            if (this.animTick < 3) {
                this.animTick += 1;
                return;
            }
            this.animTick = 0;
        }
        // Swaps between the pair of indices 2k and 2k+1, for example 8 and 9.
        if (this.sprite.S() % 2 == 0)
            this.sprite.b(this.sprite.S() + 1);
        else
            this.sprite.b(this.sprite.S() - 1);
    }

    /**
     * Shows an index range that depends on the remaining lives, alternating with the heading's
     * base range on each effective call.
     */
    public void move() {
        // With no lives and offset already 0 there is nothing to undo, so the call returns
        // immediately.
        if ((this.lives != 0) || (this.offset != 0)) {
            if (this.slow) {
                if (this.moveTick < 3) {
                    this.moveTick += 1;

                    return;
                }
                this.moveTick = 0;
            }
            // Flips offset between lives and 0; if lives drops to 0 while offset is set, the next
            // call clears it and restores the base.
            if ((this.lives != 0) && (this.offset == 0)) {
                this.offset = this.lives;

            } else {

                this.offset = 0;
            }
            // Example: heading 2, lives 2, current index 8: one call sets offset 2 and index 12,
            // and the next sets offset 0 and index 8.
            if (this.offset != 0)
                this.sprite.b(this.sprite.S() + this.offset * 2);
            else
                this.sprite.b((this.direction - 1) * 8);
        }
    }

    /**
     * Requires the moving state 2, no shell in flight, and no remaining freeze.
     */
    public boolean canFire() {
        return (this.state == 2) && (this.shell == null) && (this.frozenTime <= 0.0F);
    }

}
