package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.f.a_2;

class BluetoothButton extends a_2 {
    final LobbyScene owner;

    BluetoothButton(LobbyScene stageselectscene, float f, float f1,
            org.andengine.opengl.c.c.c itextureregion,
            org.andengine.opengl.d.e vertexbufferobjectmanager) {
        super(f, f1, itextureregion, vertexbufferobjectmanager);
        owner = stageselectscene;
    }

    @Override
    public boolean a(org.andengine.input.a.a_2 motionevent,
            float f, float f1) {
        switch (motionevent.e()) {
        case 0:
            b(1);
            f(1.05F);
            break;

        case 1:
            b(0);
            f(1.0F);
            if (f >= 0.0F && f <= c() && f1 >= 0.0F && f1 <= d()) {
                if (GameConfig.soundAllEnabled)
                    owner.hud.sound.play();
                owner.transitionToMode(this);
            }
            break;

        case 2:
            if (f < 0.0F || f > c() || f1 < 0.0F || f1 > d()) {
                b(0);
                f(1.0F);
            }
            break;

        default:
            break;
        }
        return true;
    }
}
