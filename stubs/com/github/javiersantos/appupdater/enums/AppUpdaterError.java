/* Stand-in for the AppUpdater library (see AppUpdaterUtils): why a check failed; this one never fails. */
package com.github.javiersantos.appupdater.enums;

public enum AppUpdaterError {
}
