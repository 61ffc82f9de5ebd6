/*
 * Calls from the game core out to the hosting platform for ads, sharing, rating and Play Games
 * features; AndroidLauncher implements it, and Main keeps it in a public field.
 */
package com.velvezo.memololsurprise;

public interface IActivityHandler
{
    public void onLoadGame();
    public void showAchievements();
    public void unlockAchivements(int achivements);
    public void showLeaderboard(int globalScore);
    public void onRateClick();
    public void shareApp();
    public void showBanner();
    public void hideBanner();
    public void showInterstitial();
}
