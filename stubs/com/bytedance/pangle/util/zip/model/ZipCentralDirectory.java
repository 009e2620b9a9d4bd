// Stand-in for the bundled ad SDK class com.bytedance.pangle.util.zip.model.ZipCentralDirectory: the entries of a zip's
// central directory.
package com.bytedance.pangle.util.zip.model;

import java.util.List;
import java.util.Set;

public class ZipCentralDirectory {
    private List<ZipCentralEntry> entries;

    public List<ZipCentralEntry> getEntries() { return entries; }
    public void setEntries(List<ZipCentralEntry> entries) { this.entries = entries; }

    /** Drops the entries of these names. */
    public void removeEntries(Set<String> names) {
        if (entries != null) {
            entries.removeIf(entry -> names.contains(entry.getName()));
        }
    }
}
