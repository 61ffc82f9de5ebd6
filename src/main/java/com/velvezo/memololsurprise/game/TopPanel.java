/*
 * Top bar that places the tries panel on the left and the time panel on the right. It also turns
 * raw try counts and seconds into their label text.
 */
package com.velvezo.memololsurprise.game;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class TopPanel extends Table {

	public TimePanel timePanel;
	public TriesPanel triesPanel;

	public TopPanel(Stage stage) {
		setDebug(false);
		setFillParent(true);
		top().padTop(10);
		timePanel = new TimePanel();
		triesPanel = new TriesPanel();
		add(triesPanel).left().expandX();
		add(timePanel).right().expandX();
	}

	public void setTries(int tries) {
		triesPanel.lblTries.setText(Integer.toString(tries));
	}

	public void setTime(float timerFloat) {

		String posmin = "";
		String possecs = "";
		// Seconds are rounded up before splitting, so 65.2 becomes 66 and shows as 01:06. Each
		// part is zero-padded to two digits, and 100 minutes or more shows as three digits.
		int min = (int) Math.ceil(timerFloat) / 60;
		int secs = (int) Math.ceil(timerFloat) % 60;
		if (secs < 10) {
			possecs = "0";
		}
		possecs += Integer.toString(secs);
		if (min < 10) {
			posmin = "0";
		}
		posmin += Integer.toString(min);
		timePanel.lblTime.setText(posmin + ":" + possecs);
	}

}
