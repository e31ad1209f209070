/* Stand-in for the AppUpdater library (see AppUpdaterUtils): the answer of an update check. */
package com.github.javiersantos.appupdater.objects;

public class Update {
}
