/*
 * Immutable value pairing a library name with a version string, with equality and hashing over
 * both fields so instances behave correctly as set elements.
 */
package app.libraries;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is null-checked here; a null version fails at construction, so equals,
        // hashCode and toString can always dereference it.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof LibraryVersion) {
            LibraryVersion lv = (LibraryVersion) o;
            String ln = lv.libraryName;
            return this.libraryName.equals(ln)
                    && this.version.equals(lv.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both field hashes feed in, so equal pairs always hash alike.
        int h = (libraryName.hashCode() ^ 1000003) * 1000003;
        return h ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
                .append(", version=").append(version).append("}").toString();
    }
}
