package com.garvobex.tanks.playtank.battle;

import java.util.LinkedList;
import java.util.Random;

public class Tank extends ActorBase {

    public Bullet effect = null;
    public int counter = 0;
    public boolean killedByBonus = false;
    public boolean slow = false;
    public org.andengine.c.f.a_2 shieldSprite = null;
    int offset = 0;
    int animTick = 0;
    int moveTick = 0;
    private Random random;
    private int tier;

    public Tank(org.andengine.c.f.a_2 parent, org.andengine.c.f.a_2 child) {
        super(parent, child);
        this.state = 1;
    }

    public Tank(org.andengine.c.f.a_2 parent, org.andengine.c.f.a_2 childSprite, int frame, int layer, float offsetY, int level) {
        super(parent, childSprite);
        this.priority = 2;
        this.protectionTime = 0.0F;
        this.random = new Random();
        this.moveStep = offsetY;
        this.level = frame;
        this.layer = layer;
        this.offset = 0;
        this.tier = level;
    }

    public Tank(org.andengine.c.f.a_2 parent, org.andengine.c.f.a_2 childSprite, int frame, int layer, float offsetY, int level, boolean flag) {
        super(parent, childSprite);
        this.priority = 2;
        this.protectionTime = 0.0F;
        this.random = new Random();
        this.moveStep = offsetY;
        this.level = frame;
        this.layer = layer;
        this.offset = 0;
        this.tier = level;
        this.slow = flag;
    }

