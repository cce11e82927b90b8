package com.garvobex.tanks.playtank.menu;

import com.garvobex.tanks.playtank.TankSingleActivity;
import com.garvobex.tanks.playtank.battle.GameConfig;
import com.garvobex.tanks.playtank.battle.GameScene;
import com.garvobex.tanks.playtank.hud.ItemInventory;
import com.garvobex.tanks.playtank.hud.ShopItemCard;

import org.andengine.c.c.a_2;
import org.andengine.c.c_2;
import org.andengine.c.g.b_2;
import org.andengine.opengl.c.c.e;

/**
 * Shop screen with six item cards in a 3 by 2 grid and a header of slot icons with counts. Each
 * purchase updates the stored inventory, saves the player and redraws the counts and card states.
 */
public class ShopScene extends GameScene {

    private org.andengine.c.f.e background;
    private org.andengine.c.c.b darkOverlay;

    private org.andengine.c.f.e coinIcon;

    // HUD slot icons (switch to frame 1 once the item is maxed)
    private org.andengine.c.f.a_2 lifeSlot;
    private org.andengine.c.f.a_2 tankSlot;
    private org.andengine.c.f.a_2 grenadeSlot;
    private org.andengine.c.f.a_2 shovelSlot;
    private org.andengine.c.f.a_2 helmetSlot;
    private org.andengine.c.f.a_2 clockSlot;

    private b_2 coinText;

    private b_2 lifeText;
    private b_2 grenadeText;
    private b_2 shovelText;
    private b_2 helmetText;
    private b_2 clockText;

    private ShopItemCard lifeCard;
    private ShopItemCard tankCard;
    private ShopItemCard grenadeCard;
    private ShopItemCard shovelCard;
    private ShopItemCard helmetCard;
    private ShopItemCard clockCard;

    // Visual divider lines separating the 6 item panels in the shop grid
    private a_2 dividerLeft;
    private a_2 dividerRight;
    private a_2 dividerHorizontal;

