/*
 * Builds the main menu screen: a full-screen table with a logo, three mutually exclusive game-mode
 * check boxes and two rows of four board-size items, plus a settings button that slides a settings
 * panel in and out, and rate, leaderboard and share buttons along the bottom edge. Picking a mode
 * writes its string to Config.gameMode, and on construction that stored string decides which box
 * starts checked, so both places must use the same three strings. Rate, leaderboard and share are
 * passed on to main.iActivityHandler. Everything is built in the constructor, which also starts
 * the music if it is silent and hides the banner.
 */
package com.velvezo.memololsurprise.screens;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Config;
import com.velvezo.memololsurprise.Main;
import com.velvezo.memololsurprise.Settings;
import com.velvezo.memololsurprise.SoundManager;
import com.velvezo.memololsurprise.menu.ItemBoardSize;
import com.velvezo.memololsurprise.menu.PanelSettings;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Menu extends BaseScreen {
    /**
     * Holds the logo, mode boxes and board items; the settings, rate, leaderboard and share
     * buttons sit on the stage directly and are placed by coordinates.
     */
    public Table mainTable;
    public Image imgLogo;
    public ImageButton btnSettings;
    public ButtonGroup buttonGroup;
    public CheckBox cbxSimpleGame, cbxTimeChallenge, cbxLimitedTries;
    public PanelSettings panelSettings;

    public ImageButton btnRate, btnLead, btnShare;

    public Menu(final Main main) {
        // Runs the base screen's show step before anything below touches stage.
        super.show();

        mainTable = new Table();
        mainTable.top();
        mainTable.setDebug(false);
        // Fill-parent makes the table match the stage size, so the logo row's expandY and the
        // board rows are laid out against the full screen height.
        mainTable.setFillParent(true);
        mainTable.setBackground(new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("bg"))));

        imgLogo = new Image(Assets.atlasGame.createSprite("logoDoll"));

        ImageButton.ImageButtonStyle styleSettings = new ImageButton.ImageButtonStyle();
        styleSettings.imageUp = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnSettings")));
        // Up and down use the same sprite, so pressing the button gives no visual change.
        styleSettings.imageDown = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnSettings")));

        btnSettings = new ImageButton(styleSettings);

        buttonGroup = new ButtonGroup<>();

        // The skin only wraps the game atlas so the rate button below can fetch its drawable by
        // region name.
        Skin skin = new Skin();
        skin.addRegions(Assets.atlasGame);

        CheckBox.CheckBoxStyle sGSStyle = new CheckBox.CheckBoxStyle();
        sGSStyle.font = Assets.font;
        sGSStyle.checkboxOn = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnSimpleGameSelect")));
        sGSStyle.checkboxOff = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnSimpleGame")));

        CheckBox.CheckBoxStyle sTCStyle = new CheckBox.CheckBoxStyle();
        sTCStyle.font = Assets.font;
        sTCStyle.checkboxOn = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnTimeChallengeSelect")));
        sTCStyle.checkboxOff = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnTimeChallenge")));

        CheckBox.CheckBoxStyle sLTStyle = new CheckBox.CheckBoxStyle();
        sLTStyle.font = Assets.font;
        sLTStyle.checkboxOn = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnLimitedTriesSelect")));
        sLTStyle.checkboxOff = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnLimitedTries")));

        // Empty labels: each box shows up only through its on and off images.
        cbxSimpleGame = new CheckBox("", sGSStyle);
        cbxTimeChallenge = new CheckBox("", sTCStyle);
        cbxLimitedTries = new CheckBox("", sLTStyle);

        // Fires on release; the string written here must equal the one compared at construction,
        // or the box will not be re-checked the next time a menu is built.
        cbxSimpleGame.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playCustomButton();

                Config.gameMode = "SIMPLE GAME";
                super.touchUp(event, x, y, pointer, button);
            }
        });
        cbxTimeChallenge.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playCustomButton();

                Config.gameMode = "TIME CHALLENGE";
                super.touchUp(event, x, y, pointer, button);
            }
        });
        cbxLimitedTries.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playCustomButton();

                Config.gameMode = "LIMITED TRIES";
                super.touchUp(event, x, y, pointer, button);
            }
        });
        // With one check allowed and uncheckLast set, checking a box unchecks the previously
        // checked one, so at most one mode shows as selected.
        buttonGroup.add(cbxSimpleGame, cbxTimeChallenge, cbxLimitedTries);
        buttonGroup.setMaxCheckCount(1);
        buttonGroup.setUncheckLast(true);

        // setChecked here changes only the box state; the touchUp listeners run only on real
        // touches, so Config.gameMode is not rewritten. If the stored mode matches none of the
        // three strings, none of these branches runs.
        if (Config.gameMode.equals("SIMPLE GAME")) {
            cbxSimpleGame.setChecked(true);
        } else if (Config.gameMode.equals("TIME CHALLENGE")) {
            cbxTimeChallenge.setChecked(true);
        } else if (Config.gameMode.equals("LIMITED TRIES")) {
            cbxLimitedTries.setChecked(true);
        }

        // Each item gets an index from 0 to 7, main and a pair of numbers; they fill two table
        // rows of four cells.
        ItemBoardSize itemBoard0 = new ItemBoardSize(0, main, 2, 3);
        ItemBoardSize itemBoard1 = new ItemBoardSize(1, main, 3, 4);
        ItemBoardSize itemBoard2 = new ItemBoardSize(2, main, 4, 4);
        ItemBoardSize itemBoard3 = new ItemBoardSize(3, main, 4, 5);
        ItemBoardSize itemBoard4 = new ItemBoardSize(4, main, 4, 6);
        ItemBoardSize itemBoard5 = new ItemBoardSize(5, main, 5, 6);
        ItemBoardSize itemBoard6 = new ItemBoardSize(6, main, 6, 8);
        ItemBoardSize itemBoard7 = new ItemBoardSize(7, main, 6, 9);

        // colspan 4 lets the logo and the mode boxes span the four columns formed by the board
        // items; expandY gives the logo row the spare height.
        mainTable.add(imgLogo).colspan(4).pad(20).padBottom(30).padTop(30).expandY();
        mainTable.row().pad(20);
        mainTable.add(cbxSimpleGame).colspan(4).center();
        mainTable.row().pad(20);
        mainTable.add(cbxTimeChallenge).colspan(4).center();
        mainTable.row().pad(20);
        mainTable.add(cbxLimitedTries).colspan(4).center();
        mainTable.row();
        mainTable.add(itemBoard0);
        mainTable.add(itemBoard1);
        mainTable.add(itemBoard2);
        mainTable.add(itemBoard3);
        mainTable.row();
        mainTable.add(itemBoard4);
        mainTable.add(itemBoard5);
        mainTable.add(itemBoard6);
        mainTable.add(itemBoard7);
        // The last row is an empty 150-unit-high cell that keeps a band at the bottom of the table
        // clear; the rate, leaderboard and share buttons are placed at y 0 over that band.
        mainTable.row().height(150);
        mainTable.add();
        stage.addActor(mainTable);

        // Added after mainTable and before btnSettings, so the panel draws over the menu and the
        // settings button stays above the panel.
        panelSettings = new PanelSettings(stage);
        stage.addActor(panelSettings);

        stage.addActor(btnSettings);
        // Top-right corner of the stage.
        btnSettings.setPosition(stage.getWidth() - btnSettings.getWidth(), stage.getHeight() - btnSettings.getHeight());

        // Toggles on press rather than release. When hidden, the panel is made visible and moved
        // over 0.3 seconds until its right edge meets the stage's right edge; when visible, it
        // moves to x equal to the stage width, fully off the right side.
        btnSettings.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playCustomButton();

                if (!panelSettings.isVisible()) {
                    panelSettings.setVisible(true);
                    panelSettings.addAction(Actions.moveTo(stage.getWidth() - panelSettings.getWidth(), panelSettings.getY(), .3f, Interpolation.fade));
                } else {
                    // Hiding is sequenced so setVisible(false) runs only after the slide-out
                    // finishes; hiding first would cut the animation short.
                    panelSettings.addAction(Actions.sequence(Actions.moveTo(stage.getWidth(), panelSettings.getY(), .3f, Interpolation.fade),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    panelSettings.setVisible(false);
                                }
                            })));
                }

                super.touchDown(event, x, y, pointer, button);
            }
        });

        btnRate = new ImageButton(skin.getDrawable("btnRate"), skin.getDrawable("btnRate"));
        btnRate.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playCustomButton();

                main.iActivityHandler.onRateClick();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        btnLead = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnLead"))),
                new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnLead"))));
        btnLead.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playCustomButton();

                // The leaderboard call is given the global best score from Settings.
                main.iActivityHandler.showLeaderboard(Settings.getBestScores().getScoreGlobal());

                super.touchUp(event, x, y, pointer, button);
            }
        });

        btnShare = new ImageButton(new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnShare"))),
                new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnShare"))));
        btnShare.addListener(new ActorGestureListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                SoundManager.playCustomButton();

                main.iActivityHandler.shareApp();
                super.touchUp(event, x, y, pointer, button);
            }
        });

        stage.addActor(btnRate);
        stage.addActor(btnLead);
        stage.addActor(btnShare);

        // The leaderboard button is centered at the bottom; rate sits left of it and share right
        // of it, each shifted by 0.8 of a width so they overlap it by a fifth. Example: stage
        // width 480 and all widths 100 give lead x 190, rate x 110 (right edge 210) and share x
        // 270.
        btnLead.setPosition(stage.getWidth() / 2f - btnLead.getWidth() / 2f, 0);
        btnRate.setPosition(btnLead.getX() - btnRate.getWidth() * .8f, 0);
        btnShare.setPosition(btnLead.getX() + btnLead.getWidth() * .8f, 0);

        // Starts the track only when it is not already playing, so coming back to the menu does
        // not restart it; volume is 0.7.
        if (!Assets.music.isPlaying()) {
            SoundManager.playMusic(Assets.music, .7f);
        }

        // The banner is hidden each time a menu is constructed.
        main.iActivityHandler.hideBanner();
    }

    /**
     * Logs the class name of the topmost touchable actor under the release point, then hands the
     * event to the base screen.
     */
    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        Vector2 mouse = stage.screenToStageCoordinates(new Vector2(screenX, screenY));
        Actor actorHit =  stage.hit(mouse.x, mouse.y, true);
        if (actorHit != null) {
            Gdx.app.log("ACTOR INSTANCE OF", actorHit.getClass().getName());
        }

        return super.touchUp(screenX, screenY, pointer, button);
    }

    @Override
    public void render(float delta) {
        super.render(delta);
    }

    @Override
    public boolean keyDown(int keycode) {
        // Back ends the app through libGDX and then the JVM; other keys go to the base screen.
        if (keycode == Input.Keys.BACK) {
            Gdx.app.exit();
            System.exit(0);
        }

        return super.keyDown(keycode);
    }
}
