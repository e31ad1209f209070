/*
 * Empty interface whose use androidx RestrictTo limits to its own library group.
 */
package app.internal;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
interface LibraryGroupMarker {
}
