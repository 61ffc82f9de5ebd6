/*
 * Builds a hidden panel with two image-only check boxes that mirror and toggle SoundManager's
 * sound and music flags. Each change is saved under the "sound" and "music" keys through
 * Settings.prefs, then Settings.save. The boxes start in whatever state the flags hold when the
 * panel is built. The panel sits just past the stage's right edge, level with its top, and is
 * invisible, so other code must move it into view and show it.
 */
package com.velvezo.memololsurprise.menu;

import com.velvezo.memololsurprise.Assets;
import com.velvezo.memololsurprise.Settings;
import com.velvezo.memololsurprise.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Panel to change the sound and music settings
 */
public class PanelSettings extends Group {

	private Image imgBackground = new Image(Assets.atlasGame.createSprite("panelSettings"));
	private CheckBox checkBoxSound;
	private CheckBox checkBoxMusic;
	
	public PanelSettings(Stage stage) {
		CheckBox.CheckBoxStyle checkBoxStyle;
		//Check box sound
		checkBoxStyle = new CheckBox.CheckBoxStyle();
		checkBoxStyle.checkboxOff = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnSoundOff")));
		checkBoxStyle.checkboxOn = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnSoundOn")));
		checkBoxStyle.font = Assets.font;
		checkBoxSound = new CheckBox("", checkBoxStyle);
		// The starting state is set before the listener is attached, so setting it neither saves
		// preferences nor plays a click.
		if(SoundManager.soundOn) {
			checkBoxSound.setChecked(true);
		} else {
			checkBoxSound.setChecked(false);
		}
		checkBoxSound.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// In both branches the click plays while soundOn is still true. On enabling, the
				// flag is set first; on disabling, the click comes before the flag is cleared.
				if(checkBoxSound.isChecked()) {
					Settings.prefs.putBoolean("sound", true);
					SoundManager.soundOn = true;
					SoundManager.playCustomButton();
					
				} else {
					SoundManager.playCustomButton();
					Settings.prefs.putBoolean("sound", false);
					SoundManager.soundOn = false;
		
				}
				// Saves after either branch, so each toggle is written at once.
				Settings.save();
			}
		});
		
		//check box music
		checkBoxStyle = new CheckBox.CheckBoxStyle();
		checkBoxStyle.checkboxOff = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnMusicOff")));
		checkBoxStyle.checkboxOn = new TextureRegionDrawable(new TextureRegion(Assets.atlasGame.createSprite("btnMusicOn")));
		checkBoxStyle.font = Assets.font;
		checkBoxMusic = new CheckBox("", checkBoxStyle);
		if(SoundManager.musicOn) {
			checkBoxMusic.setChecked(true);
		} else {
			checkBoxMusic.setChecked(false);
		}
		checkBoxMusic.addListener(new ChangeListener() {
			
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				if(checkBoxMusic.isChecked()) {
					Settings.prefs.putBoolean("music", true);
					SoundManager.musicOn = true;
					SoundManager.playCustomButton();
					// Enabling music restarts the shared music asset at volume 0.7; disabling
					// stops it, with no fade.
					SoundManager.playMusic(Assets.music,.7f);
					
				} else {
					SoundManager.playCustomButton();
					Settings.prefs.putBoolean("music", false);
					SoundManager.musicOn = false;
					SoundManager.stopMusic(Assets.music);
		
				}
				Settings.save();
			}
		});
		
	addActor(imgBackground);
	setWidth(imgBackground.getWidth());
	setHeight(imgBackground.getHeight());
	addActor(checkBoxSound);
	checkBoxSound.setPosition(30, 15);
	addActor(checkBoxMusic);
	// Puts the music box 10 units right of the sound box's right edge and 5 units lower. With the
	// sound box at x=30 and 64 wide, it lands at x=104, y=10.
	checkBoxMusic.setPosition(checkBoxSound.getX() + checkBoxSound.getWidth() + 10, 10);
	
	// An x equal to the stage width puts the panel's left edge on the right border, so it starts
	// fully off-screen.
	setPosition(stage.getWidth(), stage.getHeight() - getHeight());
	setVisible(false);
	}
}
