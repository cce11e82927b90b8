/*
 * Acts as the draggable handle that sets GameConfig.controlSize. It matches the alpha slider
 * except that the value spans 0.5 to 1.5. It also calls screen.updateControlLayout instead of
 * applying the value to the joystick and fire button, and passes 200 rather than 300 with the
 * clamped y. Touching down plays the click when all sound is on and calls f(1.3f), lifting calls
 * f(1.0f), and every action returns true.
 */
package com.garvobex.tanks.playtank.menu;

import android.view.MotionEvent;

import com.garvobex.tanks.playtank.battle.GameConfig;

import org.andengine.c.g.b_2;
import org.andengine.input.a.a_2;

class ControlSizeSlider extends org.andengine.c.f.e {
    final SettingsScreen screen;
    private final b_2 valueText;

    ControlSizeSlider(SettingsScreen screen, float pX, float pY, org.andengine.opengl.c.c.b pTextureRegion, org.andengine.opengl.d.e vbom, b_2 valueText) {
        super(pX, pY, pTextureRegion, vbom);
        this.screen = screen;
        this.valueText = valueText;
    }

    @Override
    public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        switch (pSceneTouchEvent.e()) {
            case MotionEvent.ACTION_DOWN:
                if (GameConfig.soundAllEnabled) {
                    screen.hud.clickSound.play();
                }
                this.f(1.3f);
                break;
            case MotionEvent.ACTION_UP:
                this.f(1.0f);
                break;
            case MotionEvent.ACTION_MOVE:
                float y = pSceneTouchEvent.b();
                // Same clamp as the alpha slider: touches below 464 pin to 449, above 834 pin to
                // 819, and values between are shifted up by 15.
                if (y < 449.0f + ((float)15)) {
                    y = 449.0f;
                } else if (y > 819.0f + ((float)15)) {
                    y = 819.0f;
                } else {
                    y -= (float)15;
                }

                // map the thumb position on the 370px track to a value from 0.5 to 1.5
                float value = (y + 15.0f - 464.0f) / 370.0f * 1.0f + 0.5f;
                // With y from 449 to 819 the value runs from 0.5 to 1.5, and y = 634 gives 1.0. It
                // is rounded to hundredths two lines down, and that rounded value is what gets
                // stored and shown.
                GameConfig.controlSize = value;
                value = (float)Math.round(value * 100.0f) / 100.0f;
                GameConfig.controlSize = value;
                // The fill width is 200 + (v - 1.0) * 370 - 15, which gives 0 at v = 0.5, 185 at v
                // = 1.0 and 370 at v = 1.5, so the fill ends where the handle sits.
                int w = (int)(200.0f + (value - 1.0f) * (819.0f - 449.0f) - (float)15);
                screen.sizePanel.a(1).u();
                if (GameConfig.styleGame == 0) {
                    screen.sizePanel.a(1)
                            .b(new org.andengine.c.f.e(0.0f, 1.0f, org.andengine.opengl.c.c.e.a(screen.textures.sliderTexture, 0, 160, w, 38), screen.activity.getVertexBufferObjectManager()));
                } else {
                    screen.sizePanel.a(1)
                            .b(new org.andengine.c.f.e(0.0f, 0.0f, org.andengine.opengl.c.c.e.a(screen.textures.sliderTexture, 0, 40, w, 38), screen.activity.getVertexBufferObjectManager()));
                }
                this.valueText.a(new StringBuilder(String.valueOf(GameConfig.controlSize)).toString());
                screen.updateControlLayout();
                this.c(y, 200.0f);
                break;
        }
        return true;
    }
}