    // The next step is blocked if the opponent or any other tank overlaps it.
    private boolean isPathFree(PlayerTank opponent, LinkedList<Tank> active) {
        boolean free = false;
        float sx = this.texture.k();
        float sy = this.texture.m();
        if (opponent != null && opponent.getSprite() != null) {
            float ox = opponent.getSprite().k();
            float oy = opponent.getSprite().m();
            switch (this.priority) {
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
        for (int i = 0; i < active.size(); i++) {
            if (active.get(i) != null && !active.get(i).equals(this) && active.get(i).getSprite() != null) {
                float ox = active.get(i).getSprite().k();
                float oy = active.get(i).getSprite().m();
                switch (this.priority) {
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

    private boolean isWalkable(int type) {
        return type == 0 || type == 2 || type == 4 || ((type == 3) && shield);
    }

    public void explodeShell(org.andengine.c.f.a_2 object, float x, float y) {
        switch (this.priority) {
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
        object.c(x, y);
        this.effect.setExploding(true);
        this.effect.setSprite(object);

    }


    // armour hits left before the next shell destroys it (0..3)
    public int getArmor() {
        return this.layer;
    }

    public void setArmor(org.andengine.c.f.a_2 obj, int iFrame) {
        if (obj != null) {
            this.texture = obj;
        }
        this.texture.b((this.priority - 1) * 8);
        this.layer = iFrame;
        this.offset = 0;
    }

    public void updateMovement(SpriteSlot[][] field, PlayerTank opponent, LinkedList<Tank> active) {
        boolean canMove = false;
        if (this.state != 2 || this.frozenTime != 0.0F || this.texture == null)
            return;
        float posx = this.texture.k() - 360.0F;
        float posy = this.texture.m() - 5.0F;
        boolean result = true;
        switch (this.priority) {
            case 1:
                float dy = posy - this.moveStep;
                if (dy < 0.0F) {
                    chooseDirection();
                    return;
                }
                int x1 = (int) (posx / 28.0F);
                int y1 = (int) (dy / 28.0F);
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[y1][x1 + 1].getType())) {
                        result = false;
                    }
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[y1][x1 + 2].getType())) {
                        result = false;
                    }

                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.texture.c(dy + 5.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 2:
                dy = posy + (this.moveStep + 56.0F);
                x1 = (int) (posx / 28.0F);
                y1 = (int) (dy / 28.0F);
                if (dy % 28.0F == 0.0F)
                    y1--;
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[y1][x1 + 1].getType())) {
                        result = false;
                    }
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[y1][x1 + 2].getType())) {
                        result = false;
                    }

                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.texture.c(dy + 5.0F - 56.0F);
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
                x1 = (int) (dx / 28.0F);
                y1 = (int) (posy / 28.0F);
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[(y1 + 1)][x1].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(y1 + 2)][x1].getType())) {
                        result = false;
                    }

                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.texture.b(360.0F + dx);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 4:
                dx = posx + (this.moveStep + 56.0F);
                x1 = (int) (dx / 28.0F);
                y1 = (int) (posy / 28.0F);
                if (dx % 28.0F == 0.0F) {
                    x1--;
                }
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[(y1 + 1)][x1].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(y1 + 2)][x1].getType())) {
                        result = false;
                    }

                    if (isPathFree(opponent, active)) {
                        canMove = result;
                    }
                } catch (Exception e) {
                }
                if (canMove) {
                    this.texture.b(360.0F + dx - 56.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
        }


        if ((this.shadowTexture != null) && (this.protectionTime > 0.0F)) {
            this.shadowTexture.c(this.texture.k() - 2.0F, this.texture.m() - 2.0F);
        }
    }

    public void updateMovementPair(SpriteSlot[][] field, PlayerTank[] opponents, LinkedList<Tank> active) {
        boolean result = true;
        boolean canMove = false;
        if (this.state != 2 || this.frozenTime != 0.0F || this.texture == null)
            return;
        float posx = this.texture.k() - 360.0F;
        float posy = this.texture.m() - 5.0F;
        switch (this.priority) {
            case 1:
                float dy = posy - this.moveStep;
                if (dy < 0.0F) {
                    chooseDirection();
                    return;
                }
                int x1 = (int) (posx / 28.0F);
                int y1 = (int) (dy / 28.0F);
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[y1][x1 + 1].getType())) {
                        result = false;
                    }
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[y1][x1 + 2].getType())) {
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
                    this.texture.c(dy + 5.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 2:
                dy = posy + (this.moveStep + 56.0F);
                x1 = (int) (posx / 28.0F);
                y1 = (int) (dy / 28.0F);
                if (dy % 28.0F == 0.0F)
                    --y1;
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[y1][x1 + 1].getType())) {
                        result = false;
                    }
                    if (result && posx % 28.0F != 0.0F && !isWalkable(field[y1][x1 + 2].getType())) {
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
                    this.texture.c(dy + 5.0F - 56.0F);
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
                x1 = (int) (dx / 28.0F);
                y1 = (int) (posy / 28.0F);
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[(y1 + 1)][x1].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(y1 + 2)][x1].getType())) {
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
                    this.texture.b(360.0F + dx);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
            case 4:
                dx = posx + (this.moveStep + 56.0F);
                x1 = (int) (dx / 28.0F);
                y1 = (int) (posy / 28.0F);
                if (dx % 28.0F == 0.0F)
                    x1--;
                try {
                    result = isWalkable(field[y1][x1].getType());
                    if (result && !isWalkable(field[(y1 + 1)][x1].getType())) {
                        result = false;
                    }
                    if (result && posy % 28.0F != 0.0F && !isWalkable(field[(y1 + 2)][x1].getType())) {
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
                    this.texture.b(360.0F + dx - 56.0F);
                } else if (this.random.nextInt(5) == 0) {
                    chooseDirection();
                }
                break;
        }


        if ((this.shadowTexture != null) && (this.protectionTime > 0.0F)) {
            this.shadowTexture.c(this.texture.k() - 2.0F, this.texture.m() - 2.0F);
        }
    }

    public void fire(org.andengine.c.f.a_2 object, int level) {
        float x = 0.0F;
        float y = 0.0F;
        float speed = 9.6F;
        if (this.level == 0) {
            speed = 8.0F;
        } else if (this.level == 1) {
            speed = 10.0F;
        } else if ((this.level == 2) || (this.level == 3)) {
            speed = 11.2F;
        }
        if (level == 1) {
            speed += 0.1F;
        } else if (level == 2) {
            speed += 0.2F;
        }
        switch (this.priority) {
            case 1:
                x = this.texture.k() + 20.0F;
                y = this.texture.m() - 5.0F;
                break;
            case 2:
                x = this.texture.k() + 20.0F;
                y = this.texture.m() + 56.0F - 11.0F;
                break;
            case 3:
                x = this.texture.k() - 5.0F;
                y = this.texture.m() + 20.0F;
                break;
            case 4:
                x = this.texture.k() + 56.0F - 11.0F;
                y = this.texture.m() + 20.0F;
        }
        object.c(x, y);
        object.b(this.priority - 1);
        int play = 0;
        if (this.level == 4) {
            play = 3;
        }
        this.effect = new Bullet(object, speed, this.priority, play);
    }

    public void dispose() {
        if (this.shieldSprite != null) {
            this.shieldSprite.E();
            this.shieldSprite = null;
        }
        if (this.effect != null) {
            this.effect.getSprite().E();
            this.effect.setSprite(null);
            this.effect = null;
        }
        if (this.shadowTexture != null) {
            this.shadowTexture.E();
            this.shadowTexture = null;
        }
        if (this.texture != null) {
            this.texture.E();
            this.texture = null;
        }
    }

    // Headings: 1 up, 2 down, 3 left, 4 right; higher tiers favour down and sideways.
    public void chooseDirection() {
        int nextDir;
        if (this.tier == 0) {
            nextDir = this.random.nextInt(4) + 1;
        } else if (this.tier == 1) {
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
        if (this.priority != nextDir) {
            switch (nextDir) {
                case 1:
                    if (this.priority != 2) {
                        float posx = this.texture.k() - 360.0F;
                        float diff = posx % 28.0F;
                        if (diff <= 14.0F) {
                            this.texture.b(posx + 360.0F - diff);
                        } else {
                            this.texture.b(posx + 360.0F + (28.0F - diff));
                        }
                    }
                    this.texture.b(0);
                    break;
                case 2:
                    if (this.priority != 1) {
                        float posx = this.texture.k() - 360.0F;
                        float diff = posx % 28.0F;
                        if (diff <= 14.0F) {
                            this.texture.b(posx + 360.0F - diff);
                        } else {
                            this.texture.b(posx + 360.0F + (28.0F - diff));
                        }
                    }
                    this.texture.b(8);
                    break;
                case 3:
                    if (this.priority != 4) {
                        float posy = this.texture.m() - 5.0F;
                        float diff = posy % 28.0F;
                        if (diff <= 14.0F) {
                            this.texture.c(posy + 5.0F - diff);
                        } else {
                            this.texture.c(posy + 5.0F + (28.0F - diff));
                        }
                    }
                    this.texture.b(16);
                    break;
                case 4:
                    if (this.priority != 3) {
                        float posy = this.texture.m() - 5.0F;
                        float diff = posy % 28.0F;
                        if (diff <= 14.0F) {
                            this.texture.c(posy + 5.0F - diff);
                        } else {
                            this.texture.c(posy + 5.0F + (28.0F - diff));
                        }
                    }
                    this.texture.b(24);
            }
            this.priority = nextDir;
            if ((this.shadowTexture != null) && (this.protectionTime > 0.0F))
                this.shadowTexture.c(this.texture.k() - 2.0F, this.texture.m() - 2.0F);
        }
    }

    public void turn() {
        if (!this.active)
            return;
        if (this.slow) {
            if (this.animTick < 3) {
                this.animTick += 1;
                return;
            }
            this.animTick = 0;
        }
        if (this.texture.S() % 2 == 0)
            this.texture.b(this.texture.S() + 1);
        else
            this.texture.b(this.texture.S() - 1);
    }

    public void move() {
        if ((this.layer != 0) || (this.offset != 0)) {
            if (this.slow) {
                if (this.moveTick < 3) {
                    this.moveTick += 1;

                    return;
                }
                this.moveTick = 0;
            }
            if ((this.layer != 0) && (this.offset == 0)) {
                this.offset = this.layer;

            } else {

                this.offset = 0;
            }
            if (this.offset != 0)
                this.texture.b(this.texture.S() + this.offset * 2);
            else
                this.texture.b((this.priority - 1) * 8);
        }
    }

    public boolean canFire() {
        return (this.state == 2) && (this.effect == null) && (this.frozenTime <= 0.0F);
    }

    // the same members under the names the two-player battle's helpers (menu/LevelScene) call
    public void changeDirection() {
        chooseDirection();
    }

    public void update(SpriteSlot[][] field, PlayerTank[] opponents, LinkedList<Tank> active) {
        updateMovementPair(field, opponents, active);
    }
}
