/*
 * Builds a space-separated list of library name/version pairs for a description. A fixed part is
 * formatted once at construction. getDescription appends the current contents of a HashSet held by
 * an owning MultiTargetAdapter, reading it under that set's monitor.
 */
package app.libraries;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionList {
    public final String libraries;
    public final MultiTargetAdapter owner;

    public LibraryVersionList(java.util.Set libs, MultiTargetAdapter owner) {
        this.libraries = formatLibraries(libs);
        this.owner = owner;
    }

    /**
     * Every element must be a LibraryVersion or the cast throws. For entries a 1 and b 2 the
     * result is "a/1 b/2", in the set's iteration order, with no trailing space; an empty set
     * gives an empty string.
     */
    public static String formatLibraries(java.util.Set libs) {
        StringBuilder sb = new StringBuilder();
        Iterator it = libs.iterator();
        while (it.hasNext()) {
            LibraryVersion v = (LibraryVersion) it.next();
            sb.append(v.libraryName).append('/').append(v.version);
            if (it.hasNext()) sb.append(' ');
        }
        return sb.toString();
    }

    public final String getDescription() {
        MultiTargetAdapter holder = owner;
        Set currentLibs;
        // The owner's target must be a HashSet, for example from MultiTargetAdapter(int) with any
        // value but 15, or the cast throws.
        synchronized ((HashSet) holder.target) {
            currentLibs = Collections.unmodifiableSet((HashSet) holder.target);
        }
        // With no extra libraries only the fixed part is returned, so no trailing space is added.
        if (currentLibs.isEmpty()) return libraries;
        StringBuilder builder = new StringBuilder()
                .append(libraries)
                .append(' ');
        Set latestLibs;
        synchronized ((HashSet) holder.target) {
            // A copy, so formatLibraries iterates no set that another thread changes meanwhile.
            latestLibs = Collections.unmodifiableSet(new HashSet((HashSet) holder.target));
        }
        return builder.append(formatLibraries(latestLibs)).toString();
    }
}