    // ItemInventory for the current player — loaded from GameConfig lookup table
    private ItemInventory inventory = GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).inventory;

    /**
     * Constructs the ShopScene.
     */
    public ShopScene(c_2 scene, org.andengine.b.a_2 engine,
                    TankSingleActivity activity) {
        super(scene, engine, activity);

        // The banner is shown before initScene builds the shop.
        this.activity.showBanner();

        initScene();
    }

    /**
     * Creates the background of the shop and
     * the semi-transparent overlay for the item panels.
     */
    private void createBackground() {
        // background: full-screen background image for the shop screen
        background = new org.andengine.c.f.e(0.0f, 0.0f,
                e.a(textures.backgroundTexture, 0, 0, 1298, 738),
                activity.M());
        // darkOverlay: semi-transparent rectangle behind the item panels
        darkOverlay = new org.andengine.c.c.b(0.0f, 110.0f, 1298.0f, 618.0f,
                activity.M());
        // Alpha 0.4 so the background artwork shows through
        darkOverlay.h(0.4f);
        // The image is attached before the overlay. The overlay spans the full 1298 width from y
        // 110 to 728 (110 + 618), leaving the header band above it undimmed.
        scene.b(background);
        scene.b(darkOverlay);
    }

    /**
     * Creates the 6 item icon slots and text displays for each category
     * (life, tank, grenade, shovel, helmet, clock) at the top of the screen.
     */
    private void createResourceIcons() {
        // Icon slots, one per item type
        tankSlot = new org.andengine.c.f.a_2(-5, -15,
                e.a(textures.shopItems, 1072, 0, 268, 268, 2, 2),
                activity.M());

        // Above, the tank region is 268 by 268 split 2 by 2, giving four cells to match the tiers
        // 0 to 3 that refreshStats passes to tankSlot.b. Every other slot is 134 by 268 split 1 by
        // 2, giving two cells.
        lifeSlot = new org.andengine.c.f.a_2(84, -15,
                e.a(textures.shopItems, 938, 0, 134, 268, 1, 2),
                activity.M());

        grenadeSlot = new org.andengine.c.f.a_2(391, -15,
                e.a(textures.shopItems, 536, 0, 134, 268, 1, 2),
                activity.M());

        shovelSlot = new org.andengine.c.f.a_2(520, -15,
                e.a(textures.shopItems, 670, 0, 134, 268, 1, 2),
                activity.M());

        helmetSlot = new org.andengine.c.f.a_2(644, -15,
                e.a(textures.shopItems, 268, 0, 134, 268, 1, 2),
                activity.M());

        clockSlot = new org.andengine.c.f.a_2(773, -15,
                e.a(textures.shopItems, 402, 0, 134, 268, 1, 2),
                activity.M());

        // Scale all slot icons to 50% size so they fit neatly in the header bar
        tankSlot.f(0.5f);
        lifeSlot.f(0.5f);
        grenadeSlot.f(0.5f);
        shovelSlot.f(0.5f);
        helmetSlot.f(0.5f);
        clockSlot.f(0.5f);

        // Coin icon in the top-right corner — shows how many coins the player has
        coinIcon = new org.andengine.c.f.e(1220, 23,
                e.a(textures.smallIconTexture, 522, 0, 58, 58),
                activity.M());

        // Item count text for each slot — initialised to 0, updated by refreshStats()
        lifeText = new b_2(134, 100,
                textures.countFont,
                "0", 4,
                activity.M());
        grenadeText = new b_2(134, 100,
                textures.countFont,
                "0", 4,
                activity.M());
        shovelText = new b_2(134, 100,
                textures.countFont,
                "0", 4,
                activity.M());
        helmetText = new b_2(134, 100,
                textures.countFont,
                "0", 4,
                activity.M());
        clockText = new b_2(134, 100,
                textures.countFont,
                "0", 4,
                activity.M());

        coinText = new b_2(0, 8,
                textures.coinFont,
                "0", 20,
                activity.M());
        // Place the coin text to the left of the coin icon, 15 units away
        coinText.b(-15f - coinText.c());
        // Gold/amber color for the coin count
        coinText.a(0.99215686f, 0.8509804f, 0.25882354f);
        // Use the same gold color for all item count labels so they stand out
        lifeText.a(0.99215686f, 0.8509804f, 0.25882354f);
        grenadeText.a(0.99215686f, 0.8509804f, 0.25882354f);
        shovelText.a(0.99215686f, 0.8509804f, 0.25882354f);
        helmetText.a(0.99215686f, 0.8509804f, 0.25882354f);
        clockText.a(0.99215686f, 0.8509804f, 0.25882354f);
        // Attach text as a child of each icon sprite so text auto-moves when the icon moves
        coinIcon.b(coinText);
        lifeSlot.b(lifeText);
        grenadeSlot.b(grenadeText);
        shovelSlot.b(shovelText);
        helmetSlot.b(helmetText);
        clockSlot.b(clockText);


        scene.b(coinIcon);
        // tankSlot gets no count text; its tier shows through tankSlot.b(tank) in refreshStats
        // instead.
        scene.b(tankSlot);
        scene.b(lifeSlot);
        scene.b(grenadeSlot);
        scene.b(shovelSlot);
        scene.b(helmetSlot);
        scene.b(clockSlot);
    }

    /**
     * Creates the 6 ShopItemCard panels and the decorative divider lines.
     */
    private void createItemCards() {
        // ShopItemCard(x, y, scene, slotId, initialPrice)

        tankCard = new ShopItemCard(149, 170,
                this, 1, 50);
        // Column x 149, 582, 1014 and row y 170, 470 form the 3 by 2 grid, and the dividers at x
        // 432 and 865 and y 424 fall between them. Tank's starting price of 50 matches tier 0 in
        // refreshStats.
        lifeCard = new ShopItemCard(149, 470,
                this, 0, 5);


        grenadeCard = new ShopItemCard(582, 170,
                this, 2, 12);
        shovelCard = new ShopItemCard(582, 470,
                this, 3, 10);
        helmetCard = new ShopItemCard(1014, 170,
                this, 4, 10);
        clockCard = new ShopItemCard(1014, 470,
                this, 5, 12);

        // Two vertical divider lines separate the three columns;
        // one horizontal line separates the two rows
        dividerLeft = new a_2(432, 130,
                432, 710,
                2.0f,
                activity.M());
        dividerRight = new a_2(865, 130,
                865, 710,
                2.0f,
                activity.M());
        dividerHorizontal = new a_2(20, 424,
                1278, 424,
                2.0f,
                activity.M());

        // Teal color with alpha 0.6 for a subtle look
        dividerLeft.a(0.1764706f, 0.9607843f, 0.8039216f);
        dividerRight.a(0.1764706f, 0.9607843f, 0.8039216f);
        dividerHorizontal.a(0.1764706f, 0.9607843f, 0.8039216f);

        dividerLeft.h(0.6f);
        dividerRight.h(0.6f);
        dividerHorizontal.h(0.6f);

        // Card backgrounds are attached to scene while their buttons are registered on mainScene
        // below, and each card needs both.
        scene.b(lifeCard.background);
        scene.b(tankCard.background);
        scene.b(grenadeCard.background);
        scene.b(shovelCard.background);
        scene.b(helmetCard.background);
        scene.b(clockCard.background);

        // Add divider lines to the scene graph so they are rendered
        scene.b(dividerLeft);
        scene.b(dividerRight);
        scene.b(dividerHorizontal);

        // Register each card's button with the engine touch system so panels are tappable
        mainScene.a(lifeCard.button);
        mainScene.a(tankCard.button);
        mainScene.a(grenadeCard.button);
        mainScene.a(shovelCard.button);
        mainScene.a(helmetCard.button);
        mainScene.a(clockCard.button);

    }

    /**
     * Refreshes all visual state: coin count, item counts, card states,
     * and HUD slot icons. Called on construction and after each purchase.
     */
    private void refreshStats() {
        // All counts are re-read from the inventory on every call, so the screen reflects whatever
        // onUpgrade has just saved.
        int coin = inventory.loadCoin(GameConfig.playerName);
        int life = inventory.loadItemLife(GameConfig.playerName);
        int tank = inventory.loadItemTank(GameConfig.playerName);
        int grenade = inventory.loadItemGrenade(GameConfig.playerName);
        int shovel = inventory.loadItemShovel(GameConfig.playerName);
        int helmet = inventory.loadItemHelmet(GameConfig.playerName);
        int clock = inventory.loadItemClock(GameConfig.playerName);
        // tank, 0 to 3, also picks tankSlot's cell. The other slot icons are only ever set to 1
        // here and never back to 0.
        tankSlot.b(tank);

        coinText.a(coin + "");
        lifeText.a(life + "");
        grenadeText.a(grenade + "");
        shovelText.a(shovel + "");
        helmetText.a(helmet + "");
        clockText.a(clock + "");

        // Re-align the coin text after updating its string content
        coinText.b(-15f - coinText.c());

        // Tank card is special: price increases with each tier (50 → 100 → 170 → MAX)
        switch (tank) {
            // Tiers above 3 match no case and keep the previous price. Example: tank 1 with 60
            // coins gives price 100, so the card below is marked unaffordable.
            case 0:
                tankCard.setPrice(50);
                break;
            case 1:
                tankCard.setPrice(100);
                break;
            case 2:
                tankCard.setPrice(170);
                break;
            case 3:
                tankCard.setPrice(-1); // -1 marks the fully upgraded tank
                break;
        }

        // Show the frame for the tank's current tier
        tankCard.button.b(tank);

        // Rule for every card: at or over its cap it is marked maxed, otherwise it is affordable
        // only when coin is at least the price. The caps are tank 3, life 5, and 20 for grenade,
        // shovel, helmet and clock.
        if (tank >= 3) {
            tankCard.updateState(false, true);  // isMax = true (tank fully upgraded)
        } else {
            if (coin < tankCard.getPrice()) {
                tankCard.updateState(false, false);  // isCost = false — not enough coins
            } else {
                tankCard.updateState(true, false);   // isCost = true — can afford it
            }
        }

        // Life's cap is 5, lower than the 20 used for the other items.
        if (life >= 5) {
            lifeCard.updateState(false, true);
        } else {
            if (coin < lifeCard.getPrice()) {
                lifeCard.updateState(false, false);
            } else {
                lifeCard.updateState(true, false);
            }
        }
        // Switch the slot icon to its second frame if this item has been maxed out
        if (life >= 5) {
            lifeSlot.b(1);
        }

        if (grenade >= 20) {
            grenadeCard.updateState(false, true);
        } else {
            if (coin < grenadeCard.getPrice()) {
                grenadeCard.updateState(false, false);
            } else {
                grenadeCard.updateState(true, false);
            }
        }
        if (grenade >= 20) {
            grenadeSlot.b(1);
        }

        if (shovel >= 20) {
            shovelCard.updateState(false, true);
        } else {
            if (coin < shovelCard.getPrice()) {
                shovelCard.updateState(false, false);
            } else {
                shovelCard.updateState(true, false);
            }
        }
        if (shovel >= 20) {
            shovelSlot.b(1);
        }

        if (helmet >= 20) {
            // Helmet is maxed out
            helmetCard.updateState(false, true);
        } else {
            if (coin < helmetCard.getPrice()) {
                helmetCard.updateState(false, false);
            } else {
                helmetCard.updateState(true, false);
            }
        }
        if (helmet >= 20) {
            helmetSlot.b(1);
        }

        if (clock >= 20) {
            clockCard.updateState(false, true);
        } else {
            if (coin < clockCard.getPrice()) {
                clockCard.updateState(false, false);
            } else {
                clockCard.updateState(true, false);
            }

        }
        if (clock >= 20) {
            clockSlot.b(1);
        }
    }

    /**
     * Creates the complete HUD. Calls sub-methods in order:
     * background -> icons/text -> cards and dividers -> stats.
     */
    public void initScene() {
        // Order matters: refreshStats writes to the texts, slots and cards the earlier steps
        // create, so it must run last.
        createBackground();
        createResourceIcons();
        createItemCards();
        refreshStats();
    }

    /**
     * Called when a ShopItemCard is bought.
     */
    public void onUpgrade(ShopItemCard panel) {
        // The tier is read before it is incremented, so the switch maps the old tier to the next
        // price. Buying at tier 0 saves tier 1 and sets 100; buying at tier 2 saves tier 3 and
        // sets -1.
        int cost = panel.getPrice();
        int currentTank = inventory.loadItemTank(GameConfig.playerName);

        // Deduct the cost from the player's coin balance
        int coins = inventory.loadCoin(GameConfig.playerName);
        // The card's current price is deducted before the item count is raised.
        inventory.saveCoin(GameConfig.playerName, coins - cost);

        // Increment the appropriate inventory item based on which card was purchased.
        // For tank: also update the price for the next upgrade tier.
        if (panel.equals(tankCard)) {
            inventory.saveItemTank(GameConfig.playerName, inventory.loadItemTank(GameConfig.playerName) + 1);
            switch (currentTank) {
                case 0:
                    tankCard.setPrice(100);
                    break;
                case 1:
                    tankCard.setPrice(170);
                    break;
                case 2:
                    tankCard.setPrice(-1);
                    break; // tank is now fully upgraded
                default:
                    break;
            }
        } else if (panel.equals(lifeCard)) {
            inventory.saveItemLife(GameConfig.playerName, inventory.loadItemLife(GameConfig.playerName) + 1);
        } else if (panel.equals(grenadeCard)) {
            inventory.saveItemGrenade(GameConfig.playerName, inventory.loadItemGrenade(GameConfig.playerName) + 1);
        } else if (panel.equals(shovelCard)) {
            inventory.saveItemShovel(GameConfig.playerName, inventory.loadItemShovel(GameConfig.playerName) + 1);
        } else if (panel.equals(helmetCard)) {
            inventory.saveItemHelmet(GameConfig.playerName, inventory.loadItemHelmet(GameConfig.playerName) + 1);
        } else if (panel.equals(clockCard)) {
            inventory.saveItemClock(GameConfig.playerName, inventory.loadItemClock(GameConfig.playerName) + 1);
        }
        // Store the updated inventory back in the player's entry
        GameConfig.profiles.get(GameConfig.playerName.toUpperCase()).inventory = inventory;
        // The player is saved after every purchase, and again in disposeScene.
        activity.savePlayer(GameConfig.playerName);
        refreshStats();
    }

    /**
     * The back key leaves the shop.
     */
    @Override
    public void onBack() {
        leaveShop();
    }

    /**
     * Leaves the shop by switching to scene 20.
     */
    public void leaveShop() {
        // nextScene is set between unloadScene and loadScene, like every other scene switch here.
        activity.unloadScene();
        activity.nextScene = 20;
        activity.loadScene();
    }

    /**
     * Disposes the Shop scene entirely:
     * 1. Detaches the children of the scene and clears its touch areas.
     * 2. Disposes all loose entities.
     * 3. Releases all six cards.
     * 4. Clears the object references.
     * 5. Calls activity.savePlayer(name) to persist any changes made.
     */
    public void disposeScene() {
        // All detaching and disposing sits between lock() and unlock() on engine.d(). Keep any new
        // removals inside that span.
        engine.d().lock();
        scene.u();
        mainScene.G();

        // Dispose background and overlay entities
        background.E();
        darkOverlay.E();

        // Dispose all slot icons (life, tank, coin, grenade, shovel, helmet, clock)
        lifeSlot.E();
        tankSlot.E();
        coinIcon.E();
        grenadeSlot.E();
        shovelSlot.E();
        helmetSlot.E();
        clockSlot.E();


        coinText.E();
        lifeText.E();

        grenadeText.E();
        shovelText.E();
        helmetText.E();
        clockText.E();

        // Release each card
        lifeCard.release();
        tankCard.release();
        grenadeCard.release();
        shovelCard.release();
        helmetCard.release();
        clockCard.release();

        // Nullify all references so the garbage collector can reclaim the Java objects
        background = null;
        darkOverlay = null;
        lifeSlot = null;
        tankSlot = null;
        coinIcon = null;
        grenadeSlot = null;
        shovelSlot = null;
        helmetSlot = null;
        clockSlot = null;

        coinText = null;

        lifeText = null;

        grenadeText = null;

        shovelText = null;

        helmetText = null;

        clockText = null;


        engine.d().unlock();

        // Persist any upgrades that were made during the shop visit
        activity.savePlayer(GameConfig.playerName);
    }
}
