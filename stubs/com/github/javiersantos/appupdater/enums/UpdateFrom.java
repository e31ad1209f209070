/* Stand-in for the AppUpdater library (see AppUpdaterUtils): where the newest version is looked up. */
package com.github.javiersantos.appupdater.enums;

public enum UpdateFrom {
    GOOGLE_PLAY
}
